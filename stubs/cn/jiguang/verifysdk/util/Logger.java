// Stand-in for the JiGuang verification SDK (cn.jiguang.verifysdk), which no registry serves:
// its log: debug and info lines only in debug mode, the "Always" forms in any case.
package cn.jiguang.verifysdk.util;

import android.util.Log;

import cn.jiguang.verifysdk.DebugConfig;

public final class Logger {

    private Logger() {
    }

    public static void debug(String tag, String msg) {
        if (DebugConfig.debugMode) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg) {
        if (DebugConfig.debugMode) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void warn(String tag, String msg) {
        if (DebugConfig.debugMode) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void error(String tag, String msg) {
        if (DebugConfig.debugMode) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void warnAlways(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void errorAlways(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
