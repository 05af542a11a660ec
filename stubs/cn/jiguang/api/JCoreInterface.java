// Stand-in for the JiGuang core SDK (cn.jiguang.api, not served by any registry): no JiGuang service runs.
package cn.jiguang.api;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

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

    /** The core service cannot be had here: it does not start. */
    public static boolean init(Context context, boolean fromVerify) {
        return false;
    }

    /** Registration asks the core service for a uid; without the service none is had. */
    public static void register(Context context) {
        if (debugMode) {
            Log.d("JCoreInterface", "register: the core service is not available");
        }
    }

    /** Adds the fields every report carries (here: its type). */
    public static JSONObject fillBaseReport(JSONObject report, String type) throws JSONException {
        report.put("type", type);
        return report;
    }

    /** No statistics service is had here: the report goes to the debug log only. */
    public static void report(Context context, JSONObject report, boolean immediately) {
        if (debugMode) {
            Log.d("JCoreInterface", "report (not sent): " + report);
        }
    }
}
