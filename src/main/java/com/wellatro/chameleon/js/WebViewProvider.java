/*
 * Creates and configures the single WebView that JsEngine runs scripts in, then at once asks
 * JsEngine to load chameleon into it. The WebView is built from the Application context, so it is
 * not tied to any activity.
 */
package com.wellatro.chameleon.js;

import android.app.Application;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.wellatro.chameleon.Chameleon;

public class WebViewProvider {
    public WebView webView;

    /**
     * Returns null before initWebView has run.
     */
    public WebView getWebView() {
        if (null == webView) {
            return null;
        }

        return webView;
    }

    public void initWebView(Application application, boolean isDebugMode) {
        webView = new WebView(application);

        initSettings();

        configWebView(isDebugMode);

        // Settings and the chrome client must be in place before this, because it injects the
        // bridge and evaluates scripts right away through the JsEngine singleton.
        JsEngine.getInstance().initChameleonWebView();
    }

    public final void configWebView(boolean debugMode) {
        webView.setWebChromeClient(new ChameleonWebChromeClient());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The switch is process-wide, so it affects every WebView in the app.
            WebView.setWebContentsDebuggingEnabled(debugMode);
        }
    }

    public final void initSettings() {
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Keeps the default agent and appends, after a space, the marker built below.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " " + getUserAgentAppendString());
        webSettings.setAllowContentAccess(false);
    }

    public final String getUserAgentAppendString() {
        // Produces ;nv-<app version>;fv-1;chameleon-0.3.34; followed by a fixed marker, with each
        // part separated by a semicolon.
        StringBuilder userAgent = new StringBuilder(";");
        userAgent.append("nv-").append(Chameleon.getInstance().getAppVersion());
        userAgent.append(";fv-1");
        userAgent.append(";chameleon-").append("0.3.34");
        userAgent.append(";").append("WellatroZixun");
        return userAgent.toString();
    }

}
