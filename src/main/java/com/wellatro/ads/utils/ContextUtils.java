package com.wellatro.ads.utils;

import android.content.Context;

/**
 * The application context that the ad SDK was started with.
 */
public class ContextUtils {
    private static volatile Context sApplicationContext;

    public static void init(Context context) {
        if (context != null) {
            sApplicationContext = context.getApplicationContext();
        }
    }

    /** Null until the SDK is started. */
    public static Context getApplicationContext() {
        return sApplicationContext;
    }
}
