// Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served by any registry): reports the device as not supported, so no id is read.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {
    public static final long SDK_VERSION_CODE = 20230919L;

    /** Result code: the device is not supported. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private static long globalTimeout;

    private MdidSdkHelper() {
    }

    /** No certificate can be checked without the SDK. */
    public static boolean InitCert(Context context, String cert) {
        return false;
    }

    public static void setGlobalTimeout(long timeoutMillis) {
        globalTimeout = timeoutMillis;
    }

    /** The caller handles this code by reporting an empty supplier. */
    public static int InitSdk(Context context, boolean logOn, boolean oaid, boolean vaid, boolean aaid,
                              IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
