package com.wellatro.local.widget;

import android.app.Activity;
import android.webkit.WebView;

/**
 * The web view of a local template page and the activity that shows it; the js interfaces reach
 * both through it.
 */
public class WebViewContext {
    public final WebView webView;
    public final Activity context;

    public WebViewContext(WebView webView, Activity context) {
        this.webView = webView;
        this.context = context;
    }
}
