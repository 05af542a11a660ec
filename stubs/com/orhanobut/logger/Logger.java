// Stand-in for the orhanobut logger API that the app calls (tag-first calls, file path, adapter removal; the served 2.2.0 has another API).
package com.orhanobut.logger;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands each message to every added adapter that accepts its level and tag. */
public final class Logger {
    public static final int VERBOSE = Log.VERBOSE;
    public static final int DEBUG = Log.DEBUG;
    public static final int INFO = Log.INFO;
    public static final int WARN = Log.WARN;
    public static final int ERROR = Log.ERROR;
    public static final int ASSERT = Log.ASSERT;

    private static final List<LogAdapter> adapters = new CopyOnWriteArrayList<>();
    private static volatile String filePath;

    private Logger() {
    }

    public static void addLogAdapter(LogAdapter adapter) {
        if (adapter != null) {
            adapters.add(adapter);
        }
    }

    public static void removeLogAdapter(LogAdapter adapter) {
        adapters.remove(adapter);
    }

    public static void setFilePath(String path) {
        filePath = path;
    }

    public static String getFilePath() {
        return filePath;
    }

    public static void v(String tag, String message) {
        log(VERBOSE, tag, message, null);
    }

    public static void d(String tag, String message) {
        log(DEBUG, tag, message, null);
    }

    public static void i(String tag, String message) {
        log(INFO, tag, message, null);
    }

    public static void w(String tag, String message) {
        log(WARN, tag, message, null);
    }

    public static void e(String tag, String message) {
        log(ERROR, tag, message, null);
    }

    public static void e(String tag, Throwable throwable, String message) {
        log(ERROR, tag, message, throwable);
    }

    private static void log(int priority, String tag, String message, Throwable throwable) {
        if (throwable != null) {
            message = (message == null ? "" : message + " : ") + Log.getStackTraceString(throwable);
        }
        for (LogAdapter adapter : adapters) {
            if (adapter.isLoggable(priority, tag)) {
                adapter.log(priority, tag, message);
            }
        }
    }
}
