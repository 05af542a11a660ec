/*
 * Displays one news card in a content WebView and keeps the page in step with app settings. For
 * cards with mediaType 0 it opens a shared hybrid article page and hands it the card's JSON
 * through window.wellatro JavaScript hooks. Other media types load the card's own URL, or a cached
 * HTML copy, with display flags appended. The constructor configures the WebView, installs the
 * page, chrome and download clients, and registers on the EventBus. onBind swaps in a card and
 * calls updateTheNewsContent, which sets the content and timing fields that the page callbacks and
 * getWebPageLoadData read. onDestroy tears the view down and unregisters from the EventBus.
 */
package com.wellatro.news.ui.content.web;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.wellatro.news.api.performancereport.PerformanceDataSender;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.ui.ConfigurationChangedEvent;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.NewUiTestNovExperiment;
import com.wellatro.news.experiment.UsingLocalWebViewResourceExperiment;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.content.HipuWebViewClient;
import com.wellatro.news.ui.content.NewsContentView;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.DownloadUtil;
import com.wellatro.news.util.EncryptUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.HuaweiScreenUtils;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.JsonUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.util.YdWeakHandler;
import com.wellatro.ad.ui.webapp.AdChromeClient;
import com.wellatro.news.webapp.WebAppManager;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the PageListener of its own HipuWebViewClient and as a click listener whose click
 * retries loading the current card.
 */
public class WebViewCard implements HipuWebViewClient.PageListener, View.OnClickListener {
    public static final String TAG = WebViewCard.class.getSimpleName();
    /**
     * Read once when the class loads; it only gates the cache-hit message in loadOriginalContent.
     */
    public static boolean logEnabled = Log.isLoggable("WebView", 2);
    public Card mCard;
    /**
     * Built with this card as its listener, so onPageFinished, onPageCommitVisible and
     * onPageLoadError below are called back from it.
     */
    public final HipuWebViewClient mWebViewClient = new HipuWebViewClient(this);
    /**
     * The hand-built JSON object from the last updateTheNewsContent run, which is passed as-is to
     * HB_SetContentData.
     */
    public String mContent;
    public NewsContentView mContentView;
    public StringBuilder mContentBuilder;
    // default page, replaced by the theme url when one is given
    public String mMainPageUrl = "http://m.newsapp.example/hybrid/main/article";
    public String mChannelId;
    /**
     * Held until content has been queued; _setBottomAd clears it after queuing, so each payload is
     * injected once.
     */
    public String mH5BottomAdJsonString;
    /**
     * Weak so this card does not keep the activity alive; insertPushParameter reads it to add push
     * fields.
     */
    public WeakReference<NewsActivity> mActivity;
    /**
     * Becomes true once content has been queued for the page; bottom-ad payloads that arrive
     * earlier wait in mH5BottomAdJsonString.
     */
    public boolean mContentLoadFinish;
    /**
     * True when the card has no full content and no usable title, so no document is sent to the
     * page.
     */
    public boolean mbEmptyTitle;
    public int cardLogId = 112;
    public WebViewContext mWebViewContext;
    /**
     * Volatile because onBind writes it while onReceivedTitle reads it from a WebView callback.
     */
    public volatile boolean mShouldUseLocalWebViewResources = false;
    public YdContentWebView mWebView;
    /**
     * True only after a non-normal card loads; it turns on the scroll correction in
     * onWebContentSizeChange.
     */
    public boolean mbNeedReloadCheck;
    /**
     * Set by toggleNightMode so onConsoleMessage can tell that the night-mode hook was missing and
     * fall back to a reload.
     */
    public boolean mbToggleNightMode;
    /**
     * Zero until onPageFinished measures it, and reset to zero by updateTheNewsContent;
     * getWebPageLoadData treats non-zero as a finished page.
     */
    public long pageLoadDuration;
    /**
     * Non-null while a full-screen view from onShowCustomView is on screen; paired with
     * customViewCallback.
     */
    public View customView = null;
    public WebChromeClient.CustomViewCallback customViewCallback = null;

    public YdWeakHandler mHandler;
    public ProgressBar mProgressBar;

    public final YdWeakHandler.Callback mHandlerCallback = new YdWeakHandler.Callback() {

        @Override
        public void doCallback(Message msg) {
            // Message 0 asks the page to run its i_article function; other message codes are
            // ignored.
            switch (msg.what) {
                case 0:
                    try {
                        YdContentWebView webview = mWebView;
                        if (webview != null) {
                            webview.loadUrl("javascript:i_article();void(0)");
                        }
                    } catch (Exception e) {
                        // ignore
                    }
                    break;
            }
        }
    };
    /**
     * Chrome client that handles console errors, the progress bar, title reporting and full-screen
     * custom views.
     */
    public final WebChromeClient mWebChromeClient = new AdChromeClient(TAG) {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Only error-level messages are checked. The exact text matches what toggleNightMode
            // logs when the page lacks HB_setNightMode, so a page without the hook gets reloaded
            // from the top with the night flag built into its URL by constructUrl.
            if (consoleMessage != null && ConsoleMessage.MessageLevel.ERROR == consoleMessage.messageLevel()) {
                if ("Uncaught TypeError: window.wellatro.HB_setNightMode is not a function".equals(consoleMessage.message()) && mbToggleNightMode) {
                    mContentView.scrollTo(0, 0);
                    loadOriginalContent();
                    mbToggleNightMode = false;
                }
            }
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (mProgressBar == null) {
                return;
            }
            // The bar reappears only when a new load starts at 0 while it is hidden.
            if (newProgress == 0 && mProgressBar.getVisibility() == View.GONE) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            // Progress below 10 is shown as 10 so the bar never looks empty; for example a
            // reported 3 displays as 10.
            if (newProgress < 10) {
                newProgress = 10;
            }
            mProgressBar.setProgress(newProgress);
            // At 100 the bar fades out, and mAnimationListener hides it when the animation ends.
            if (newProgress == 100) {
                Animation alpha = AnimationUtils.loadAnimation(mWebView.getContext(), 2130771982);
                alpha.setAnimationListener(mAnimationListener);
                mProgressBar.startAnimation(alpha);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Reports only when local resources are in use and the received title equals the card
            // title, ignoring case, which shows the expected article opened.
            if (mShouldUseLocalWebViewResources && title != null && mCard != null && title.equalsIgnoreCase(mCard.title)) {
                // Only log event if set to use local web resources and the title matches.
                PerformanceDataSender.getInstance().webViewOpenDocIdSuccess(mCard.id, ExperimentManager.getInstance().getExperiment(UsingLocalWebViewResourceExperiment.class).allowUsingLocalWebViewResource(), title);
            }

            super.onReceivedTitle(view, title);
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            view.getRootView();
            // Only one custom view is shown at a time; a second request is dismissed at once
            // through its own callback.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            // Stored before the context check so onHideCustomView can find and remove it later.
            customView = view;
            customViewCallback = callback;
            if (mWebView.getContext() == null || !(mWebView.getContext() instanceof Activity)) {
                return;
            }
            // Goes full screen by hiding the system bars, covering the decor view with the custom
            // view at MATCH_PARENT (-1) in both directions, hiding the WebView and forcing
            // landscape.
            SystemBarUtils.hideStatusBarAndNavigationBar((Activity) mWebView.getContext(), true);
            ((FrameLayout) ((Activity) mWebView.getContext()).getWindow().getDecorView()).addView(customView, new FrameLayout.LayoutParams(-1, -1));
            mWebView.setVisibility(View.GONE);
            ((Activity) mWebView.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onHideCustomView() {
            // Nothing to undo when no custom view is showing.
            if (customView == null) {
                return;
            }
            if (mWebView.getContext() == null || !(mWebView.getContext() instanceof Activity)) {
                return;
            }
            // Reverses onShowCustomView: bars and WebView return, the view is removed, the page is
            // told it was hidden, and orientation is set to portrait.
            SystemBarUtils.showStatusBar((Activity) mWebView.getContext());
            mWebView.setVisibility(View.VISIBLE);
            ((FrameLayout) ((Activity) mWebView.getContext()).getWindow().getDecorView()).removeView(customView);
            customViewCallback.onCustomViewHidden();
            customView = null;
            ((Activity) mWebView.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    };

    /**
     * Hides the progress bar once its fade-out animation ends.
     */
    public final Animation.AnimationListener mAnimationListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationEnd(Animation animation) {
            mProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

    };
    /**
     * Reset to 30 each time a card without full content is loaded.
     */
    public int mMaxRetryCount = 30;
    /**
     * False while only a title-only document has been sent; onPageFinished sets it back to true.
     */
    public boolean mbLastHtmlLoadFinished = true;

    /**
     * The WebView must have an Activity context, because initWebView casts it. An empty
     * newsPageUrl keeps the default page.
     */
    public WebViewCard(YdContentWebView web, NewsContentView contentView, String newsPageUrl) {
        mWebView = web;
        if (!TextUtils.isEmpty(newsPageUrl)) {
            mMainPageUrl = newsPageUrl;
        }
        mContentView = contentView;
        initWebView(mWebView, contentView);
        // A reload request from the WebView rebuilds and re-sends the content, and returning true
        // reports it handled.
        mWebView.setReloadUrlListener(new YdContentWebView.ReloadUrlListener() {
            @Override
            public boolean reloadUrl() {
                updateTheNewsContent();
                return true;
            }

            @Override
            public void onWebContentSizeChange() {
                // Only non-normal cards, which load an external page, get the scroll correction.
                if (!mbNeedReloadCheck) {
                    return;
                }
                // After 300 ms, if the outer view is scrolled and the web content still extends
                // past the WebView's own scroll, the outer view scrolls back. Example: range 3000,
                // view height 1000, web scrollY 500, outer scrollY 200 gives 2000 > 500, so the
                // outer view moves back by 200.
                mWebView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mWebView.computeVerticalScrollRange() - mContentView.getHeight() > mWebView.getWebViewContentScrollY()
                                && mContentView.getScrollY() > 0 && mWebView.computeVerticalScrollRange() - mContentView.getHeight() > 0) {
                            mContentView.scrollBy(0, -mContentView.getScrollY());
                            mWebView.scrollBy(0, -mContentView.getScrollY());
                        }
                    }
                }, 300);
            }
        });
        // EventBus throws when the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Sets storage, cache, mixed-content and user-agent options, then wires the handler, clients,
     * WebViewContext and a background colour that matches the theme.
     */
    public final void initWebView(YdContentWebView web, NewsContentView contentView) {
        WebSettings ws = mWebView.getSettings();
        ws.setDatabaseEnabled(true);
        ws.setAllowFileAccess(true);
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
        ws.setLightTouchEnabled(false);
        ws.setDatabaseEnabled(true);

        ws.setUseWideViewPort(true);
        ws.setDomStorageEnabled(true);
        // Mixed-content mode exists only from API 21, so older devices keep their default.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            ws.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        String userAgentString = ws.getUserAgentString();
        // The contains check adds the marker only once. Example: "Mozilla/5.0 ..." becomes
        // "Mozilla/5.0 ... WellatroZixunBRAND=" followed by the device brand, with no space before
        // BRAND.
        if (!TextUtils.isEmpty(userAgentString) && !userAgentString.contains("WellatroZixun")) {
            userAgentString += " WellatroZixun" + "BRAND=" + (android.os.Build.BRAND);
            ws.setUserAgentString(userAgentString);
        }
        // The weak handler delivers messages to mHandlerCallback without holding the context
        // strongly.
        mHandler = new YdWeakHandler(mWebView.getContext(), mHandlerCallback);
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setDownloadListener(mDownloadListener);
        // Casting the context to Activity fails with ClassCastException for any other context.
        mWebViewContext = new WebViewContext(web, ((Activity) (mWebView.getContext())), "content");
        mWebViewContext.setNewsContentView(contentView);
        mWebViewContext.configWebView();
        mWebView.setWebChromeClient(mWebChromeClient);
        // The background is set once here from the night-mode setting and is not changed when the
        // mode toggles later.
        if (NightModeConfig.getInstance().getNightMode()) {
            mWebView.setBackgroundColor(mWebView.getResources().getColor(2131100931));
        } else {
            mWebView.setBackgroundColor(mWebView.getResources().getColor(2131100930));
        }
    }


    /**
     * Rebinding an equal card, by isContentEquals, skips the reload. WebViewContext receives the
     * card on every call, including null.
     */
    public void onBind(@NonNull NewsActivity activity, Card card, String cid) {
        mChannelId = cid;
        if (card != null && !isContentEquals(mCard, card)) {
            mCard = card;
            mShouldUseLocalWebViewResources = shouldUseLocalWebViewResource(mCard);
            mWebViewClient.setShouldLocalWebViewResources(mShouldUseLocalWebViewResources);

            if (mShouldUseLocalWebViewResources) {
                boolean useLocalWebView = ExperimentManager.getInstance().getExperiment(UsingLocalWebViewResourceExperiment.class).allowUsingLocalWebViewResource();
                // We log event for each card.
                ReportProxy.logEvent(ContextUtil.getContext(), "click3rd", useLocalWebView ? "huanqiu_true" : "huanqiu_false");
            }

            mWebViewClient.setActivity(activity);
            mActivity = new WeakReference<>(activity);

            setNewsData(mCard);

            // Restores normal caching after onClick's no-cache retry, so the next card can use the
            // cache again.
            WebSettings ws = mWebView.getSettings();
            if (ws != null && ws.getCacheMode() == WebSettings.LOAD_NO_CACHE) {
                ws.setCacheMode(WebSettings.LOAD_DEFAULT);
            }
        }
        mWebViewContext.setCard(card);

        if (card != null) {
            // A failure while checking the content type is only logged, so it cannot break
            // binding.
            try {
                if (ContentTest.getContentType(card) == ContentTest.ContentType.WEB_COMMENT) {
                    NewsActivity.logStartTime(activity, "WebList");
                }
            } catch (Throwable e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    /**
     * May arrive before or after the content; either way the ad is injected only after content has
     * been queued.
     */
    public void setH5BottomAd(String h5JsonString) {
        mH5BottomAdJsonString = h5JsonString;
        _setBottomAd();
    }

    public final void _setBottomAd() {
        // The payload is inserted raw as the JavaScript argument, so it must already be a valid
        // JSON literal.
        if (mContentLoadFinish && !TextUtils.isEmpty(mH5BottomAdJsonString)) {
            try {
                String js = "javascript:window.wellatro && window.wellatro.HB_SetBottomAd && window.wellatro.HB_SetBottomAd("
                        + mH5BottomAdJsonString + ");void(0);";
                mWebView.runJavaScriptAfterPageLoaded(js);
                mH5BottomAdJsonString = null;
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    /**
     * Checks in order: the same object, either card null, the same id, then the same mediaType and
     * cType. Past that, non-normal cards compare URLs and normal ContentCards compare full JSON.
     * Example: two mediaType 1 cards with different ids, the same cType and the same URL count as
     * equal, so onBind does not reload.
     */
    public final boolean isContentEquals(Card oldCard, Card newCard) {
        if (oldCard == newCard) {
            return true;
        } else if (oldCard == null || newCard == null) {
            return false;
        } else if (TextUtils.equals(oldCard.id, newCard.id)) {
            return true;
        } else if (oldCard.mediaType == newCard.mediaType && oldCard.cTypeIs(newCard.cType)) {
            if (!isNormalNews(oldCard)) {
                if (oldCard.url == null) {
                    return newCard.url == null;
                } else {
                    return oldCard.url.equals(newCard.url);
                }
            } else {
                if (oldCard instanceof ContentCard && newCard instanceof ContentCard) {
                    ContentCard oldContentCard = (ContentCard) oldCard;
                    ContentCard newContentCard = (ContentCard) newCard;
                    return TextUtils.equals(oldContentCard.fullJsonContent, newContentCard.fullJsonContent);
                }
            }
        }

        return false;
    }

    @Override
    public void onPageFinished() {
        // Marks the page done and measures the load from startLoadingTime, which
        // updateTheNewsContent set.
        mbLastHtmlLoadFinished = true;
        mWebView.onPageLoadFinished();
        pageLoadDuration = System.currentTimeMillis() - mWebViewContext.startLoadingTime;
        String message = "Page loaded finished." + pageLoadDuration + "ms";

        // Third-party scripts are injected only into external pages (mediaType other than 0),
        // never into the hybrid article page.
        if (mCard != null && mCard.mediaType != 0) {
            injectJavaScript();
        }

        mWebView.savePagePerformanceData();
    }

    @Override
    public void onPageCommitVisible() {
        switch (mCard.mediaType) {
            default:
                break;
        }
    }

    /**
     * Both scripts go through loadUrl, so they are expected as javascript: URLs; an empty script
     * is skipped.
     */
    public void injectJavaScript() {
        if (mWebView != null) {
            try {
                String javascript = WebAppManager.getInstance().getThirdPartyManager().getInjectScript();
                if (!TextUtils.isEmpty(javascript)) {
                    mWebView.loadUrl(javascript);
                }
                String externalJavaScript = WebAppManager.getInstance().getThirdPartyManager().getInjectExternalScript();
                if (!TextUtils.isEmpty(externalJavaScript)) {
                    mWebView.loadUrl(externalJavaScript);
                }
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    @Override
    public void onPageLoadError(int errorcode, String description, final String failingUrl) {
        Log.e(TAG, "Page load error.");
        if (mWebView != null) {
            mWebView.loadUrl("javascript:window.wellatro && window.wellatro.HB_loadArticleFail(" + errorcode + ");void(0);");
        }
    }

    /**
     * The URL is rewritten before it is handed to the client, so the client tracks the final URL.
     */
    public final void setNewsData(Card card) {
        Log.i(TAG, "*** media type: " + card.mediaType);

        updateCardUrl(card);
        mWebViewClient.setWebUrl(card.id, card.url);

        updateTheNewsContent();
    }

    /**
     * For URLs under one partner path, with a signed-in account, appends wellatroRequestId set to
     * the MD5 of the user id. Example: ".../toutiao/1" becomes ".../toutiao/1?wellatroRequestId="
     * plus the hash, and ".../toutiao/1?a=1" gets "&" before it. The card's url is changed in
     * place.
     */
    public final void updateCardUrl(Card card) {
        String url = card.url;
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.contains("m.dianping.com/toutiao/") && account != null && !TextUtils.isEmpty(String.valueOf(account.userid))) {
            StringBuilder sb = new StringBuilder();
            sb.append(url);
            if (!url.contains("?")) {
                sb.append("?");
            }
            if (!sb.toString().endsWith("?")) {
                sb.append("&");
            }
            sb.append("wellatroRequestId=");
            sb.append(EncryptUtil.getMD5_32(String.valueOf(account.userid)));

            card.url = sb.toString();
        }
    }

    /**
     * mediaType 0 selects the hybrid article path; every other type loads the card URL directly.
     */
    public boolean isNormalNews(Card card) {
        return card.mediaType == 0;
    }

    /**
     * Media types 1 and 2 are left alone. The script calls HB_setNightMode with the current
     * boolean if it exists; otherwise it logs the exact error text that onConsoleMessage watches
     * for, which leads to a reload.
     */
    public void toggleNightMode() {
        if (mCard != null) {
            switch (mCard.mediaType) {
                case 1:
                case 2:
                    return;
            }
        }
        String url = String.format("javascript:if(window.wellatro && window.wellatro.HB_setNightMode){window.wellatro.HB_setNightMode(%1$s);}else{console.error(\"%2$s\");};void(0);",
                NightModeConfig.getInstance().getNightMode(), "Uncaught TypeError: window.wellatro.HB_setNightMode is not a function");
        mWebView.loadUrl(url);
        mbToggleNightMode = true;
    }

    /**
     * Resets timing, then either loads the original page for non-normal cards or builds the JSON
     * document and queues it into the hybrid page.
     */
    public final void updateTheNewsContent() {
        if (mCard == null) {
            return;
        }
        pageLoadDuration = 0;
        mWebViewContext.jsLoadDuration = 0;
        mWebViewContext.startLoadingTime = System.currentTimeMillis();

        if (!isNormalNews(mCard)) {
            try {
                // Blanking first keeps the previous card's page from showing while the new URL
                // loads.
                mWebView.loadUrl("about:blank");
            } catch (Exception e) {
                // ignore
            }
            loadOriginalContent();
            postShowPage();
            mbNeedReloadCheck = true;
            return;
        }

        // no need to show loading here
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }

        // The hybrid page is loaded only when the WebView is not already on the default article
        // URL or its push or deep-link variants. Those pages stay open and just receive new data.
        if (!"http://m.newsapp.example/hybrid/main/article".equals(mWebView.getOpenedOriginalUrl())
                && !(!TextUtils.isEmpty(mWebView.getOpenedOriginalUrl()) && mWebView.getOpenedOriginalUrl().contains("http://m.newsapp.example/hybrid/main/article?frompush=true&push_doc_type="))
                && !(!TextUtils.isEmpty(mWebView.getOpenedOriginalUrl()) && mWebView.getOpenedOriginalUrl().contains("http://m.newsapp.example/hybrid/main/article?fromdeeplink=true&presetid="))) {
            mWebView.loadUrl(mMainPageUrl);
        }
        mbNeedReloadCheck = false;
        // Normal news cards must be ContentCard here, or the cast throws.
        ContentCard content = (ContentCard) mCard;
        // The JSON is built by hand. Each helper appends "key":value with a trailing comma, so the
        // document key has to come last before the closing brace.
        mContentBuilder = new StringBuilder();
        mContentBuilder.append("{");
        mContentBuilder.append("\"type\":\"android\",");
        mContentBuilder.append("\"more_comment\":true,");
        String firstContentWithoutImg = compatJsContent(content.fullJsonContent);
        insertNoImageParameter(false, false);
        insertNetworkParameter();
        insertNightModeParameter();
        insertPushParameter();
        mContentBuilder.append("\"av4\":1,");
        mContentBuilder.append("\"img_server\":\"i3.newsimg.example\",");
        // Screen size in dp, with height reduced by 48 and 45. Example: 1080x2340 px at density 3
        // gives width 360 and height 780 - 93 = 687.
        int screenWidth = (int) (DensityUtil.getScreenWidth() / DensityUtil.getDensity());
        int screenHeight = (int) (DensityUtil.getScreenHeight() / DensityUtil.getDensity()) - 48 - 45;
        mContentBuilder.append("\"screen_width\":" + screenWidth + ",");
        mContentBuilder.append("\"screen_height\":" + screenHeight + ",");
        mContentBuilder.append("\"width_pixel\":" + DensityUtil.getScreenWidth() + ",");
        // Without full content, a small document with metadata is sent if the title is usable. A
        // title starting with the fixed prefix counts as empty, and then no document key is added.
        if (TextUtils.isEmpty(content.fullJsonContent)) {
            mMaxRetryCount = 30;
            mbEmptyTitle = TextUtils.isEmpty(content.title);
            if(!mbEmptyTitle && content.title.startsWith("一点")) {
                mbEmptyTitle = true;
            }
            if (!mbEmptyTitle) {
                mbEmptyTitle = false;
                mbLastHtmlLoadFinished = false;
                try {
                    JSONObject document = new JSONObject();
                    document.put("docid", content.id);
                    document.put("title", content.title);
                    document.put("source", content.source);
                    document.put("date", content.date + " " + TimeUtil.getTimeZone());
                    document.put("is_up", content.isUp);
                    document.put("up", content.up);
                    document.put("is_down", content.isDown);
                    document.put("down", content.down);

                    mContentBuilder.append("\"document\":");
                    mContentBuilder.append(document);
                    mbLastHtmlLoadFinished = false;
                } catch (JSONException e) {
                    // ignore
                }
            } else {
                mbEmptyTitle = true;
            }
        } else {// full content is not empty
            mbEmptyTitle = false;
            mbLastHtmlLoadFinished = true;
            mContentBuilder.append("\"document\":");
            // Vote fields are spliced ahead of the cleaned JSON by dropping its leading brace.
            // Example: {"title":"a"} with up 3 becomes
            // {"is_up":false,"up":3,"is_down":false,"down":0,"title":"a"}.
            String builder = "{\"is_up\":" + content.isUp + ",\"up\":" + content.up + ",\"is_down\":" + content.isDown + ",\"down\":" + content.down + ",";
            if (firstContentWithoutImg != null) {
                builder = builder + firstContentWithoutImg.substring(1);
            }
            mContentBuilder.append(builder);
        }
        mContentBuilder.append("}");
        mContent = mContentBuilder.toString();

        try {
            if (TextUtils.isEmpty(mContent)) {
                mWebView.loadUrl("about:blank");
            } else {
                // Content, bottom ad, night mode and folding-screen data are all queued until the
                // page has loaded, in that order, so the page gets its data before style updates.
                String js = "javascript:window.wellatro && window.wellatro.HB_SetContentData && window.wellatro.HB_SetContentData(" + mContent
                        + ");void(0);";
                mWebView.runJavaScriptAfterPageLoaded(js);
                mContentLoadFinish = true;
                _setBottomAd();
                mWebView.runJavaScriptAfterPageLoaded("javascript:window.wellatro && window.wellatro.HB_setNightMode && window.wellatro.HB_setNightMode(" + NightModeConfig.getInstance().getNightMode() + ");void(0);");
                setFirstFoldingScreen();
                // The timer restarts once content is queued, so later measurements count from
                // injection.
                mWebViewContext.startLoadingTime = System.currentTimeMillis();
                mWebViewContext.webView.dismissLoading();
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    // on Huawei foldable devices, pass the brand and the window width in dp to the page's js
    public final void setFirstFoldingScreen(){
        String foldableBrand = "";
        int windowWidthDp = 0;
        if (HuaweiScreenUtils.isHwFoldableDevice()){
            foldableBrand = HuaweiScreenUtils.HW_BRAND;
            windowWidthDp = DensityUtil.getScreenWidthDp();
        }
        // Runs only when the foldable check returned a brand and the width in dp is positive; on
        // other devices nothing is sent.
        if (!TextUtils.isEmpty(foldableBrand) && mWebView!= null && windowWidthDp >0){
            final String js = "javascript:window.wellatro && window.wellatro.HB_setFirstFoldingScreen && window.wellatro.HB_setFirstFoldingScreen('"+ foldableBrand + "'," + windowWidthDp  + ");void(0);";
            mWebView.runJavaScriptAfterPageLoaded(js);
        }
    }

    /**
     * Push fields are added only when the bound activity is still alive and was opened from a
     * push; the push id is added only if it is non-empty.
     */
    public final void insertPushParameter() {
        if (mActivity != null && mActivity.get() != null && mActivity.get().isFromPush()) {
            mContentBuilder.append("\"fromPush\":\"1\",");

            if (!TextUtils.isEmpty(mContentView.mPushId)) {
                mContentBuilder.append("\"pushId\":\"" + mContentView.mPushId + "\",");
            }
        }
    }

    /**
     * Returns the input unchanged when it is empty or is not valid JSON. Otherwise it returns the
     * JSON re-serialized after handleInvalidPair.
     */
    public final String compatJsContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return content;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(content);
                handleInvalidPair(jsonObject);
                return jsonObject.toString();
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
            return content;
        }
    }

    /**
     * Walks the object recursively. A string that looks like embedded JSON, raw or URL-encoded, is
     * URL-decoded and stored as "Base64|" plus its Base64 form. Any other string containing % has
     * it escaped. Example: "50%" becomes "50%25".
     */
    public final void handleInvalidPair(JSONObject jsonObject) throws JSONException {
        if (null == jsonObject) {
            return;
        }
        Iterator<String> jsonIterator = jsonObject.keys();
        while (jsonIterator.hasNext()) {
            String key = jsonIterator.next();
            Object obj = jsonObject.opt(key);
            if (obj instanceof String) {
                String value = (String) obj;
                if ((value.contains("%7B%22") || value.contains("{\""))) {

                    String base64Value = Base64.encodeToString(URLDecoder.decode(value).getBytes(), Base64.NO_WRAP);
                    jsonObject.put(key, "Base64|" + base64Value);
                } else {
                    if (value.contains("%")) {
                        value = value.replace("%", "%25");
                        jsonObject.put(key, value);
                    }
                }
            } else if (obj instanceof JSONObject) {
                handleInvalidPair((JSONObject) obj);
            } else if (obj instanceof JSONArray) {
                handleInvalidPairForJsonArray((JSONArray) obj);
            }
        }
    }

    /**
     * Only nested objects and arrays are walked; plain strings held directly in an array are left
     * unchanged.
     */
    public final void handleInvalidPairForJsonArray(JSONArray jsonArray) throws JSONException {
        if (null == jsonArray || jsonArray.length() == 0) {
            return;
        }

        for (int i = 0; i <= jsonArray.length() - 1; i++) {
            Object obj = jsonArray.get(i);
            if (obj instanceof JSONObject) {
                handleInvalidPair((JSONObject) obj);
            } else if (obj instanceof JSONArray) {
                handleInvalidPairForJsonArray((JSONArray) obj);
            }
        }
    }

    /**
     * Queues arbitrary script until the page has loaded; nothing happens once the WebView is null.
     */
    public void loadJs(String text) {
        if (mWebView != null) {
            mWebView.runJavaScriptAfterPageLoaded(text);
        }
    }

    /**
     * Here isFast is always passed false, so only the image-download setting decides no_image.
     */
    public final void insertNoImageParameter(boolean isFast, boolean hasImages) {
        if (isFast) {
            if (!hasImages && !ImageUtil.shouldDownloadImage()) {
                mContentBuilder.append("\"no_image\":true,");
            } else {
                mContentBuilder.append("\"no_image\":false,");
            }
        } else {

            if (!ImageUtil.shouldDownloadImage()) {
                mContentBuilder.append("\"no_image\":true,");
            } else {
                mContentBuilder.append("\"no_image\":false,");
            }
        }

    }

    /**
     * The "net" key is omitted when the connection type is null.
     */
    public final void insertNetworkParameter() {
        if (NetworkUtil.getNetworkConnectionType() != null) {
            mContentBuilder.append("\"net\":\"" + NetworkUtil.getNetworkConnectionType() + "\",");
        }
    }

    /**
     * Despite the name, this writes the style key: "f-" plus font index + 1, plus " night" in
     * night mode. Example: index 2 at night gives "f-3 night".
     */
    public final void insertNightModeParameter() {
        int fontIndex = FontUtil.getFontSize();
        mContentBuilder.append("\"style\":\"f-");
        mContentBuilder.append(fontIndex + 1);
        if (NightModeConfig.getInstance().getNightMode()) {
            mContentBuilder.append(" night");
        }
        mContentBuilder.append("\",");
    }

    /**
     * A prefetched copy stored under the card id is preferred. It loads with the card URL as base
     * so relative links resolve, and with a local history URL. Without a copy, the URL from
     * constructUrl is fetched.
     */
    public final void loadOriginalContent() {
        if (mCard != null && !TextUtils.isEmpty(mCard.url)) {
            String url = constructUrl();

            // Check cache firstly
            String content = HipuDBUtil.readOneWebContent(mCard.id);
            if (TextUtils.isEmpty(content)) {
                mWebView.loadUrl(url);
            } else {
                String localUrl = "http://newsapp.example/n/" + mCard.id + "/?=android";
                mWebView.loadDataWithBaseURL(mCard.url, content, "text/html", null, localUrl);
                if (logEnabled) {
                    Log.e(TAG, "hit web prefetch cache");
                }
            }
        }
    }

    /**
     * Media types 1 and 2 show the bar while their external page loads.
     */
    public final void postShowPage() {
        if (mProgressBar != null) {
            switch (mCard.mediaType) {
                case 1:
                case 2:
                    mProgressBar.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Cards with insightOutside 1 get their raw URL. Otherwise a session id may go into the query,
     * and display flags follow in the fragment after "#".
     */
    @NonNull
    public final String constructUrl() {
        String url = mCard.url;

        if (mCard.insightOutside == 1) {
            return url;
        }
        if (mCard.cTypeIs("listquestion") || mCard.mediaType == 4) {
            String sid = GlobalDataCache.getInstance().getCookie();
            if (sid != null) {
                // The "JSESSIONID=" prefix, 11 characters, is stripped so only the id value is
                // sent.
                if (sid.startsWith("JSESSIONID=")) {
                    url += "?sid=" + sid.substring(11);
                } else {
                    url += "?sid=" + sid;
                }
            }
        }

        url += "#wellatro_fs=" + (FontUtil.getFontSize() + 1);
        if (NightModeConfig.getInstance().getNightMode()) {
            url += "&wellatro_night=1";
        }

        if (!ImageUtil.shouldDownloadImage()) {
            url += "&wellatro_noimg=true";
        }
        if (FeedUiController.getInstance().isCurApplyNewTheme()) {
            url += "&newuitest_nov_bucketid=" + ExperimentManager.getInstance().getExperiment(NewUiTestNovExperiment.class).getNewUiTestNov();
        }

        String networkType = NetworkUtil.getNetworkType();
        if (networkType != null && "wifi".equals(networkType)) {
            url += "&wellatro_wifi=true";
        } else {
            url += "&wellatro_wifi=false";
        }
        if (mCard.cTypeIs("yesnoquestion")) {
            if (HipuDBUtil.isQuestionVoted(mCard.id)) {
                url += "&wellatro_voted=true";
            }
            // The timestamp makes every yes/no question URL unique, so each open fetches fresh
            // vote state.
            url += "&t=" + System.currentTimeMillis();
        }
        if (mCard instanceof News) {
            News news = (News) mCard;

            if (news.displayType == 3) {
                // Screen height in scaled-density units, with a 540 fallback, less 60 and 45.
                // Example: 2340 px at scale 3 gives 780 - 60 - 45 = 675.
                int height = (int) (DensityUtil.getScreenHeight() / DensityUtil.getScaledDensity());
                if (height < 1) {
                    height = 540;
                }
                height = height - 60;
                url += "&wellatro_height=" + ( height - 45);
            }
        }

        if (mCard instanceof PictureGalleryCard) {
            url += "&wellatro_new_gallery=1";
        }
        return url;
    }

    /**
     * Normal pages get HB_setFontSize without the night suffix; other pages get i_style with "
     * night" appended in night mode.
     */
    public void updateFontSize() {
        String style = "f-" + (FontUtil.getFontSize() + 1);
        if (isNormalNews(mCard)) {
            mWebView.loadUrl("javascript:window.wellatro && window.wellatro.HB_setFontSize('" + style + "');void(0);");
        } else {
            if (NightModeConfig.getInstance().getNightMode()) {
                style = style + " night";
            }
            mWebView.loadUrl("javascript:i_style('" + style + "');void(0)");
        }
    }

    /**
     * Retries only when online: clears the cache, forces no-cache mode (onBind restores it for a
     * new card), reloads and reports the click. When offline, a fixed prompt is shown.
     */
    @Override
    public void onClick(View view) {
        // click to reload
        if (NetworkUtil.isNetworkAvailable()) {
            mWebView.clearCache(true);
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            updateTheNewsContent();
            ReportProxy.logEventWithParam(mWebView.getContext(), "WebViewFailed", "click", "true");
            ContentValues values = new ContentValues();
            values.put("click", "true");
            YdReportHelper.reportSimpleActionWithContentValues(3041, values);
        } else {
            CustomizedToastUtil.showPrompt("没有网络连接", false);
        }
    }

    /**
     * If loading has not finished, both durations are the time elapsed so far. Success is true
     * only when onPageFinished recorded a duration.
     */
    public WebPageData getWebPageLoadData() {
        long pageDuration = pageLoadDuration;
        if(pageDuration == 0) {
            pageDuration = System.currentTimeMillis() - mWebViewContext.startLoadingTime;
        }
        long jsDuration = mWebViewContext.jsLoadDuration;
        if(jsDuration == 0) {
            jsDuration = System.currentTimeMillis() - mWebViewContext.startLoadingTime;
        }
        WebPageData result = new WebPageData(pageLoadDuration != 0, jsDuration, pageDuration);
        return result;
    }

    public void setProgressBar(ProgressBar progressBar) {
        mProgressBar = progressBar;
    }

    /**
     * The video report is requested before the view is torn down. EventBus unregistration pairs
     * with the registration in the constructor.
     */
    public void onDestroy() {
        if (mWebView != null) {
            reportEmbededViedeoIfNeed();
            mWebView.onDestroyView();
            try {
                mWebView.onDestroy();
            } catch (Exception e) {
                // do nothing
            }
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * On a configuration change, normal article pages receive the new window width in dp.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventComming(IBaseEvent event) {
        if (event instanceof ConfigurationChangedEvent && isNormalNews(mCard)) {
            mWebView.loadUrl("javascript:window.wellatro && window.wellatro.HB_setFoldingScreen('" + DensityUtil.getScreenWidthDp() + "');void(0);");
        }
    }

    /**
     * Downloads are ignored when the client disables them. Only URLs whose host ends with one
     * allowed domain are downloaded; others show a prompt.
     */
    public final DownloadListener mDownloadListener = new DownloadListener() {
        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {

            if (mWebViewClient.isDownloadDisabled()){
                return;
            }

            try {
                URL urlStrure = new URL(url);
                String host = urlStrure.getHost();
                if (host.endsWith("zhihu.com")) {
                    downloadFile(url, mimeType);
                } else {
                    CustomizedToastUtil.showPrompt(2131888344, false);
                }
            } catch (MalformedURLException e) {
                LogUtils.printStackTrace(e);
            }
        }

        // Each started download's id is recorded in CacheUtil.
        public final void downloadFile(String url, String mimeType) {
            if (mWebView == null) {
                return;
            }
            Context context = mWebView.getContext();
            DownloadUtil.downloadFile(context, url, mimeType, true, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownload(long id) {
                    CacheUtil.addDownloadId(id);
                }
            }, context.getResources().getString(2131886284));
        }
    };

    /**
     * The page hook returns a JSON array of played embedded videos. An empty or "null" result
     * means nothing to report; otherwise each entry becomes one report with its URL, index and
     * duration.
     */
    public final void reportEmbededViedeoIfNeed(){
        mWebView.evaluateJavascript("javascript:window.wellatro.webviewCloseOfflineLog();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String json) {
                LogUtils.e("----json----", json);
                if(TextUtils.isEmpty(json) || "null".equals(json)) {
                    return;
                }
                Type type = new TypeToken<ArrayList<VideoReportInfo>>(){}.getType();
                List<VideoReportInfo> videoReportInfoList = (List<VideoReportInfo>) JsonUtil.fromJson(json, type);
                if(null != videoReportInfoList && !videoReportInfoList.isEmpty()) {
                    for (VideoReportInfo videoReportInfo : videoReportInfoList) {
                        new Report.Builder(3143).page(34).sourceDocId(mCard.docid).url(videoReportInfo.url).cType("video").extraParams("timeStamp", System.currentTimeMillis())
                                .extraParams("action_id", videoReportInfo.index).extraParams("duration", videoReportInfo.duration)
                                .submit();
                    }
                }
            }
        });
    }

    @Keep
    public static class VideoReportInfo {
        public long duration;
        public int index;
        public String url;

        private VideoReportInfo() {
        }
    }

    /**
     * Returns false for every card, so onBind always turns local resource use off on the client.
     */
    public static boolean shouldUseLocalWebViewResource(Card card) {
        return false;
    }

    /**
     * Immutable snapshot of load timing and success returned by getWebPageLoadData.
     */
    public static class WebPageData{
        public WebPageData(boolean pageLoadSuccessful, long jsLoadDuration, long pageLoadDuration) {
            this.pageLoadSuccessful = pageLoadSuccessful;
            this.jsLoadDuration = jsLoadDuration;
            this.pageLoadDuration = pageLoadDuration;
        }
        public final boolean pageLoadSuccessful;
        public final long jsLoadDuration;
        public final long pageLoadDuration;
    }
}
