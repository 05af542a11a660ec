/*
 * Builds javascript: URLs that run small scripts in the loaded page and hand results to the bridge
 * objects that WebViewContext registers as "container" and "android".
 */
package com.wellatro.news.ui.content.web;

import android.webkit.WebView;

public final class ContentWebJavaScript {

    /**
     * 通过js读取正文区域的高度, 回传给container接口
     */
    public static void dynamicHeightAdjustForWebview(WebView webView) {
        // If the page has no element with id main, nothing is reported; void(0) keeps the page
        // from being replaced.
        webView.loadUrl("javascript:(function() {"
                + "var content_main = document.getElementById('main');"
                + "if (content_main != null) { "
                + "var content_scroll_height = content_main.scrollHeight;"
                + "window.container.getContentHeight( content_scroll_height );"
                + " }"
                + "})();void(0);");
    }

    /**
     * The && chain skips the call when android or _picClickInfo is undefined; index 3 with fromDs
     * true ends in "android.showPic(3),true".
     */
    public static void callShowPic(WebView webView, int index, boolean fromDs) {
        webView.loadUrl("javascript:"
                + "android"
                + "&&"
                + "android._picClickInfo"
                + "&&"
                + "android._picClickInfo("
                + "android.strPicsInfo,"
                + "android.showPic(" + index + "),"
                + fromDs
                + ");"
                + "void(0);");
    }
}
