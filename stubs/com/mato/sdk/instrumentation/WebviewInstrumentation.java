// Stand-in for the mato/maa network acceleration agent (not served by any registry): no proxy runs;
// requests and page loads go straight through.
package com.mato.sdk.instrumentation;

import android.webkit.WebView;

import java.util.Map;

public final class WebviewInstrumentation {
    private WebviewInstrumentation() {
    }

    public static void loadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }

    public static void loadUrl(WebView webView, String url, Map<String, String> headers) {
        webView.loadUrl(url, headers);
    }
}
