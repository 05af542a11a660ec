/*
 * Three static helpers pass a throwable or a message to static methods of n under the tag npth.
 * They do so only when the app settings report logging as enabled, and otherwise they return
 * without acting.
 */
package unnamed;

import com.bytedance.sdk.component.utils.n;

/**
 * 统一捕获异常库NPTH上报类
 */
public final class NpthErrorReporter {
    public static void reportThrowable(Throwable throwable) {
        if (AppHolder.getSettings().isLogEnabled()) {
            n.s("npth", "NPTH Catch Error", throwable);
        }
    }

    public static void reportMessage(String message) {
        if (AppHolder.getSettings().isLogEnabled()) {
            n.vf("npth", message);
        }
    }

    public static void logThrowable(Throwable throwable) {
        if (AppHolder.getSettings().isLogEnabled()) {
            n.m("npth", "NPTH Catch Error", throwable);
        }
    }
}
