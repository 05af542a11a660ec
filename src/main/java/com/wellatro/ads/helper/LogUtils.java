package com.wellatro.ads.helper;

import android.util.Log;

/**
 * Log of the ad SDK, under the tag "YDAds" unless a tag is given.
 */
public class LogUtils {
    public static final String TAG = "YDAds";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
