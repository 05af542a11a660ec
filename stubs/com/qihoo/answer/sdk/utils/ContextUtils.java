// Stand-in for the 360 answer (quiz) SDK, which no registry serves:
// keeps the application context that AnswerSDK.initSdk hands in.
package com.qihoo.answer.sdk.utils;

import android.content.Context;

public final class ContextUtils {
    private static volatile Context sApplicationContext;

    private ContextUtils() {
    }

    public static void init(Context context) {
        if (context != null) {
            Context app = context.getApplicationContext();
            sApplicationContext = app != null ? app : context;
        }
    }

    public static Context getApplicationContext() {
        return sApplicationContext;
    }
}
