// Stand-in for the Umeng SDK (not served by any registry): analytics and push are never started.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static boolean logEnabled;
    private static boolean initialized;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        // No Umeng service is present: the call is only remembered.
        initialized = true;
    }

    public static boolean isInit() {
        return initialized;
    }
}
