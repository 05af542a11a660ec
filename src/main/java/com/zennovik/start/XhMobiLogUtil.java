package com.zennovik.start;

import android.text.TextUtils;
import android.util.Log;

/**
 * Logcat output of the ADX SDK. Nothing is logged until setENABLE_LOGCAT(true); tags get the
 * "xh" prefix.
 */
public final class XhMobiLogUtil {
    private static final String DEFAULT_TAG = "xh-sdk";
    private static final String TAG_PREFIX = "xh";
    private static boolean ENABLE_LOGCAT = false;

    private XhMobiLogUtil() {
    }

    private static String buildTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return DEFAULT_TAG;
        }
        return tag.startsWith(TAG_PREFIX) ? tag : TAG_PREFIX + "-" + tag;
    }

    public static void d(String tag, String message) {
        if (ENABLE_LOGCAT && !TextUtils.isEmpty(message)) {
            Log.d(buildTag(tag), message);
        }
    }

    public static void w(String tag, String message) {
        if (ENABLE_LOGCAT && !TextUtils.isEmpty(message)) {
            Log.w(buildTag(tag), message);
        }
    }

    public static void e(String tag, String message) {
        if (ENABLE_LOGCAT && !TextUtils.isEmpty(message)) {
            Log.e(buildTag(tag), message);
        }
    }

    public static void setENABLE_LOGCAT(boolean enable) {
        ENABLE_LOGCAT = enable;
    }
}
