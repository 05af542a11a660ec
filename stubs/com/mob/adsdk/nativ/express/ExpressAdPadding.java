// Stand-in for the Mob ad SDK (com.mob.adsdk / com.mob.tools), which no registry serves:
// the padding of an express ad, in dp.
package com.mob.adsdk.nativ.express;

public class ExpressAdPadding {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public ExpressAdPadding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }
}
