/*
 * Gates all logging behind one static switch that starts off. Every level method forwards to d, so
 * all output goes to Log.d whatever level was called.
 */
package com.synovan.start;

import android.text.TextUtils;
import android.util.Log;

public final class ZennovikGroupMobiLogUtil {
    private static final String DEFAULT_TAG = "xh-sdk";
    private static final String TAG_PREFIX = "xh";
    private static boolean ENABLE_LOGCAT = false;

    /**
     * Null or empty becomes "xh-sdk", "xh-net" stays as it is, and "Net" becomes "xh-Net". Since
     * only startsWith is checked, "xhr" also passes through unchanged.
     */
    private static String buildTag(String tag) {
        String newTag;
        if (TextUtils.isEmpty(tag)) {
            newTag = DEFAULT_TAG;
        } else if (tag.startsWith(TAG_PREFIX)) {
            newTag = tag;
        } else {
            newTag = TAG_PREFIX + "-" + tag;
        }
        return newTag;
    }

    public static void d(String tag, String message) {
        // Null or empty messages are dropped even while logging is enabled.
        if (ENABLE_LOGCAT && !TextUtils.isEmpty(message)) {
            Log.d(buildTag(tag), message);
        }
    }

    public static void i(String tag, String message) {
        d(tag, message);
    }

    public static void v(String tag, String message) {
        d(tag, message);
    }

    public static void w(String tag, String message) {
        d(tag, message);
    }

    public static void e(String tag, String message) {
        d(tag, message);
    }

    public static void setENABLE_LOGCAT(boolean ENABLE_LOGCAT) {
        ZennovikGroupMobiLogUtil.ENABLE_LOGCAT = ENABLE_LOGCAT;
    }
}
