/*
 * Writes debug and error lines to the Android log, but only while the static debugEnabled flag is
 * set, prefixing each message with the caller's file name, line number and method name.
 */
package unnamed;

import android.util.Log;

public final class DebugLog {
    public static boolean debugEnabled;

    public static void logDebug(String tag, String message) {
        if(debugEnabled) {
            // Stack index 3 is taken as the calling frame; the depth assumes a direct call, so
            // routing calls through another helper would report the helper instead.
            StackTraceElement element = Thread.currentThread().getStackTrace()[3];
            String logContent = "";
            logContent = logContent + element.getFileName() + "(" + element.getLineNumber() + ") " + element.getMethodName() + ": " + message;
            Log.d(tag, logContent);
        }

    }

    public static void logError(String tag, String message) {
        if(debugEnabled) {
            StackTraceElement element = Thread.currentThread().getStackTrace()[3];
            String logContent = "";
            logContent = logContent + element.getFileName() + "(" + element.getLineNumber() + ") " + element.getMethodName() + ": " + message;
            Log.e(tag, logContent);
        }

    }
}
