// Stand-in for the Ximalaya open SDK (not served by any registry): the player error.
package com.ximalaya.ting.android.opensdk.player.service;

public class XmPlayerException extends Exception {
    private final int what;
    private final int extra;
    private String refreshTip;

    public XmPlayerException(int what, int extra) {
        super("player error what=" + what + " extra=" + extra);
        this.what = what;
        this.extra = extra;
    }

    public XmPlayerException(String message) {
        super(message);
        this.what = -1;
        this.extra = 0;
    }

    public int getWhat() {
        return what;
    }

    public int getExtra() {
        return extra;
    }

    public String getRefreshTip() {
        return refreshTip;
    }

    public void setRefreshTip(String refreshTip) {
        this.refreshTip = refreshTip;
    }
}
