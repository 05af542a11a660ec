package com.wellatro.news.util;

import android.net.Uri;
import android.text.TextUtils;

/**
 * The image enhancement switch of the test screen. While it is on, full image urls ask the image
 * server for the enhanced picture.
 */
public final class EnhanceImgUtil {
    private static final String KEY_ENHANCE_IMAGE = "enhance_image";

    private EnhanceImgUtil() {
    }

    public static void enableImageEnhance(boolean enable) {
        SettingsUtil.writeBoolean(KEY_ENHANCE_IMAGE, enable);
    }

    public static boolean isEnhance() {
        return SettingsUtil.readBoolean(KEY_ENHANCE_IMAGE, false);
    }

    /**
     * Adds enhance=1 to an http(s) image url while the switch is on; image ids and other values
     * pass unchanged.
     */
    public static String urlBaseEnhanceTransformer(String url) {
        if (!isEnhance() || TextUtils.isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        return Uri.parse(url).buildUpon().appendQueryParameter("enhance", "1").build().toString();
    }
}
