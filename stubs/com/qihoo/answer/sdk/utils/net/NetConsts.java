// Stand-in for the 360 answer (quiz) SDK, which no registry serves:
// the network types that NetUtils reports (1 is Wi-Fi, as NetUtils.isStrictFreeWifi reads it).
package com.qihoo.answer.sdk.utils.net;

public final class NetConsts {
    public static final int NET_NONE = 0;
    public static final int NET_WIFI = 1;
    public static final int NET_2G = 2;
    public static final int NET_3G = 3;
    public static final int NET_4G = 4;
    public static final int NET_5G = 5;
    public static final int NET_ETHERNET = 9;

    private NetConsts() {
    }

    public static boolean isDataNet(int netType) {
        return netType >= NET_2G && netType <= NET_5G;
    }
}
