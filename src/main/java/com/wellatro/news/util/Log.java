package com.wellatro.news.util;

/**
 * Every method forwards to LogUtils, so output depends on LogUtils.canLog() and not on logLevel.
 */
@Deprecated
public class Log {

    public static int logLevel = android.util.Log.VERBOSE;



    public static void e(String tag, String log) {
        LogUtils.e(tag, log);
    }
    public static void e(String tag, String msg, Throwable tr) {
        LogUtils.e(tag, msg, tr);
    }

    public static void w(String tag, String log) {
        LogUtils.w(tag, log);
    }
    public static void w(String tag, String msg, Throwable tr) {
        LogUtils.w(tag, msg, tr);
    }

    public static void d(String tag, String log) {
        LogUtils.d(tag, log);
    }



    public static void i(String tag, String log) {
        LogUtils.i(tag, log);
    }

    public static int getLogLevel() {
        return logLevel;
    }

    public static boolean isDebugServer = false;

    /**
     * Setting isDebugServer makes every tag and level count as loggable.
     */
    public static boolean isLoggable(String tag, int level) {
        return android.util.Log.isLoggable(tag, level) || isDebugServer;
    }

}
