/*
 * Shows a news document in a list whose WEB_VIEW card renders the article in a WebView held by a
 * WebViewHolder from the adapter. The methods that delegate to that holder re-fetch it through
 * ensureWebHolder and do nothing, or return 0 or false, when there is none. setActivity must run
 * first because it creates the layout manager that switchContent uses; setNewsData then binds the
 * document to the web-view card. saveCurrentScroll writes scrollOffset and the DataCenter scroll
 * records, which switchContent and restoreScrollPosition read back.
 */
package com.jalrelia.wellatro.ui.widgets;

import android.content.Context;
import android.os.Build;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.jalrelia.wellatro.R;
import com.jalrelia.wellatro.ui.comment.HipuBasedCommentActivity;
import com.jalrelia.wellatro.ui.content.NewsActivity;
import com.maa.android.agent.instrumentation.Instrumented;
import com.mato.sdk.instrumentation.WebviewInstrumentation;

import java.util.HashMap;

import com.wellatro.news.util.LogUtils;
import unnamed.CardData;
import unnamed.CardItem;
import unnamed.DataCenter;
import unnamed.NewsDocument;
import unnamed.NewsLayoutManager;
import unnamed.ScrollRecord;
import unnamed.WebViewCard;
import unnamed.WebViewHolder;

@Instrumented
public class NewsContentRecyclerView extends CommentRecyclerView {

    private static final String TAG2 = NewsContentRecyclerView.class.getSimpleName();
    private NewsDocument newsItem;
    private int scrollOffset = 0;
    private WebViewHolder webHolder;
    private NewsActivity.PageType pageType;
    private HipuBasedCommentActivity activity2;
    private LinearLayoutManager layoutManager;
    private int actionBarHeight;
    private ProgressBar progressBar;

    public NewsContentRecyclerView(Context context) {
        super(context);
    }

    public NewsContentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsContentRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private boolean ensureWebHolder() {
        // Re-reads the holder from the adapter on every call, so the field follows whatever holder
        // the adapter has now, including null.
        webHolder = adapter.getWebViewHolder();
        return webHolder != null;
    }

    private boolean isAtLastItem() {
        return layoutManager.k() == adapter.a()-1;
    }

    /**
     * Checks only the currently attached children. Any child whose id matches one of the three ids
     * in isWebCard counts.
     */
    private boolean hasWebCard() {
        boolean hasWebCard = false;
        for (int i=0; i<getChildCount(); ++i) {
            View view = getChildAt(i);
            if (view != null && isWebCard(view)) {
                hasWebCard = true;
                break;
            }
        }
        return hasWebCard;
    }

    /**
     * Only updates a record that already exists for newsId. An unknown id or a null map is
     * ignored, so no record is created here.
     */
    private void saveScrollPosition(String newsId, int scrollTop) {
        HashMap<String, ScrollRecord> rr = DataCenter.getInstance().scrollRecords;
        if (rr != null) {
            ScrollRecord r = rr.get(newsId);
            if (r != null) {
                r.scrollTop = scrollTop;
            }
        }
    }

    /**
     * Returns 0 for a null map, a null newsId or an id with no record.
     */
    private int getScrollPosition(String newsId) {
        HashMap<String, ScrollRecord> rr = DataCenter.getInstance().scrollRecords;
        if (rr != null && newsId != null) {
            ScrollRecord r = rr.get(newsId);
            return r == null ? 0 : r.scrollTop;
        }
        else
            return 0;
    }

    private boolean isWebCard(View view) {
        int viewId = view.getId();
        return viewId == R.id.comment_view_webview ||
               viewId == R.id.joke_card ||
               viewId == R.id.beauty_card;
    }

    @Override
    public void setActivity(final HipuBasedCommentActivity activity2, NewsActivity.PageType pageType) {
        this.activity2 = activity2;
        super.setActivity(activity2, pageType);
        // News pages get a NewsLayoutManager and every other page type a LinearLayoutManager. The
        // field stays null until this runs, and switchContent and isAtLastItem depend on it.
        if (pageType == NewsActivity.PageType.News)
            layoutManager = new NewsLayoutManager(activity2);
        else
            layoutManager = new LinearLayoutManager(activity2);
        setLayoutManager(layoutManager);
        this.pageType = pageType;
        // Sum of the two dimensions, in pixels. saveCurrentScroll adds it when the web card is
        // mostly scrolled past.
        actionBarHeight = (int)(getResources().getDimension(R.dimen.comment_view_thumb_action_height) +
                getResources().getDimension(R.dimen.comment_view_thumb_action_extra_padding));
    }

    public void loadUrl(String realUrl) {
        if (!ensureWebHolder())
            return;
        WebView webView = webHolder.webView;
        // A non-null web view is loaded through WebviewInstrumentation.loadUrl.
        if(!(webView instanceof WebView)){ webView.loadUrl(realUrl); }else{ WebviewInstrumentation.loadUrl((WebView)webView, realUrl); }
    }

    public long getJsLoadDuration() {
        return ensureWebHolder() ? webHolder.getJsLoadDuration() : 0;
    }

    public long getPageLoadDuration() {
        return ensureWebHolder() ? webHolder.getPageLoadDuration() : 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The page is replaced with about:blank before destroy. Both references are then cleared
        // so later calls find no view. Any exception is logged, and the remaining teardown steps
        // are skipped.
        if (webHolder != null && webHolder.webView != null) {
            try {
                WebView w = webHolder.webView;
                if(!(w instanceof WebView)){ w.loadUrl("about:blank"); }else{ WebviewInstrumentation.loadUrl((WebView)w, "about:blank"); }
                webHolder.webView.destroy();
                webHolder.webView = null;
                webHolder = null;
            }
            catch (Exception e) {
                LogUtils.w(TAG2, "Destroy webview failed.");
            }
        }
    }

    public void pauseMedia() {
        if (ensureWebHolder())
            webHolder.pauseMedia();
    }

    public void stopMedia() {
        if (ensureWebHolder())
            webHolder.stopMedia();
    }

    public void pauseWebView() {
        if (ensureWebHolder()) {
            try {
                if (webHolder != null && webHolder.webView != null) {
                    // WebView.onPause exists from Honeycomb on, so older versions skip the call.
                    // Exceptions are swallowed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                        webHolder.webView.onPause();
                }
            } catch (Exception ignored) {
            }
        }
    }

    public void setNewsData(String channelId, NewsDocument item, String viaTag, final String viaAlg, NewsActivity parent,
                            boolean allowUserScript, boolean enablePrefetchSetting, NewsActivity.PageType pageType) {
        super.setNewsData(item, viaTag, pageType);

        updateTitle(pageType, item);

        newsItem = item;
        ensureWebHolder();
        if (adapter != null) {
            // The progress bar reaches the adapter only if setWebViewProgressBar ran before this
            // call; otherwise null is passed.
            adapter.setProgressBar(progressBar);

            // Binds only the first WEB_VIEW card and returns right after. When the adapter is null
            // nothing is bound, though the item and the holder are still stored.
            for (int i=0; i<adapter.a(); ++i) {
                CardItem cardInfo = adapter.getCardInfo(i);
                if (cardInfo.type == CardData.CardType.WEB_VIEW) {
                    ((WebViewCard) cardInfo.data).bindNews(item, channelId, viaTag, viaAlg, allowUserScript, enablePrefetchSetting);
                    adapter.d();
                    if (layoutManager instanceof NewsLayoutManager) {
                        ((NewsLayoutManager) layoutManager).onContentChanged();
                    }
                    return;
                }
            }
        }
    }

    public void setWebViewProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void switchContent() {
        int scroll;
        c();
        // When a web card is attached and isAtLastItem is false, the current scroll is saved and
        // ignoreScroll is set before the layout manager is sent to the adapter's switch target.
        // Otherwise a non-zero scrollOffset is re-applied by scrollBy 10 ms later.
        if (hasWebCard() && isAtLastItem() == false) {
            saveCurrentScroll();
            scroll = adapter.getSwitchTargetPosition();
            ignoreScroll = true;
            layoutManager.a(scroll, 0);
        }
        else {
            layoutManager.c(0);
            if (scrollOffset != 0) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollBy(0, scrollOffset);
                    }
                }, 10);
            }
        }
    }

    public void resumeWebView() {
        if (ensureWebHolder()) {
            try {
                if (webHolder != null && webHolder.webView != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                        webHolder.webView.onResume();
                }
            } catch (Exception ignored) {
            }
        }
    }

    public void playMedia() {
        if (ensureWebHolder())
            webHolder.playMedia();
    }

    public void stopLoading() {
        if (ensureWebHolder())
            webHolder.stopLoading();
    }

    public boolean isPlaying() {
        return ensureWebHolder() ? webHolder.isPlaying() : false;
    }

    // Records how far the article card is scrolled so the position can be restored later
    public void saveCurrentScroll() {
        ensureWebHolder();
        // Only the first attached web card is measured, and only when it is taller than this view;
        // otherwise scrollOffset keeps its earlier value. Example with a 1000 px view and a 3000
        // px card: top -500 gives bottom 2500, above 700, so scrollOffset is 500. Top -2400 gives
        // bottom 600, so scrollOffset is 3000 - 1000 + actionBarHeight.
        for (int i=0; i<getChildCount(); ++i) {
            View v = getChildAt(i);
            if (v != null && isWebCard(v)) {
                int height = v.getHeight();
                int displayH = getHeight();
                if (height > displayH) {
                    if (v.getBottom() > displayH * 0.7)
                        scrollOffset = -v.getTop();
                    else
                        scrollOffset = height - displayH + actionBarHeight;
                    if (newsItem != null)
                        saveScrollPosition(newsItem.docId, scrollOffset);
                }
                break;
            }
        }
    }

    public void restoreScrollPosition() {
        if (newsItem != null) {
            // scrollBy is relative, so the stored offset is reached only when starting from the
            // top of the list. The scroll runs 50 ms later through the view's queue, and a stored
            // 0 or a missing record scrolls nothing.
            final int position = getScrollPosition(newsItem.docId);
            if (position > 0) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.e(TAG2, "Scroll to last position:" + position);
                        scrollBy(0, position);
                    }
                }, 50);
            }
        }
    }


    public void muteAndReset() {
        // Loads about:blank into the current web view and swallows any error, then stops loading
        // and calls a(0). It zeroes scrollOffset last, so a later switchContent has no old offset
        // to re-apply.
        adapter.b(true);
        if (webHolder != null) {
            try {
                if (webHolder != null && webHolder.webView != null) {
                    LogUtils.d(TAG2, "Mute video sound.");
                    WebView w = webHolder.webView;
                    if(!(w instanceof WebView)){ w.loadUrl("about:blank"); }else{ WebviewInstrumentation.loadUrl((WebView)w, "about:blank"); }
                }
            } catch (Exception ignored) {
            }
        }
        stopLoading();
        a(0);
        LogUtils.d(TAG2, "mScrollTop = " + scrollOffset);
        scrollOffset = 0;
    }
}
