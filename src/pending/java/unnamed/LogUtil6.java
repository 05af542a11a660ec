/*
 * Debug logging helpers that write to the Android log under the tag chameleon. Each entry starts
 * with a bracketed prefix built from PermissionUtils3.getPrefix and the current thread info. Every
 * call is wrapped in a PRINT_LOG trace section, so the cost of logging shows up in system traces.
 */
package unnamed;

import com.wellatro.news.thread.ThreadUtils;

import android.util.Log;

import androidx.core.os.TraceCompat;

/**
 * @description 日志打印管理类，用于打印本地调试日志。
 */

public class LogUtil6 {
    public static void logDebug(String content) {
        TraceCompat.beginSection("PRINT_LOG");
        Log.d("chameleon", getLogPrefix() + content);
        TraceCompat.endSection();
    }

    public static void logError(String content) {
        TraceCompat.beginSection("PRINT_LOG");
        Log.e("chameleon", getLogPrefix() + content);
        TraceCompat.endSection();
    }

    public static void logThrowable(Throwable throwable) {
        TraceCompat.beginSection("PRINT_LOG");
        StackTraceElement[] stackTraceElements = throwable.getStackTrace();
        int len = stackTraceElements.length;
        // The prefix is written on a line of its own, followed by one error line for each stack
        // frame.
        Log.e("chameleon", getLogPrefix());
        for (int i = 0; i < len; i++) {
            // Each frame is written as its class, method and line number joined by a single
            // backslash, such as MyClass\run\42.
            Log.e("chameleon", stackTraceElements[i].getClassName() + "\\" + stackTraceElements[i].getMethodName() + "\\" + stackTraceElements[i].getLineNumber());
        }
        TraceCompat.endSection();
    }

    /**
     * 这里拼接的需要写入日志中的内容
     */
    public static String getLogPrefix() {
        StringBuilder content = new StringBuilder();
        content.append("[ ").append(PermissionUtils3.getPrefix()).append(" ： ").append(ThreadUtils.getThreadInfo()).append("] ");
        return content.toString();
    }

}
