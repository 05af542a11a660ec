// Stand-in for the UBiX SSP ad SDK (com.ubix.ssp, not served by any registry): an ad that never fills.
package com.ubix.ssp.open;

public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
