package com.wellatro.news.ui;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Checks on the pages that YdWebViewFragment opens.
 */
public class YdWebConstants {
    private static final String MAOYAN_HOST = "maoyan.com";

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
     * it stands. No file holds the merchant code, so every url loads as it stands.
     */
    public static String addMerCodeForMaoyanUrl(String url) {
        return null;
    }
}
