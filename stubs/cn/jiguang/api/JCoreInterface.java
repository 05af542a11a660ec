// Stand-in for the JiGuang core SDK (cn.jiguang.api, not served by any registry): no JiGuang service runs.
package cn.jiguang.api;

import android.content.Context;

public final class JCoreInterface {
    private static boolean wakeEnable = true;
    private static boolean debugMode;

    private JCoreInterface() {
    }

    public static void setWakeEnable(Context context, boolean enable) {
        wakeEnable = enable;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Nothing is registered, so there is no uid (0) and no app key. */
    public static long getUid() {
        return 0L;
    }

    public static String getAppKey() {
        return null;
    }
}
