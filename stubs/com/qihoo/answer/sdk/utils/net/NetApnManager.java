// Stand-in for the 360 answer (quiz) SDK, which no registry serves:
// the type of the current network (NetConsts) and its telephony subtype.
package com.qihoo.answer.sdk.utils.net;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public final class NetApnManager {

    public static final class NetApnConfig {
        public final int netType;
        public final int subNetType;

        NetApnConfig(int netType, int subNetType) {
            this.netType = netType;
            this.subNetType = subNetType;
        }
    }

    private NetApnManager() {
    }

    public static NetApnConfig getNetApnConfig() {
        NetworkInfo info = NetworkMonitor.getNetworkInfo(true);
        if (info == null || !info.isConnected()) {
            return new NetApnConfig(NetConsts.NET_NONE, TelephonyManager.NETWORK_TYPE_UNKNOWN);
        }
        int subType = info.getSubtype();
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return new NetApnConfig(NetConsts.NET_WIFI, subType);
            case ConnectivityManager.TYPE_ETHERNET:
                return new NetApnConfig(NetConsts.NET_ETHERNET, subType);
            case ConnectivityManager.TYPE_MOBILE:
                return new NetApnConfig(mobileType(subType), subType);
            default:
                return new NetApnConfig(NetConsts.NET_NONE, subType);
        }
    }

    private static int mobileType(int subType) {
        switch (subType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NetConsts.NET_2G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NetConsts.NET_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NetConsts.NET_5G;
            default:
                return NetConsts.NET_3G;
        }
    }
}
