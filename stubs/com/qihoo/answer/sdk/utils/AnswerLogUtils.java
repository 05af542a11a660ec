// Stand-in for the 360 answer (quiz) SDK, which no registry serves:
// debug log that writes to logcat only while the SDK runs in debug mode.
package com.qihoo.answer.sdk.utils;

import android.util.Log;

public final class AnswerLogUtils {
    private static final String TAG = "AnswerSDK";
    private static volatile boolean sDebug;

    private AnswerLogUtils() {
    }

    public static void init(boolean isDebug) {
        sDebug = isDebug;
    }

    public static void d(String msg) {
        if (sDebug && msg != null) {
            Log.d(TAG, msg);
        }
    }
}
