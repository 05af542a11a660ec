/*
 * Hands a URL and an Android context to a native routine. The library is loaded once, when the
 * class initialises. If that load failed, or an argument is null or empty, open returns false
 * without reaching native code.
 */
package com.zennovik.deeplink;

import android.content.Context;
import android.util.Log;

public class SuperDeep {
    private static final String TAG = "SuperDeep";
    /**
     * Set only by the static block, so it stays false if loading threw, and open then never calls
     * the unbound native method.
     */
    private static boolean sNativeLoaded = false;

    static {
        try {
            System.loadLibrary("superdeep");
            sNativeLoaded = true;
            Log.i(TAG, "native library loaded");
        } catch (UnsatisfiedLinkError e) {
            Log.e(TAG, "failed to load native library", e);
        }
    }

    private static native boolean nativeOpen(Context context, String url);

    public static boolean open(Context context, String url) {
        if (!sNativeLoaded) {
            Log.e(TAG, "native lib not loaded, skipping");
            return false;
        }
        if (context == null) {
            Log.e(TAG, "context is null");
            return false;
        }
        if (url == null || url.isEmpty()) {
            Log.e(TAG, "url is null or empty");
            return false;
        }

        Log.i(TAG, "open: " + url);
        // The returned boolean comes straight from the native routine.
        return nativeOpen(context, url);
    }
}
