/*
 * Writes chameleon log lines prefixed with the process and thread name, wrapping each write in a
 * systrace section named PRINT_LOG so logging cost shows up in traces.
 */
package com.wellatro.chameleon.debug;

import android.util.Log;

import androidx.core.os.TraceCompat;

import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.ProcessUtil;

public class DebugTraceUtils {
    private static final String TAG = "chameleon";

    public static void error(String e) {
        TraceCompat.beginSection("PRINT_LOG");
        Log.e(TAG, getThreadInfo() + e);
        TraceCompat.endSection();
    }

    public static void error(Throwable throwable) {
        TraceCompat.beginSection("PRINT_LOG");
        StackTraceElement[] traces = throwable.getStackTrace();
        Log.e(TAG, getThreadInfo());
        for (int i = 0; i < traces.length; i++) {
            // Each frame becomes its own log line, with class, method and line number joined by a
            // backslash.
            Log.e(TAG, traces[i].getClassName() + "\\" + traces[i].getMethodName() + "\\" + traces[i].getLineNumber());
        }
        TraceCompat.endSection();

    }

    public static void debug(String s) {
        TraceCompat.beginSection("PRINT_LOG");
        Log.d(TAG, getThreadInfo() + s);
        TraceCompat.endSection();
    }

    public static String getThreadInfo() {
        // The result has the shape "[ <process> ： <thread>] ", where the separator is a full-width
        // colon.
        return "[ " + ProcessUtil.getCurrentProcessName() + " \uff1a " + ThreadUtils.getThreadName() +"] ";
    }
}
