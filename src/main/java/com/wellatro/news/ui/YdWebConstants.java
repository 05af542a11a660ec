package com.wellatro.news.ui;

import android.net.Uri;
import android.text.TextUtils;

import com.wellatro.news.preference.GlobalConfig;

/**
 * Checks on the pages that YdWebViewFragment opens.
 */
public class YdWebConstants {
    private static final String MAOYAN_HOST = "maoyan.com";
    /** Query parameter of the partner's page that carries our merchant code. */
    private static final String MER_CODE_PARAM = "merCode";
    /** Key in the "global_pref" store (GlobalConfig) under which the merchant code is kept. */
    private static final String MER_CODE_KEY = "maoyan_mer_code";

    /** Whether the url is a page of the movie-ticket partner's site (or one of its subdomains). */
    public static boolean isMaoyan(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && (host.equals(MAOYAN_HOST) || host.endsWith("." + MAOYAN_HOST));
    }

    /**
     * The partner page's url with our merchant code added, or null when the url is to be loaded as
     * it stands. The code is read from GlobalConfig's "global_pref" store, key "maoyan_mer_code";
     * the url stands when that value is empty or the url already carries a "merCode" parameter.
     */
    public static String addMerCodeForMaoyanUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String merCode = GlobalConfig.getInstance().getString(MER_CODE_KEY, "");
        if (TextUtils.isEmpty(merCode)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (uri.isOpaque() || uri.getQueryParameter(MER_CODE_PARAM) != null) {
            return null;
        }
        return uri.buildUpon().appendQueryParameter(MER_CODE_PARAM, merCode).build().toString();
    }
}
