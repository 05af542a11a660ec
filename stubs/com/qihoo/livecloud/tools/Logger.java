// Stand-in for the 360 live-cloud video SDK (com.qihoo.livecloud), which no registry serves:
// log to logcat, and to the SDK's log files through LogEntry.
package com.qihoo.livecloud.tools;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    private static String format(String format, Object... args) {
        try {
            return args == null || args.length == 0 ? format : String.format(format, args);
        } catch (Exception e) {
            return format;
        }
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void v(String tag, String format, Object... args) {
        Log.v(tag, format(format, args));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void i(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void w(String tag, String format, Object... args) {
        Log.w(tag, format(format, args));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String format, Object... args) {
        Log.e(tag, format(format, args));
    }

    /** Writes to the log file of logger id; level 0 to 4 is verbose to error. */
    public static void f(int id, int level, String tag, String msg) {
        LogEntry.write(id, level, tag, String.valueOf(msg));
    }

    public static void f(int id, int level, String tag, String format, Object... args) {
        LogEntry.write(id, level, tag, format(format, args));
    }
}
