// Stand-in for the 360 answer (quiz) SDK, which no registry serves:
// the page title and load progress, handed on by WebViewWrapper's chrome client.
package com.qihoo.answer.sdk.lightsky.webview;

import android.webkit.WebView;

public interface ChromeCallback {
    void onReceivedTitle(WebView webView, String title);

    void onProgressChanged(WebView webView, int newProgress);
}
