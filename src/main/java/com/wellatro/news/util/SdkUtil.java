package com.wellatro.news.util;

import android.os.Build;

/**
 * Checks on the Android version the app runs on.
 */
public final class SdkUtil {
    private SdkUtil() {
    }

    /**
     * True on Android 4.4 (API 19 and 20).
     */
    public static boolean isApi19or20() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH;
    }
}
