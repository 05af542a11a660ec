// Stand-in for the 360 answer (quiz) SDK, which no registry serves:
// builds the quiz page urls: query parameters, the client's own parameters, and sign-out of the
// quiz site (its cookies are dropped).
package com.qihoo.answer.sdk;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;

public final class AnswerUrlUtils {

    private AnswerUrlUtils() {
    }

    /** Appends key=value (as given, not encoded); an empty key or value leaves the url as it is. */
    public static String appendParam(String url, String key, String value) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return url;
        }
        int hash = url.indexOf('#');
        String fragment = hash >= 0 ? url.substring(hash) : "";
        String base = hash >= 0 ? url.substring(0, hash) : url;
        String sep = base.indexOf('?') < 0 ? "?" : (base.endsWith("?") || base.endsWith("&") ? "" : "&");
        return base + sep + key + "=" + value + fragment;
    }

    /** The quiz page url with the client's m2, channel and sdk version. */
    public static String getDatiUrl(String url) {
        url = appendParam(url, AnswerSDK.KEY_M2, AnswerSDK.getHostM2());
        url = appendParam(url, AnswerSDK.KEY_CH, AnswerSDK.getHostCh());
        return appendParam(url, "version_sdk", AnswerSDK.ANSWER_SDK_VERSION_CODE);
    }

    /** Signs out of the quiz site by expiring every cookie it set. */
    public static void logout(Context context, String channel) {
        CookieManager cookieManager = CookieManager.getInstance();
        String siteUrl = new Uri.Builder().scheme("https").authority(AnswerSDK.HUAJIAO_HOST).build().toString();
        String cookies = cookieManager.getCookie(siteUrl);
        if (TextUtils.isEmpty(cookies)) {
            return;
        }
        for (String cookie : cookies.split(";")) {
            int eq = cookie.indexOf('=');
            String name = (eq >= 0 ? cookie.substring(0, eq) : cookie).trim();
            if (!name.isEmpty()) {
                cookieManager.setCookie(siteUrl, name + "=; Max-Age=0; Path=/; Domain=" + AnswerSDK.HUAJIAO_HOST);
            }
        }
        cookieManager.flush();
    }
}
