package com.wellatro.news.ui.newthememode.ui.reboot;

import android.content.Context;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.wellatro.news.ui.content.HipuWebViewActivity;

/**
 * Web page opened from a url with yd_interceptback=true: a back press goes to the page first. When
 * the page defines window.wellatro.HB_closeWebView it gets the back press (and closes the page
 * itself through the js bridge); otherwise the back press is handled as on any web page.
 */
public class InterceptBackWebViewActivity extends HipuWebViewActivity {

    private static final String HAS_BACK_HANDLER = "(function(){return !!(window.wellatro && window.wellatro.HB_closeWebView);})()";

    @Override
    public void onBackPressed() {
        final WebView webView = mWebFragment == null ? null : mWebFragment.getWebView();
        if (webView == null) {
            super.onBackPressed();
            return;
        }
        webView.evaluateJavascript(HAS_BACK_HANDLER, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if ("true".equals(value)) {
                    webView.evaluateJavascript("window.wellatro.HB_closeWebView();", null);
                } else if (!isFinishing()) {
                    InterceptBackWebViewActivity.super.onBackPressed();
                }
            }
        });
    }

    public static class InterceptBackIntentBuilder extends HipuWebViewActivity.IntentBuilder {

        public InterceptBackIntentBuilder(Context context) {
            super(context, InterceptBackWebViewActivity.class);
        }
    }
}
