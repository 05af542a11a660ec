/*
 * Logging helpers that write at error level under the tag "DebugUtil". Unless forced, they only
 * log in debug builds, as reported by CommonModule. In every case the app Log level must be 2 or
 * lower. printStackTrace writes the message and then one line per stack frame (file, method, line)
 * between separator lines.
 */
package com.wellatro.news.common.util;

import android.util.Log;

import com.wellatro.news.common.CommonModule;

public class DebugUtil {

    public static void printStackTrace(boolean forceToPrint, Exception e) {
        if (!forceToPrint && !isDebugBuild()) {
            return;
        }
        // This check applies even when forceToPrint is true, so forced output is still dropped
        // when the log level is above 2.
        if (!isLogLevelBelowDebug()) {
            return;
        }
        if (e == null) {
            return;
        }
        Log.e("DebugUtil", "****************");
        // String.valueOf logs a null message as "null" rather than failing.
        Log.e("DebugUtil", String.valueOf(e.getMessage()));
        StackTraceElement[] elements = e.getStackTrace();
        if (elements != null) {
            for (StackTraceElement element : elements) {
                if (element != null) {
                    Log.e("DebugUtil", "    " + element.getFileName() + "  "
                            + element.getMethodName() + "  "
                            + element.getLineNumber());
                }
            }
            // The closing separator is only written when the frame array is non-null.
            Log.e("DebugUtil", "****************");
        }
    }

    public static void printLog(boolean forceToPrint, String message) {
        if (!forceToPrint && !isDebugBuild()) {
            return;
        }
        if (!isLogLevelBelowDebug()) {
            return;
        }
        Log.e("DebugUtil", message);
    }

    public static boolean isDebugBuild() {
        return CommonModule.isDebugBuild();
    }

    public static boolean isLogLevelBelowDebug() {
        return com.wellatro.news.util.Log.getLogLevel() <= 2;
    }

}
