// Stand-in for the 360 answer (quiz) SDK, which no registry serves:
// a WebView that takes away the system's script bridges that pages could misuse and keeps pages
// from reading local files through file URLs.
package com.qihoo.answer.sdk.lightsky.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class SafeWebView extends WebView {

    public SafeWebView(Context context) {
        super(context);
        removeSystemBridges();
    }

    public SafeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        removeSystemBridges();
    }

    private void removeSystemBridges() {
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
    }

    /**
     * Puts the settings back to the safe defaults before a setting that has thrown is set again.
     */
    public void recoverSettings() {
        WebSettings settings = getSettings();
        if (settings != null) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setSavePassword(false);
        }
    }

    /** Settings that no page may change: no file-URL access, no saved passwords, no system bridges. */
    public void applySafeSettings() {
        recoverSettings();
        removeSystemBridges();
    }

    public static class SafeWebViewClient extends WebViewClient {
    }

    public static class SafeWebChromeClient extends WebChromeClient {
    }
}
