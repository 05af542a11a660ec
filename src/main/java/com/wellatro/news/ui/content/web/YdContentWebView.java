package com.wellatro.news.ui.content.web;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.ui.content.ObservableWebView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The web view of articles and web pages: it remembers the url it opened first and last, runs
 * script only once the page has loaded (queueing what comes earlier), shows a loading view until
 * then, takes the content height and scroll position that a page reports about itself (telling
 * when it scrolled to its end), and reloads through its listener when asked to.
 */
public class YdContentWebView extends ObservableWebView {

    public interface ReloadUrlListener {
        /** @return true when the listener reloaded the page itself */
        boolean reloadUrl();

        void onWebContentSizeChange();
    }

    public interface WebViewScrollToEndCallback {
        void onScrollToLast();
    }

    private final List<String> pendingScripts = new ArrayList<>();
    private boolean pageLoaded;
    private String openedOriginalUrl;
    private String openedUrl;
    private View loadingView;
    private ReloadUrlListener reloadUrlListener;
    private WebViewScrollToEndCallback scrollToEndCallback;
    private boolean needReload;
    private boolean isHybridAdPage;
    private boolean longPressImage = true;
    private boolean scrollByDisabled;
    private boolean canMoveHorizontal = true;
    private long loadStartTime;
    /** How long the last page took from loadUrl to onPageLoadFinished, in ms. */
    public long lastPageLoadDuration;

    public YdContentWebView(Context context) {
        super(context);
    }

    public YdContentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YdContentWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void loadUrl(String url) {
        if (url != null && !url.startsWith("javascript:")) {
            if (openedOriginalUrl == null) {
                openedOriginalUrl = url;
            }
            openedUrl = url;
            pageLoaded = false;
            loadStartTime = SystemClock.elapsedRealtime();
            if (loadingView != null) {
                loadingView.setVisibility(VISIBLE);
            }
        }
        super.loadUrl(url);
    }

    public String getOpenedOriginalUrl() {
        return openedOriginalUrl;
    }

    public String getOpenedUrl() {
        return openedUrl;
    }

    public void setUrlStr(String url) {
        openedUrl = url;
    }

    /** The opened url, or null when there is none or it is not a url. */
    public URL getURL() {
        if (openedUrl == null) {
            return null;
        }
        try {
            return new URL(openedUrl);
        } catch (MalformedURLException e) {
            return null;
        }
    }

    public void loadJavascript(String script) {
        if (script == null) {
            return;
        }
        super.loadUrl(script.startsWith("javascript:") ? script : "javascript:" + script);
    }

    /** Runs the script now when the page has loaded, else once it has. */
    public void runJavaScriptAfterPageLoaded(String script) {
        if (pageLoaded) {
            loadJavascript(script);
        } else {
            pendingScripts.add(script);
        }
    }

    public void onPageLoadFinished() {
        pageLoaded = true;
        if (loadStartTime > 0) {
            lastPageLoadDuration = SystemClock.elapsedRealtime() - loadStartTime;
        }
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
        }
        List<String> scripts = new ArrayList<>(pendingScripts);
        pendingScripts.clear();
        for (String script : scripts) {
            loadJavascript(script);
        }
    }

    /** Keeps the load time of the page, see lastPageLoadDuration; 0 while it is still loading. */
    public void savePagePerformanceData() {
        if (!pageLoaded) {
            lastPageLoadDuration = 0;
        }
    }

    /** The host of the opened url, or null. */
    public String getHost() {
        URL url = getURL();
        return url == null ? null : url.getHost();
    }

    /** Hides the loading view before the page has finished (when its first screen is ready). */
    public void dismissLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
        }
    }

    /** The view shown while a page loads; null shows none. */
    public void setLoadingView(View view) {
        loadingView = view;
        if (loadingView != null) {
            loadingView.setVisibility(pageLoaded ? GONE : VISIBLE);
        }
    }

    public void setReloadUrlListener(ReloadUrlListener listener) {
        reloadUrlListener = listener;
    }

    public void setWebViewScrollToEndCallback(WebViewScrollToEndCallback callback) {
        scrollToEndCallback = callback;
    }

    /** The page is reloaded the next time the view is shown. */
    public void setNeedReload(boolean needReload) {
        this.needReload = needReload;
    }

    /** A hybrid ad page is built by its listener, which also reloads it. */
    public void setIsHybridAdPage(boolean isHybridAdPage) {
        this.isHybridAdPage = isHybridAdPage;
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE && needReload) {
            needReload = false;
            boolean handled = reloadUrlListener != null && reloadUrlListener.reloadUrl();
            if (!handled && !isHybridAdPage) {
                reload();
            }
        }
    }

    /** The content height the page reports about itself (it scrolls inside itself). */
    @Override
    public void setWebViewContentHeight(int height) {
        super.setWebViewContentHeight(height);
        if (reloadUrlListener != null) {
            reloadUrlListener.onWebContentSizeChange();
        }
        checkScrolledToEnd();
    }

    @Override
    public void setWebViewContentScrollY(int scrollY) {
        super.setWebViewContentScrollY(scrollY);
        checkScrolledToEnd();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        checkScrolledToEnd();
    }

    private void checkScrolledToEnd() {
        if (scrollToEndCallback == null) {
            return;
        }
        int contentHeight = webViewContentHeight > 0 ? webViewContentHeight : computeVerticalScrollRange();
        if (contentHeight > 0 && getWebViewContentScrollY() + getHeight() >= contentHeight) {
            scrollToEndCallback.onScrollToLast();
        }
    }

    /** Scrolls the page to y. */
    public void aotoScroll(int y) {
        scrollTo(getScrollX(), y);
    }

    public void disableScrollBy() {
        scrollByDisabled = true;
    }

    @Override
    public void scrollBy(int x, int y) {
        if (!scrollByDisabled) {
            super.scrollBy(x, y);
        }
    }

    public void setCanMoveHorizontal(boolean canMoveHorizontal) {
        this.canMoveHorizontal = canMoveHorizontal;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(canMoveHorizontal ? x : 0, y);
    }

    /** Whether a long press on an image gets the web view's own handling. */
    public void setLongPressImage(boolean enabled) {
        longPressImage = enabled;
    }

    @Override
    public boolean performLongClick() {
        HitTestResult result = getHitTestResult();
        if (!longPressImage && result != null
                && (result.getType() == HitTestResult.IMAGE_TYPE || result.getType() == HitTestResult.SRC_IMAGE_ANCHOR_TYPE)) {
            return true;
        }
        return super.performLongClick();
    }

    /** Stops the page when its screen part goes away; scripts still waiting are dropped. */
    public void onDestroyView() {
        pendingScripts.clear();
        stopLoading();
    }

    public void onDestroy() {
        onDestroyView();
        loadingView = null;
        reloadUrlListener = null;
        scrollToEndCallback = null;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        destroy();
    }
}
