/*
 * Produces the signature query value for a request. createSignature joins the appid, cv, platform,
 * reqid and version values from the parameter map and signs that string with SignUtil, but only
 * when the request URL contains one of the listed path fragments. For any other URL, or when
 * signing throws, it returns the fixed text fake_signature.
 */
package com.wellatro.news.api.network;

import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.sign.SignUtil;

import java.util.Map;

/**
 * Only URLs containing one of the {@link #apiSignLists} entries get a real signature;
 * all other requests get a fake one.
 */
public class ApiSignatureCreater {

    /**
     * An entry matches when it appears anywhere in the full URL string, query included; the first
     * match ends the search.
     */
    public static final String[] apiSignLists = new String[]{
            "/Website/channel/news-list-for-best-channel",
            "/Website/channel/news-list-for-theme",
            "/Website/channel/news-list-for-keyword",
            "/Website/channel/news-list-for-hot-channel",
            "/Website/channel/news-list-for-vertical",
            "/Website/channel/news-list-for-widget",
            "/Website/channel/news-list-for-entity",
            "/Website/channel/news-list-for-fallback",
            "/Website/channel/news-list-for-channel",
            "/Website/channel/news-list-for-topic",
            "/Website/channel/news-list-for-discover",
            "/Website/channel/news-list-for-topic",
            "/Website/channel/news-list-for-discover-list",
            "/Website/channel/news-list-for-profile",
            "/Website/channel/news-list-for-flash",
            "/Website/channel/news-list-for-boiling",
            "/Website/channel/news-list-for-olympic",
            "Website/user/login-by-qrcode",
            "/Website/boiling/get-play-url",
    };

    public static String createSignature(String urlToRequest, Map<String, String> requestParams) {
        // Values are joined with no separator, and a missing key appends the text null; for
        // example, cv 5.0 and platform 1 contribute 5.01.
        StringBuilder rawSignature = new StringBuilder();
        //appid,cv,platform,reqid,version
        rawSignature.append(requestParams.get("appid"))
                .append(requestParams.get("cv"))
                .append(requestParams.get("platform"))
                .append(requestParams.get("reqid"))
                .append(requestParams.get("version"))
        ;
        String finalSignature = "fake_signature";
        for (String api : apiSignLists) {
            if (urlToRequest.contains(api)) {
                try {
                    String signature = SignUtil.sign(ContextUtil.getApplicationContext(), rawSignature.toString());
                    finalSignature = signature;
                } catch (Throwable e) {
                    LogUtils.printStackTrace(e);
                }
                break;
            }
        }
        return finalSignature;
    }

}
