/*
 * Hosts an article page as a scrolling layout that stacks a web view with the article body above a
 * recycler list of comments and related items, and serves as the View side of the news-related
 * presenter contract. setWebAndListView wires the two children first; setNewsData then binds a
 * card. It builds the hybrid page URL from the push or deeplink origin, creates the WebViewCard on
 * first use, configures the list adapter and decides whether comments load at once or on the first
 * scroll to comments. Native events such as payment, channel booking, channel list changes and
 * night mode are forwarded into the page as javascript: URLs. Touch, scroll and lifecycle
 * callbacks feed a throttled visibility tracker and card exposure reporting, and attach/detach and
 * resume/pause register and release the listeners and reporters.
 */
package com.wellatro.news.ui.content;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SafeLinearLayoutManager;
import androidx.core.widget.YdScrollContentLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.Comment;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.ReadDocItem;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.event.ui.RecyclerViewOutOfScreenEvent;
import com.wellatro.news.event.ui.StopLoadingEvent;
import com.wellatro.news.event.ui.ToggleNewsActivityWemediaToolbarEvent;
import com.wellatro.news.excitationv2.manager.RedEnvelopeManager;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.NewsToHotNewsExperiment;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.report.card.CardExposeReporter;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.comment.NewsContentListAdapter;
import com.wellatro.news.ui.comment.card.InsightSubscribeCard;
import com.wellatro.news.ui.comment.card.VideoContentEmbedHolder;
import com.wellatro.news.ui.comment.data.CommentViewItem;
import com.wellatro.news.ui.content.web.WebViewCard;
import com.wellatro.news.ui.content.web.YdContentWebView;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.newsmain.NewsRelatedContract;
import com.wellatro.news.ui.pay.PaySuccessEvent;
import com.wellatro.news.ui.widgets.listview.CommentRecyclerView;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.ItemExposeUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;
import com.wellatro.report.ReportProxy;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Scroll host whose base layout owns mWebView and mListView; this subclass adds card binding, the
 * web-page bridge and exposure tracking on top of the base scroll and switch behaviour.
 */
public class NewsContentView extends YdScrollContentLayout implements NewsRelatedContract.View, CardExposeReporter.IRxOnTimeReport {
    public NewsActivity.ArticleBottomListener mArticleBottomListener;
    public boolean mbUseTestData;
    public int mContentType;
    public CommentRecyclerView mCommentRecyclerView;
    public NewsRelatedContract.Presenter mPresenter;
    public boolean mbNightMode;
    @Nullable
    public WebViewCard mWebViewCard;
    public BroadcastReceiver mNightModeReceiver;
    /**
     * Set the first time switchToListView fetches ads and comments, so later switches only scroll
     * to the comments; onShowNextItem clears it for the next article.
     */
    public boolean mbShowCommentListBefore;
    public int mThumbActionViewHeight;
    public Card mCard;
    public ProgressBar mProgressBar;
    public int mScrollTop;
    public PushMeta pushMeta;
    public String mPushId;
    /**
     * When set before setNewsData, comments are fetched at bind time with the forced flag instead
     * of waiting for a scroll.
     */
    public boolean mbShouldScrollToComment;
    /**
     * Set by listViewSwitchToComment and consumed by onScrollFinish, which then calls
     * onSwitchToCommentFinish once with the visible items.
     */
    public boolean isSwitchingToComment;
    public OnItemVisibilityChange onItemVisibilityChange;
    public OnSwitchToListViewFinish onSwitchToCommentFinish;
    /**
     * Captured when timeObservable is subscribed; each value pushed through it restarts the 100 ms
     * throttle window in findAllVisibleItemPosition.
     */
    public ObservableEmitter<Long> timeEmitter;
    public Observable<Long> timeObservable;
    public Card.PageType mPageType;
    /**
     * Guards sendViewLogForWebView so the page's 'view' log call is queued once per instance.
     */
    public boolean hasSendViewLog = false;
    /**
     * Page that showLoadingContentFailed loads when the web view is blank; setNewsData swaps in a
     * push or deeplink variant of it.
     */
    public String mMainPageUrl = "http://m.news-portal.example/hybrid/main/article";
    public boolean mIsFromPush;
    public String presetId;
    public boolean mIsFromDeeplink;

    /**
     * Given to the list adapter in setNewsData; the ad JSON the adapter delivers is handed to the
     * web page card, and is dropped if no card exists yet.
     */
    public final FetchH5BottomAdListener mFetchH5BottomAdListener = new FetchH5BottomAdListener() {
        @Override
        public void fetchAdFinish(String jsonString) {
            if (mWebViewCard != null) {
                mWebViewCard.setH5BottomAd(jsonString);
            }
        }
    };

    @Override
    public void setPresenter(NewsRelatedContract.Presenter presenter) {
        // Either call order works: setWebAndListView also forwards the stored presenter, so the
        // list ends up holding it whichever of the two runs first.
        mPresenter = presenter;
        if (mCommentRecyclerView != null) {
            mCommentRecyclerView.setPresenter(presenter);
        }
    }

    @Override
    public boolean isAlive() {
        // Counts as alive before any list is attached; after that it delegates to the list.
        return mCommentRecyclerView == null || mCommentRecyclerView.isAlive();
    }

    @Override
    public void updateRelated(List<CommentViewItem<Card>> list) {
        if (mCommentRecyclerView != null) {
            mCommentRecyclerView.updateRelated(list);
        }
    }

    public NewsContentView(Context context) {
        super(context);
        _init();
    }

    public NewsContentView(Context context, AttributeSet attr) {
        super(context, attr);
        _init();
    }

    public NewsContentView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        _init();
    }

    /**
     * Reads the night mode setting once at construction. The setup is skipped in the layout editor
     * preview, where the singletons and EventBus are not wanted.
     */
    public final void _init() {
        if (!isInEditMode()) {
            NightModeConfig installedConfig = NightModeConfig.getInstance();
            mbNightMode = installedConfig.getNightMode();

            // The listener keeps the previous scrollY so RecyclerViewOutOfScreenEvent fires only
            // on the move back to 0 from a positive offset: 120 then 0 posts it, 0 then 0 does
            // not. Every scroll state change asks the red envelope manager to post its event.
            setScrollListener(new ScrollListener() {
                int y;

                @Override
                public void onScrollChanged(int scrollY) {
                    if (scrollY == 0 && y > 0) {
                        EventBus.getDefault().post(new RecyclerViewOutOfScreenEvent());
                    }
                    y = scrollY;
                }

                @Override
                public void onDownMotionEvent() {

                }

                @Override
                public void onUpOrCancelMotionEvent() {

                }

                @Override
                public void onScrollStateChanged(int state) {
                    RedEnvelopeManager.Companion.getInstance().postEventBus(getContext());
                }
            });
        }
    }

    /**
     * Creates the card at most once. The URL is chosen in priority order: cards accepted by either
     * of the two Card type checks get the reboot_article URL with their docid, then push, then
     * deeplink with a non-empty presetId; in every other case null is passed.
     */
    public final void checkWebViewCard() {
        if (mWebViewCard == null && mWebView instanceof YdContentWebView) {
            String mainPageUrl = null;
            if (Card.isDuanNeiRongByWeb(mCard) || Card.isZhihu(mCard)) {
                mainPageUrl = "http://m.news-portal.example/hybrid/main/reboot_article?docid=" + mCard.docid;
            } else if (mIsFromPush) {
                // The push doc type goes into the URL only when the fold-content experiment is on
                // and the card's cType is "news"; otherwise the parameter is "unknown".
                boolean showFoldCard = ExperimentManager.getInstance().getExperiment(NewsToHotNewsExperiment.class).showFoldContent()
                        && mCard != null && "news".equals(mCard.cType);
                mainPageUrl = "http://m.news-portal.example/hybrid/main/article?frompush=true&push_doc_type=" + (showFoldCard ? pushMeta.getPushDocType() : "unknown");
            } else if (mIsFromDeeplink && !TextUtils.isEmpty(presetId)) {
                // presetId is URI-encoded so characters such as & or = inside it stay within the
                // one query parameter.
                mainPageUrl = "http://m.news-portal.example/hybrid/main/article?fromdeeplink=true&presetid=" + Uri.encode(presetId);
            }
            mWebViewCard = new WebViewCard((YdContentWebView) mWebView, this, mainPageUrl);
        }
    }

    /**
     * Calls the page's failure hook with the code as a quoted string, or with no argument when
     * code is 0; for example, code 404 yields HB_loadArticleFail("404"). If the web view has an
     * empty or about:blank URL, the main page is loaded first so the hook has a page to run in.
     */
    public void showLoadingContentFailed(int code) {
        if (mWebView == null) return;
        boolean doReload = false;
        if ("about:blank".equals(mWebView.getUrl()) || TextUtils.isEmpty(mWebView.getUrl())) {
            mWebView.loadUrl(mMainPageUrl);
            doReload = true;
        }
        final StringBuilder builder = new StringBuilder();
        builder.append("javascript:window.wellatro && window.wellatro.HB_loadArticleFail(");
        if (code != 0) {
            builder.append('\"').append(code).append('\"');
        }
        builder.append(");").append("void(0);");
        // In the reload case the script waits 500 ms and is then handed to
        // runJavaScriptAfterPageLoaded, which defers it to the newly loaded page; this path runs
        // only for a YdContentWebView. Without a reload it runs at once through loadUrl.
        if (doReload) {
            if (mWebView instanceof YdContentWebView) {
                // the page was just reloaded, so run the script once it has finished loading
                mWebView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        YdContentWebView contentWebView = (YdContentWebView) mWebView;
                        contentWebView.runJavaScriptAfterPageLoaded(builder.toString());
                    }
                }, 500);
            }
        } else {
            mWebView.loadUrl(builder.toString());
        }
    }

    public void setUseTestData(boolean useTestData) {
        mbUseTestData = useTestData;
    }

    /**
     * Hands both children to the base layout, then sets up the list. Only a CommentRecyclerView
     * receives the presenter and the scroll listener that reports exposure when the list goes
     * idle; any other RecyclerView is laid out but not tracked.
     */
    public void setWebAndListView(@Nullable YdContentWebView webView, @NonNull YdRecyclerView recyclerView, @Nullable View loadingView) {
        setWebAndListView(webView, recyclerView);
        webView.setLoadingView(loadingView);
        webView.setBackgroundColor(0);
        if (recyclerView instanceof CommentRecyclerView) {
            mCommentRecyclerView = (CommentRecyclerView) recyclerView;
            mCommentRecyclerView.setPresenter(mPresenter);
            addOnScrollListener(mCommentRecyclerView);
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Detaching the list returns its children to the recycled view pool instead of keeping
        // them attached to the layout manager.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).setRecycleChildrenOnDetach(true);
        }
        // When SafeLinearLayoutManager reports a scroll index error, it is logged and counted, and
        // the hosting screen is finished if the context is an Activity; any exception thrown by
        // finish is swallowed.
        if (layoutManager instanceof SafeLinearLayoutManager) {
            ((SafeLinearLayoutManager) recyclerView.getLayoutManager()).setScrollErrorListener(new SafeLinearLayoutManager.ScrollErrorListener() {
                @Override
                public void onError(Exception e) {
                    Log.e("NewsContentView", " catchIdxOutBounds: " + e.getMessage());
                    ReportProxy.logEvent(ContextUtil.getApplicationContext(), "catchIdxOutBounds");
                    try {
                        if (getContext() instanceof Activity) {
                            ((Activity) getContext()).finish();
                        }
                    } catch (Exception ignore) {

                    }
                }
            });
        }
    }

    /**
     * Call after setWebAndListView and setWebViewProgressBar, since this uses
     * mCommentRecyclerView, the web view card and mProgressBar. The card counts as from push when
     * pushMeta is non-null, and as from a deeplink when sourceType is 34.
     */
    public void setNewsData(Card card, String channelId, NewsActivity activity, int sourceType,
                            String presetId, String pushId, PushMeta pushMeta, MediaReportElement mediaReportElement,
                            NewsContentListAdapter.OnCollectionVideosFetchedListener listener) {
        mCard = card;
        mIsFromPush = pushMeta != null;
        this.pushMeta = pushMeta;
        mPushId = pushId;
        mIsFromDeeplink = (sourceType == 34);
        this.presetId = presetId;
        // Builds the same push or deeplink URL as checkWebViewCard, but stores it as mMainPageUrl
        // for later reloads in showLoadingContentFailed.
        if (mIsFromPush) {
            boolean showFoldCard = ExperimentManager.getInstance().getExperiment(NewsToHotNewsExperiment.class).showFoldContent()
                    && mCard != null && "news".equals(mCard.cType);
            mMainPageUrl = "http://m.news-portal.example/hybrid/main/article?frompush=true&push_doc_type=" + (showFoldCard ? pushMeta.getPushDocType() : "unknown");
        } else if (mIsFromDeeplink && !TextUtils.isEmpty(presetId)) {
            mMainPageUrl = "http://m.news-portal.example/hybrid/main/article?fromdeeplink=true&presetid=" + Uri.encode(presetId);
        }

        // Must run before the card is used, because setProgressBar and onBind both go through
        // mWebViewCard.
        checkWebViewCard();
        mWebViewCard.setProgressBar(mProgressBar);

        mWebViewCard.onBind(activity, card, channelId);

        mCommentRecyclerView.setNewsData(card, channelId, mIsFromPush);

        final NewsContentListAdapter adapter = mCommentRecyclerView.adapter;
        adapter.setUseTestData(mbUseTestData);
        adapter.setSourceType(sourceType);
        adapter.setPushId(pushId);
        adapter.setOnCollectionVideoFetchedListener(listener);
        adapter.init(card, channelId, mIsFromPush);
        adapter.setFetchShareAdListener(activity.fetchShareAdListener);
        adapter.setFetchVideoImageAdListener(activity.fetchVideoImageAdListener);
        adapter.setFetchH5BottomAdListener(mFetchH5BottomAdListener);
        adapter.setMediaReportElement(mediaReportElement);
        // Comment loading policy: cards accepted by isDuanNeiRongByWeb fetch at once. For content
        // type 0, fetching is disabled and a one-shot listener re-enables it and fetches on the
        // first scroll to comments. Any other content type keeps fetching enabled, with no fetch
        // issued here.
        if (Card.isDuanNeiRongByWeb(card)) {
            adapter.fetchComments();
        } else {// 普通方式，切换到评论时加载
            if (mContentType == 0) {
                adapter.disableFetchComment();
                setOnCommentScrollToListener(new OnCommentScrollToListener() {
                    @Override
                    public void onScrollToComment() {
                        // The listener clears itself before fetching, so a second scroll to the
                        // comments does not fetch again.
                        setOnCommentScrollToListener(null);
                        adapter.enableFetchComment();
                        adapter.fetchComments();
                    }
                });
            }
        }
        if (mArticleBottomListener != null) {
            adapter.setArticleBottomListener(mArticleBottomListener);
        }
        if (mbShouldScrollToComment) {
            adapter.fetchComments(true);
        }
        // Queued to run after the page loads; the hasSendViewLog flag limits it to the first bind.
        sendViewLogForWebView();
    }

    /**
     * Replaces mCard, then rebinds the holder for item type 72 only if that item is in the adapter
     * and its holder is on screen. An off-screen holder is not rebound here.
     */
    public void updateSubscribeCard(Card card) {
        if (card == null || mCommentRecyclerView == null || mCommentRecyclerView.getAdapter() == null) {
            return;
        }
        mCard = card;
        int position = mCommentRecyclerView.adapter.indexOf(72);
        if (position < 0) return;
        RecyclerView.ViewHolder holder = mCommentRecyclerView.findViewHolderForAdapterPosition(position);
        if (holder instanceof InsightSubscribeCard) {
            ((InsightSubscribeCard) holder).onBind(card);
        }
    }

    public void updateFontSize() {
        if (mWebViewCard != null) {
            mWebViewCard.updateFontSize();
        }
    }

    public void saveBeforeExit() {
        // Only the scroll position is saved, and only once a web view card exists.
        if (mWebViewCard != null) {
            saveScrollTop();
        }
    }

    public WebViewCard.WebPageData getWebPageLoadData() {
        // Without a card, the result is a WebPageData built from false, 0, 0.
        return mWebViewCard != null ? mWebViewCard.getWebPageLoadData() : new WebViewCard.WebPageData(false, 0, 0);
    }

    /**
     * Restores the saved scroll offset of mCard from the global visited-doc cache. It is skipped
     * below JELLY_BEAN, when there is no card, or when the saved value is below 1, so a
     * top-of-page entry never scrolls. The scroll is posted so it runs after pending layout.
     */
    public void scrollToLastPos() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return;
        }
        if (mCard == null) return;
        mLastPos = getScrollTop(mCard.id);
        if (mLastPos < 1) return;

        mWebView.post(new Runnable() {
            public void run() {
                mWebView.scrollTo(0, mLastPos);
            }

        });
    }

    public int mLastPos;

    /**
     * Returns 0 when the cache map, the docid or its entry is missing; callers treat 0 as no saved
     * position.
     */
    public final int getScrollTop(String docid) {
        GlobalDataCache cache = GlobalDataCache.getInstance();
        Map<String, ReadDocItem> mVisitedDocMap = cache.mVisitedDocMap;
        if (mVisitedDocMap == null || docid == null) {
            return 0;
        }
        ReadDocItem item = mVisitedDocMap.get(docid);
        if (item == null) {
            return 0;
        }
        return item.scrollTop;
    }

    public void saveScrollTop() {
        // Uses the web view's content scroll, not this layout's own scroll, and stores it under
        // mCard.id, so both mWebView and mCard must be set.
        int vPos = mWebView.getWebViewContentScrollY();
        saveDocScrollPos(mCard.id, vPos);
    }

    /**
     * Only updates an existing ReadDocItem; a doc that is not already in the visited map gets
     * nothing recorded, so later restores return 0 for it.
     */
    public final void saveDocScrollPos(String docid, int scrollTop) {
        GlobalDataCache cache = GlobalDataCache.getInstance();
        Map<String, ReadDocItem> mVisitedDocMap = cache.mVisitedDocMap;
        if (mVisitedDocMap == null) {
            return;
        }
        ReadDocItem item = mVisitedDocMap.get(docid);
        if (item == null) {
            return;
        }
        item.scrollTop = scrollTop;
    }

    /**
     * Prepares the view for the next article. It notifies and clears the adapter, saves the
     * outgoing doc's scroll position, returns to the web view and clears the scroll and
     * comments-shown state so the next switchToListView fetches again. Nothing is reset when there
     * is no adapter.
     */
    public void onShowNextItem() {
        if (mCommentRecyclerView.adapter == null) {
            return;
        }
        setAdapter(null);
        saveBeforeExit();
        String log = "mScrollTop = " + mScrollTop;
        switchToWebView();
        mScrollTop = 0;
        mbShowCommentListBefore = false;
    }

    public VideoContentEmbedHolder getEmbedHolder() {
        if (getAdapter() != null) {
            return getAdapter().getEmbedHolder();
        }
        return null;
    }

    /**
     * Type 0 is the ordinary style with the web body visible; any other value hides the web view
     * and its container, and setNewsData then leaves comment fetching enabled.
     */
    public void setContentType(int contentType) {        // 新闻内容样式
        mContentType = contentType;
        boolean isOrdinaryStyle = (contentType == 0);
        showWebView(isOrdinaryStyle);
    }

    public boolean isWebViewVisible() {
        return mContentType == 0;
    }

    /**
     * Sets both the base layout's web view visibility and the container frame, so the space is
     * collapsed with GONE rather than left empty.
     */
    public final void showWebView(boolean isOrdinaryStyle) {//是否显示正文
        int visible = isOrdinaryStyle ? View.VISIBLE : View.GONE;
        setWebViewVisible(isOrdinaryStyle);
        FrameLayout frameLayout = findViewById(R.id.container_webview);
        frameLayout.setVisibility(visible);
    }

    public void setShowNextLabel(boolean show) {//是否显示下一篇标签
        if (getAdapter() != null) {
            getAdapter().setShowNextLabel(show);
        }
    }

    public void setOnRecommendVideosFetchedListener(NewsContentListAdapter.OnRecommendVideosFetchedListener listener) {
        if (getAdapter() != null) {
            getAdapter().setOnRecommendVideoFetchedListener(listener);
        }
    }

    public void setOnCollectionVideosFetchedListener(NewsContentListAdapter.OnCollectionVideosFetchedListener listener) {
        if (getAdapter() != null) {
            getAdapter().setOnCollectionVideoFetchedListener(listener);
        }
    }

    public void setOnVideoHeadInvisibleListener(NewsContentListAdapter.OnVideoHeadCoveredListener listener, int offsetWhenNotSticky) {
        if (getAdapter() != null) {
            getAdapter().setOnVideoHeadInvisibleListener(listener, offsetWhenNotSticky);
        }
    }

    /**
     * Reads the list's adapter field directly, so the list must already be set by
     * setWebAndListView; the setters above return early when this is null.
     */
    public NewsContentListAdapter getAdapter() {
        return mCommentRecyclerView.adapter;
    }

    /**
     * The outgoing adapter is told it is detached before the field is replaced; only the field
     * changes, and RecyclerView.setAdapter is not called here.
     */
    public void setAdapter(NewsContentListAdapter adapter) {
        if (mCommentRecyclerView.adapter != null) {
            mCommentRecyclerView.adapter.onDetachedFromRecyclerView(mCommentRecyclerView);
        }
        mCommentRecyclerView.adapter = adapter;
    }

    public void scrollTo(Comment comment) {
        if (mCommentRecyclerView != null) {
            mCommentRecyclerView.scrollTo(comment);
        }
    }

    public void scrollToFirstComment() {
        if (mCommentRecyclerView != null) {
            mCommentRecyclerView.scrollToFirstComment();
        }
    }

    /**
     * mThumbActionViewHeight is the sum of two bottom bar dimensions in pixels, truncated to int;
     * for example, 48.5 plus 8.0 gives 56.
     */
    public void init(HipuBasedCommentActivity context, @NonNull Card.PageType pageType) {
        if (mCommentRecyclerView != null) {
            mCommentRecyclerView.init(context, pageType);
        }
        mPageType = pageType;
        Resources resources = getResources();
        mThumbActionViewHeight = (int) (resources.getDimension(R.dimen.news_content_item_bottom_bar_height1)
                + resources.getDimension(R.dimen.news_content_item_bottom_bar_padding2));
    }

    /**
     * Stored as well, so setNewsData can pass it to an adapter that is not yet attached.
     */
    public void setArticleBottomListener(NewsActivity.ArticleBottomListener articleBottomListener) {
        mArticleBottomListener = articleBottomListener;
        if (mCommentRecyclerView.adapter != null) {
            mCommentRecyclerView.adapter.setArticleBottomListener(articleBottomListener);
        }
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        if (mCommentRecyclerView != null) {
            mCommentRecyclerView.addOnScrollListener(onScrollListener);
        }
    }

    public void setWebViewProgressBar(ProgressBar progressBar) {
        mProgressBar = progressBar;
    }

    /**
     * Replays a channel-list change seen while paused, then clears the flag. It registers this
     * view with the exposure reporter as its timed-report callback and pushes the page number onto
     * the click reporter's page stack.
     */
    public void onResume() {
        if (mWebViewCard != null) {
            mWebViewCard.mWebView.onResume();
        }

        if (mChannelListChangedDetected) {
            notifyJSChannelsChanged();
            mChannelListChangedDetected = false;
        }
        if (mCommentRecyclerView != null) {
            mCommentRecyclerView.onResume();
        }
        CardExposeReporter.getInstance().create(this, this);
        //埋点
        CardExposeReporter.getInstance().setPageInfo("NewsContentView", getOnlineActionSrc(), getOnlinePage());
        CardClickReporter.getInstance().pushPageStack(getOnlinePage());
    }

    /**
     * Card view info is flushed before the reporter registration is destroyed, so the last
     * interval is counted; exceptions from pausing the web view are ignored.
     */
    public void onPause() {
        if (mWebViewCard != null) {
            try {
                mWebViewCard.mWebView.onPause();
            } catch (Exception e) {
            }
        }
        sendCardViewInfo();
        CardExposeReporter.getInstance().destroy(this);
    }

    public void emptyAdapter() {
        setAdapter(null);
    }

    @Override
    public void loadJs(String url) {
        if (mWebViewCard != null && !TextUtils.isEmpty(url)) {
            mWebViewCard.loadJs(url);
        }
    }

    /**
     * Restarts the exposure timers of items still tracked so the time spent detached is not
     * counted; the registrations here are undone in onDetachedFromWindow.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        for (ItemExposeUtil.ItemInfo itemInfo : visibleItems.values()) {
            itemInfo.startTime = System.nanoTime();
        }

        EventBus.getDefault().register(this);
        // The broadcast only toggles the card's night mode; mbNightMode is not updated here.
        mNightModeReceiver = NMAssistBroadcastUtil.registerNMAssistBroadcast(getContext(), new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (mWebViewCard != null) {
                    mWebViewCard.toggleNightMode();
                }
            }
        });
        GroupDataManager.getInstance().registerGroupChannelChangeLisener(mChannelListener);
    }

    @Override
    public void onDetachedFromWindow() {
        // Adds the elapsed time in milliseconds to each visible item's exposure; for example, a
        // startTime 1,500,000,000 ns ago adds 1500.
        for (ItemExposeUtil.ItemInfo itemInfo : visibleItems.values()) {
            itemInfo.exposeTime += TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - itemInfo.startTime);
        }

        GroupDataManager.getInstance().unRegisterGroupChannelChangeListener(mChannelListener);
        NMAssistBroadcastUtil.unregisterNMAssistBroadcast(getContext(), mNightModeReceiver);
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
        // After detach the list's adapter field is null, so the adapter-based setters do nothing
        // until a new adapter is assigned.
        emptyAdapter();
    }

    public void listViewSwitchToComment() {
        // The flag is set before the adapter check, so it stays set even when there is no adapter,
        // until the next onScrollFinish.
        isSwitchingToComment = true;
        NewsContentListAdapter adapter = (NewsContentListAdapter) mListView.getAdapter();
        if (adapter == null) {
            return;
        }
        int commentStartPos = adapter.getFirstCommentPosition();
        YdLinearLayoutManager manager = (YdLinearLayoutManager) mListView.getLayoutManager();
        // Puts the first comment at the top of the list with zero offset, then tells the toolbar
        // to show the comment state and stops the loading indicator.
        manager.scrollToPositionWithOffset(commentStartPos, 0);
        EventBus.getDefault().post(new ToggleNewsActivityWemediaToolbarEvent(getContext().hashCode(), true, false));
        EventBus.getDefault().post(new StopLoadingEvent(false));
    }

    /**
     * Fetches comments if they were never shown. When the list is not already shown, it switches
     * first and waits 300 ms before scrolling. The target is one past the related insert index;
     * for example, index 5 scrolls to position 6.
     */
    public void listViewSwitchToRecommend(boolean isInListView) {
        final NewsContentListAdapter adapter = (NewsContentListAdapter) mListView.getAdapter();
        if (adapter == null) {
            return;
        }
        if (!mbShowCommentListBefore) {
            setOnCommentScrollToListener(null);
            adapter.enableFetchComment();
            adapter.fetchComments();
        }
        int delay = 0;
        if (!isInListView) {
            super.switchToListView();
            delay = 300;
        }
        int insertDataPos = adapter.getRelatedInsertIndex();
        final int finalPos = insertDataPos + 1;
        ThreadUtils.postDelayed2UI(new Runnable() {
            @Override
            public void run() {
                listViewSwitchToTop(finalPos);
            }
        }, delay);
    }

    /**
     * Smooth scroll, so onScrollFinish runs when the animation ends; the toolbar event flips the
     * flag that listViewSwitchToComment sets to true.
     */
    public final void listViewSwitchToTop(int finalPos) {
        mListView.smoothScrollToPosition(finalPos);
        EventBus.getDefault().post(new ToggleNewsActivityWemediaToolbarEvent(getContext().hashCode(), false, false));
    }

    /**
     * @return When return true. current will switch to comment.
     */
    public boolean listViewToggleComment() {
        // The list counts as in comments when its last fully visible position has reached the
        // first comment and item 0 is out of view; then it scrolls to top. For example, with
        // comments from 8, last visible 10 and first visible 3, it scrolls to top and returns
        // false.
        NewsContentListAdapter adapter = (NewsContentListAdapter) mListView.getAdapter();
        if (adapter == null) {
            return false;
        }
        int commentStartPos = adapter.getFirstCommentPosition();
        YdLinearLayoutManager manager = (YdLinearLayoutManager) mListView.getLayoutManager();
        int currentPos = manager.findLastCompletelyVisibleItemPosition();
        if (currentPos >= commentStartPos && manager.findFirstVisibleItemPosition() != 0) {
            listViewSwitchToTop(0);
            return false;
        } else {
            listViewSwitchToComment();
            return true;
        }
    }

    /**
     * Uses the same test as listViewToggleComment, inverted; with no adapter it reports the top.
     */
    public boolean isListViewShowTop() {
        NewsContentListAdapter adapter = (NewsContentListAdapter) mListView.getAdapter();
        if (adapter == null) {
            return true;
        }
        int commentStartPos = adapter.getFirstCommentPosition();
        YdLinearLayoutManager manager = (YdLinearLayoutManager) mListView.getLayoutManager();
        int currentPos = manager.findLastCompletelyVisibleItemPosition();
        if (currentPos >= commentStartPos && manager.findFirstVisibleItemPosition() != 0) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void switchToListView() {
        // First entry loads content ads and a forced comment fetch and drops the pending
        // scroll-to-comment listener; later entries only scroll to the comments. The base switch
        // runs in both cases.
        if (!mbShowCommentListBefore) {
            NewsContentListAdapter adapter = (NewsContentListAdapter) mListView.getAdapter();
            if (adapter != null) {
                setOnCommentScrollToListener(null);
                adapter.fetchContentAds();
                adapter.fetchComments(true);
                mbShowCommentListBefore = true;
            }
        } else {
            listViewSwitchToComment();
        }
        super.switchToListView();
    }

    public void setShouldScrollToComment(boolean shouldScroll) {
        mbShouldScrollToComment = shouldScroll;
    }

    public boolean mChannelListChangedDetected;

    /**
     * Type -345784564 is ignored. Other changes notify the page at once and also set the flag that
     * onResume uses to notify again.
     */
    public final GroupDataManager.GroupChannelChangeListener mChannelListener = new GroupDataManager.GroupChannelChangeListener() {
        @Override
        public void onChannelListChanged(int type, Group group) {
            if (type == -345784564) {
                return;
            }
            mChannelListChangedDetected = true;
            notifyJSChannelsChanged();
        }

        @Override
        public void onChannelHighlightChanged() {

        }
    };

    public final void notifyJSChannelsChanged() {
        if (mWebViewCard != null) {
            // Queued through the card's loadJs; the page hook runs only if the bridge object
            // exists.
            String script = "javascript:window.wellatro && window.wellatro.HB_articleSubChange();void(0);";
            mWebViewCard.loadJs(script);
        }
    }

    /**
     * Disposing stops the throttled visibility updates; findAllVisibleItemPosition checks
     * isDisposed before emitting.
     */
    public void onDestroy() {
        if (mWebViewCard != null) {
            mWebViewCard.onDestroy();
        }
        if (mCommentRecyclerView != null) {
            mCommentRecyclerView.onDestroy();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayFeeSuccess(PaySuccessEvent event) {
        // Passes 1 to the page for an anonymous payment and 0 otherwise.
        int ret = 0;
        if (event.anonymous) {
            ret = 1;
        }
        String url = "javascript:window.wellatro && window.wellatro.HB_PayFeeSuccess("
                + ret + ");void(0);";
        mWebView.loadUrl(url);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChannelBookedEvent event) {
        // The sticky copy is removed so later subscribers do not receive the same booking again.
        EventBus.getDefault().removeStickyEvent(event);
        String id = event.fromId();
        if (TextUtils.isEmpty(id)) {
            return;
        }

        // Status is 1 when booked and 3 otherwise; for example, booked id abc gives
        // subChannelCallback({status:1,id:'abc'}). An empty id sends nothing, and loadUrl
        // exceptions are logged.
        int status;
        if (event.isBooked()) {
            status = 1;
        } else {
            status = 3;
        }

        String script = "javascript:window.wellatro.subChannelCallback({status:" + String.valueOf(status) + ",id:\'";
        script += id;
        script += "\'});void(0);";

        if (mWebView != null) {
            try {
                mWebView.loadUrl(script);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    /**
     * Runs after page load; the page reports the selection back through
     * window.container.contextMenuFavourite.
     */
    public void contextMenuFavourite() {
        if (mWebViewCard != null && mWebViewCard.mWebView != null) {
            String script = generateContextMenuFavouriteScript();
            mWebViewCard.mWebView.runJavaScriptAfterPageLoaded(script);
        }
    }

    public void contextMenuFavoriteJumpToPos(String startNodePosArrStr) {
        if (mWebViewCard != null && mWebViewCard.mWebView != null) {
            String script = jumpTo(startNodePosArrStr);
            mWebViewCard.mWebView.runJavaScriptAfterPageLoaded(script);
        }
    }

    /**
     * Builds a script that records the selected text and the element paths of the selection's
     * start and end parents, then sends them as JSON. getPosArray climbs toward body, noting each
     * element's index among its parent's element children, then reverses; body>div(1)>p(2) gives
     * [1,2]. Offsets are always 0, and getRangeAt(0) throws when nothing is selected.
     */
    public final String generateContextMenuFavouriteScript() {

        String script = "javascript:";

        String getPosArray = "function getPosArray( node ) {\n" +
                "    if (node == null) {\n" +
                "        return null;\n" +
                "    }\n" +
                "\n" +
                "    posArray = new Array();\n" +
                "    i = 0;\n" +
                "    while (node != null && node != document.body && node.parentNode != null) {\n" +
                "        index = [].indexOf.call (node.parentNode.children, node);\n" +
                "        if (index < 0) {\n" +
                "            break;\n" +
                "        }\n" +
                "        posArray[i] = index;\n" +
                "        i++;\n" +
                "        node = node.parentNode;\n" +
                "    }\n" +
                "\n" +
                "    return posArray.reverse();\n" +
                "};";
        script += getPosArray;

        String selectedText = "var selectedText = window.getSelection().toString();";
        script += selectedText;

        String startNode = "var startNode = window.getSelection().getRangeAt(0).startContainer.parentNode;";
        script += startNode;

        String endNode = "var endNode = window.getSelection().getRangeAt(0).endContainer.parentNode;";
        script += endNode;


        String startPosArr = "var startPosArr = getPosArray(startNode);";
        script += startPosArr;

        String endPosArr = "var endPosArr = getPosArray(endNode);";
        script += endPosArr;

        String output = "var output = {\"text\" : selectedText, \"startContainer\" : startPosArr, \"endContainer\" : endPosArr, \"startOffset\" : 0, \"endOffset\" : 0};";
        script += output;

        String stringify = "var outputStr = JSON.stringify(output);";
        script += stringify;

        String call = "window.container.contextMenuFavourite(outputStr);";
        script += call;

        script += "void(0);";

        return script;
    }

    /**
     * Walks the same index path downward from document.body to find the element, then scrolls the
     * window to its bounding rectangle's left and top. The argument is spliced in as raw
     * JavaScript, so it must be an array literal such as [1,2].
     */
    public final String jumpTo(String startNodePosArrStr) {
        String script = "javascript:";

        String findDomObj = " function findDomObj( posArray ) {                    i = 0;                    obj = document.body;                    while ( i < posArray.length) {                         elementChildren = obj.children;                        obj = elementChildren[posArray[i]];                        i++;                    }                  return obj;                };";
        script += findDomObj;

        String findDom = "temp1 = findDomObj(" + startNodePosArrStr + ");";
        script += findDom;

        String rect = "temp2 = temp1.getBoundingClientRect();";
        script += rect;

        String scroll = "window.scroll(temp2.left, temp2.top);";
        script += scroll;

        script += "void(0);";

        return script;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean superDispatchTouch = super.dispatchTouchEvent(ev);
        // Each move event kicks the throttled visibility tracker in fling mode, which skips the
        // immediate card report.
        if (MotionEvent.ACTION_MOVE == ev.getAction()) {
            findAllVisibleItemPosition(true);
        }
        return superDispatchTouch;
    }

    public void setOnItemVisibilityChange(OnItemVisibilityChange change) {
        onItemVisibilityChange = change;
    }

    public void setOnSwitchToCommentFinish(OnSwitchToListViewFinish change) {
        onSwitchToCommentFinish = change;
    }

    /**
     * Sorted by integer key, refreshed by ItemExposeUtil.onScroll and passed to the visibility and
     * switch listeners.
     */
    public final TreeMap<Integer, ItemExposeUtil.ItemInfo> visibleItems = new TreeMap<>();
    public final TreeMap<Integer, ItemExposeUtil.ItemInfo> disappearItems = new TreeMap<>();
    public Disposable disposable;

    /**
     * Creates the observable once and captures its emitter on subscribe. Every call pushes a
     * timestamp, and throttleWithTimeout emits only after 100 ms with no newer value, so a burst
     * of move events causes one recompute, 100 ms after the last one. The filing flag only changes
     * logging inside the callback.
     */
    public final void findAllVisibleItemPosition(final boolean filing) {
        if (LogUtils.isDebug()) {
            LogUtils.d("NewsContentView", "findAllVisibleItemPosition = ");
        }
        if (timeObservable == null) {
            timeObservable = Observable.create(new ObservableOnSubscribe<Long>() {
                @Override
                public void subscribe(ObservableEmitter<Long> e) throws Exception {
                    timeEmitter = e;
                    e.onNext(System.currentTimeMillis());
                }
            }).subscribeOn(AndroidSchedulers.mainThread());

            disposable = timeObservable
                    .throttleWithTimeout(100, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            if (LogUtils.isDebug()) {
                                LogUtils.d("NewsContentView", "findAllVisibleItemPosition2 = " + filing);
                            }
                            ItemExposeUtil.onScroll(mListView, visibleItems, disappearItems, 0.0);
                            if (onItemVisibilityChange != null) {
                                onItemVisibilityChange.onChange(visibleItems, disappearItems);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            if (LogUtils.isDebug()) {
                                LogUtils.d("NewsContentView", "Throwable = " + throwable.getMessage());
                            }
                        }
                    });
        }

        if (timeEmitter != null && disposable != null && !disposable.isDisposed()) {
            timeEmitter.onNext(System.currentTimeMillis());
        }

        // Non-fling calls, from scroll finish, also report cards at once, with the delayed flag.
        if (!filing) {
            reportCardsInNewsList(mCommentRecyclerView, true);
        }
    }

    /**
     * The visibility refresh runs before the switch callback, although the new sets arrive only
     * after the 100 ms throttle.
     */
    @Override
    public void onScrollFinish() {
        findAllVisibleItemPosition(false);
        if (isSwitchingToComment) {
            isSwitchingToComment = false;
            if (onSwitchToCommentFinish != null) {
                onSwitchToCommentFinish.onFinish(visibleItems);
            }
        }
    }

    /**
     * Posts the toolbar event with true when the base switch moves to the content and false
     * otherwise.
     */
    @Override
    public boolean switchContent() {
        boolean toContent = super.switchContent();
        if (toContent) {
            EventBus.getDefault().post(new ToggleNewsActivityWemediaToolbarEvent(getContext().hashCode(), true, false));
        } else {
            EventBus.getDefault().post(new ToggleNewsActivityWemediaToolbarEvent(getContext().hashCode(), false, false));
        }
        return toContent;
    }

    /**
     * Compares scrollY with the total height of both children minus the viewport, less a 10 px
     * margin. With a 2000 web view, 1500 list and 1800 viewport, the limit is 1690, so 1600 counts
     * as content and 1700 does not.
     */
    public boolean currentInContent() {
        int currentScrollY = getScrollY();
        int maxScrollY = getHeight() - getPaddingBottom() - getPaddingTop();
        int marginScrollY = 10;
        return currentScrollY < Math.max(0, mWebView.getHeight() + mListView.getHeight() - maxScrollY) - marginScrollY;
    }

    /**
     * Fixes both the web view content height and its container to the given height; the
     * requestLayout on the parent makes the scroll layout remeasure.
     */
    public void changeSizeForWebViewContainer(int height) {
        mWebView.setWebViewContentHeight(height);
        mWebViewMinimumHeight = height;
        FrameLayout main = findViewById(R.id.container_webview);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) main.getLayoutParams();
        lp.height = height;
        main.setLayoutParams(lp);
        main.getParent().requestLayout();
    }

    /**
     * Clamps the item height to the content height; for example, item 3000 with content 2400 gives
     * 2400. Both scroll positions are reset, the web view gets screen width, and a redraw is
     * forced after one second.
     */
    public void changeSizeForWebViewContainerByDynamic(int itemHeight, int wrapContentHeight) {
        if (itemHeight > wrapContentHeight) {
            itemHeight = wrapContentHeight;
        }

        scrollTo(0, 0);
        mWebView.scrollTo(0, 0);

        mWebView.setWebViewContentHeight(wrapContentHeight);
        mWebViewMinimumHeight = wrapContentHeight;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, itemHeight);
        mWebView.setLayoutParams(params);

        FrameLayout main = findViewById(R.id.container_webview);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) main.getLayoutParams();
        lp.height = itemHeight;
        main.setLayoutParams(lp);
        main.getParent().requestLayout();

        mWebView.postInvalidateDelayed(1000L);
    }

    /**
     * Sets the web view and its container to wrap content. The scroll reset is posted so it runs
     * after the requested layout pass rather than before it.
     */
    public void changeSizeForWebViewContainerByDynamicV2(int itemHeight, int wrapContentHeight) {
        mWebView.setWebViewContentHeight(wrapContentHeight);
        mWebViewMinimumHeight = wrapContentHeight;

        //web view
        FrameLayout.LayoutParams webViewParams = (FrameLayout.LayoutParams) mWebView.getLayoutParams();
        webViewParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        webViewParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        mWebView.setLayoutParams(webViewParams);

        //web view parent
        FrameLayout main = findViewById(R.id.container_webview);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) main.getLayoutParams();
        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        main.setLayoutParams(lp);
        main.getParent().requestLayout();
        final NewsContentView parent = (NewsContentView) main.getParent();

        mWebView.invalidate();
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, 0);
                mWebView.scrollTo(0, 0);
            }
        });
    }

    @Override
    public void onTimeReport() {
        sendCardViewInfo();
    }

    /**
     * 5 for a VideoLiveCard and 6 otherwise; reportCardsInNewsList changes its start index only
     * for 6.
     */
    public int getOnlineActionSrc() {
        return mCard instanceof VideoLiveCard ? 5 : 6;
    }

    /**
     * The channel ids are passed only when a card is bound; otherwise null is sent for both.
     */
    public final void sendCardViewInfo() {
        if (mCard == null) {
            CardExposeReporter.getInstance().sendCardViewInfo("NewsContentView", getOnlineActionSrc(), getOnlinePage(), null, null);
        } else {
            CardExposeReporter.getInstance().sendCardViewInfo("NewsContentView", getOnlineActionSrc(), getOnlinePage(), mCard.channelId, mCard.channelFromId);
        }
    }

    public boolean hasCommentLoading() {
        // True while item type 41 or 23 is in the adapter; it also needs a list and an adapter.
        return mCommentRecyclerView != null && mCommentRecyclerView.adapter != null && (mCommentRecyclerView.adapter.indexOf(41) != -1 || mCommentRecyclerView.adapter.indexOf(23) != -1);
    }

    public boolean hasComment() {
        // True when item type 16 is present.
        return mCommentRecyclerView != null && mCommentRecyclerView.adapter != null && mCommentRecyclerView.adapter.indexOf(16) != -1;
    }

    public int getOnlinePage() {
        return 8;
    }

    /**
     * Reports visible cards without delay each time the list becomes idle; onScrolled adds nothing
     * beyond the default.
     */
    public final void addOnScrollListener(final CommentRecyclerView newsList) {
        newsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportCardsInNewsList(newsList, false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * For action source 6, reporting starts one past the first item of type 40; for example, type
     * 40 at index 3 starts the report at 4. Otherwise, or with no such item, it starts at 0.
     * Nothing is reported before a card is bound.
     */
    public final void reportCardsInNewsList(CommentRecyclerView newsList, boolean delay) {
        if (mCard == null) {
            return;
        }
        int videoPos = 0;
        int actionSrc = getOnlineActionSrc();
        if (actionSrc == 6) {
            INewsAdapter adapter = getAdapter();
            if (adapter != null) {
                for (int i = 0; i < adapter.getNewsCount(); i++) {
                    Object item = adapter.getNewsItem(i);
                    if (item instanceof CommentViewItem) {
                        // the embedded video item marks where the reported cards start
                        if (((CommentViewItem) item).type == 40) {
                            videoPos = i + 1;
                            CardExposeReporter.getInstance().reportCardsInNewsList(getContext(), "NewsContentView", mCard.id, newsList, getAdapter(), videoPos, delay, true);
                            return;
                        }
                    }
                }
            }
        }
        CardExposeReporter.getInstance().reportCardsInNewsList(getContext(), "NewsContentView", mCard.id, newsList, getAdapter(), videoPos, delay, true);
    }

    public final void sendViewLogForWebView() {
        if (!hasSendViewLog) {
            // Requires mWebViewCard, so it runs only after checkWebViewCard has created one.
            mWebViewCard.mWebView.runJavaScriptAfterPageLoaded("javascript:window.wellatro && window.wellatro.HB_sendLog && window.wellatro.HB_sendLog('view')");
            hasSendViewLog = true;
        }
    }

    /**
     * At the bottom only when this layout cannot scroll down and either both children cannot, or
     * the list alone cannot.
     */
    public boolean isBottom() {
        if (canScrollVertically(1)) {
            return false;
        } else {
            if (getWebView() != null && getRecyclerView() != null && !getWebView().canScrollVertically(1) && !getRecyclerView().canScrollVertically(1)) {
                return true;
            }
            if (getRecyclerView() != null && !getRecyclerView().canScrollVertically(1) && !canScrollVertically(1)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called from onScrollFinish after a switch to comments, with the visible items at that point.
     */
    public interface OnSwitchToListViewFinish {
        void onFinish(TreeMap<Integer, ItemExposeUtil.ItemInfo> visibleItems);
    }

    /**
     * Called after each throttled visibility refresh with the visible and disappeared sets.
     */
    public interface OnItemVisibilityChange {
        void onChange(TreeMap<Integer, ItemExposeUtil.ItemInfo> visibleItems, TreeMap<Integer, ItemExposeUtil.ItemInfo> disappearItems);
    }

    /**
     * Implemented by mFetchH5BottomAdListener, which hands the ad JSON to the web page card.
     */
    public interface FetchH5BottomAdListener {
        void fetchAdFinish(String jsonString);
    }
}
