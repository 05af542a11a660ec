/*
 * Holds what the JavaScript bridge objects need about one content web view: the view, its
 * activity, the card being shown and a load profiler. configWebView sets up the WebView and
 * registers three bridge objects, which also go into mJsInterfaceList so that setCard can reset
 * them all and onBeforeCloseActivity can poll them all. A reset reaches only the bridge objects
 * registered so far.
 */
package com.wellatro.news.ui.content.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.NewsContentView;
import com.wellatro.news.ui.newsmain.NewsActivity;

import java.util.ArrayList;
import java.util.List;

public class WebViewContext {

    public final String actionSrc;
    public final Activity activity;
    public long startLoadingTime;
    public long jsLoadDuration;
    public boolean jsCallSuccess;
    public final YdContentWebView webView;
    /**
     * Taken from NewsActivity in the constructor; stays null for other activities.
     */
    public WebPageProfiler profiler;        //网页加载耗时统计
    public NewsContentView newsContentView;

    public List<JsBasedInterface> mJsInterfaceList = new ArrayList<>(5);
    @Nullable
    public Card card;
    public AdvertisementCard mAdCard;

    public WebViewContext(@NonNull YdContentWebView webView, @NonNull Activity activity, @NonNull String actionSrc) {
        this.activity = activity;
        this.actionSrc = actionSrc;
        this.webView = webView;

        if (activity instanceof NewsActivity) {
            profiler = ((NewsActivity) activity).getWebProfiler();
        }
    }

    public void setDocInfo(String docId, String logMeta, String impId) {
        // A bare Card carrying only id, log meta and impression id; setting it also resets the
        // bridge objects.
        Card card = new Card();
        card.id = docId;
        card.log_meta = logMeta;
        card.impId = impId;
        this.setCard(card);
    }

    public void setCard(@Nullable Card card) {
        this.card = card;
        resetProperties();
    }

    public void setNewsContentView(NewsContentView newsContentView) {
        this.newsContentView = newsContentView;
    }

    public NewsContentView getNewsContentView() {
        return this.newsContentView;
    }

    public final void resetProperties() {
        // Clears per-document JavaScript stats so that values from the previous card are not
        // carried over.
        jsLoadDuration = 0;
        jsCallSuccess = false;
        for (JsBasedInterface js : mJsInterfaceList) {
            js.reset();
        }
    }

    @SuppressLint("JavascriptInterface")
    public void configWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);

        // File access stays enabled above, but from API 16 pages loaded from file URLs may not
        // read other files or any other origin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setSavePassword(false);

        // These names are the JavaScript globals that pages call, such as
        // window.container.getContentHeight and android._picClickInfo in ContentWebJavaScript.
        webView.addJavascriptInterface(addJsInterface(new EnhancedJsInterface(this)), "container");
        webView.addJavascriptInterface(addJsInterface(new JsInterface(this)), "android");
        webView.addJavascriptInterface(addJsInterface(new WellatroJsInterface(this)), "wellatro");

        /* 移除系统注入的searchBoxJavaBridge_, accessibility 以及accessibilityTraversal 接口, 避免安全漏洞.
         */
        int sdkInt = Build.VERSION.SDK_INT;
        // These built-in bridges are removed only on API 11 to 18.
        if (sdkInt >= Build.VERSION_CODES.HONEYCOMB && sdkInt < Build.VERSION_CODES.KITKAT) {
            if (webView != null) {
                webView.removeJavascriptInterface("searchBoxJavaBridge_");
                webView.removeJavascriptInterface("accessibility");
                webView.removeJavascriptInterface("accessibilityTraversal");
            }
        }
    }


    public JsBasedInterface addJsInterface(JsBasedInterface jsBasedInterface) {
        mJsInterfaceList.add(jsBasedInterface);
        return jsBasedInterface;
    }

    public void setAdCard(AdvertisementCard adCard) {
        mAdCard = adCard;
    }

    public boolean onBeforeCloseActivity() {
        boolean result = false;
        for (JsBasedInterface js : mJsInterfaceList) {
            // |= calls every interface even after one returns true; the result is true if any of
            // them handled the close.
            result |= js.onBeforeCloseActivity();
        }
        return result;
    }

    public YdContentWebView getWebView() {
        return this.webView;
    }

    public boolean allowDynamicChangeHeight() {
        // False outside NewsActivity or during a push splash; otherwise it expects
        // setNewsContentView to have been called, since newsContentView is read directly.
        if (activity instanceof NewsActivity && !((NewsActivity) activity).isPushSplash()) {
            return newsContentView.isWebViewVisible();
        }
        return false;
    }
}
