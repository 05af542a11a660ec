/*
 * Runs one news channel's list on top of a generic RefreshPresenter. It registers itself as that
 * presenter's listener, reads the cached list first, and in onRefresh and onLoadMore decides which
 * request to send, while subclasses build the concrete requests. Lifecycle calls (create, resume,
 * pause, destroy) pair the ref-count use cases, start and stop card-exposure reporting, and end
 * the EventBus registration made in the constructor. Refresh-cause flags set by timerRefresh,
 * quitAppRefresh, clickRefresh and the read-history dialog are read and cleared in onRefresh.
 * Cache outcome and first visibility are tracked separately, so a refetch runs once both are
 * known, whichever arrives first.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.common;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.ad.ui.AdImpressionManager;
import com.wellatro.ad.ui.blossoms.BlossomHelper;
import com.wellatro.ad.ui.event.FloatingAdEvent;
import com.wellatro.ad.ui.event.IBaseAdEvent;
import com.wellatro.ad.ui.event.ScrollAdDownloadFinishEvent;
import com.wellatro.ad.util.AdBackgroundImageHelper;
import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.EmptyRequest;
import com.wellatro.news.common.util.ReportGuestFirstEnterOnlineUtils;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.event.channel.ChannelEvent;
import com.wellatro.news.event.channel.ChannelUnbookEvent;
import com.wellatro.news.event.ui.P2RStateEvent;
import com.wellatro.news.excitationv2.manager.RedEnvelopeManager;
import com.wellatro.news.opi.ActivityLaunchTestUtils;
import com.wellatro.news.report.OpenAppFirstScrollOnlineReport;
import com.wellatro.news.report.card.CardExposeReporter;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.infobar.UpdateHotWordEvent;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelPreLoadMoreHelper;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.BaseChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ReadChannelCacheRequest;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.news.ui.search.SearchActionTraceUtil;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.news.voice.views.AudioPlayFloatingViewHelper;
import com.wellatro.refreshlayout.RefreshState;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;
import com.wellatro.thor.util.TextUtils;
import com.wellatro.video.VideoManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Request ties the subclass's request type to the RefreshPresenter, so sendRequestWhenGetList can
 * pass it straight to getListData.
 */
public abstract class BaseChannelPresenter<Request extends BaseChannelRequest> implements
        IChannelPresenter, INewsListV2.OnScrollListener, RefreshPresenter.OnRefreshStateChangeListener,
        RefreshPresenter.OnRefreshCompleteListener<Card, ChannelResponse>,
        RefreshPresenter.OnLoadMoreCompleteListener<Card, ChannelResponse>,
        RefreshPresenter.OnReadyToFetchDataListener, RefreshPresenter.OnReadCacheCompleteListener<Card>,
        CardExposeReporter.IRxOnTimeReport {
    //频道数据
    public ChannelData channelData;
    //presenter
    public RefreshPresenter<Card, Request, ChannelResponse> refreshPresenter;
    public ChannelBookStateChangeUseCase channelBookStateChangeUseCase;
    public ChannelPreLoadMoreHelper preLoadMoreHelper;
    public INewsAdapter newsAdapter;
    //usecase
    private final IncreaseRefCountUseCase increaseRefCountUseCase;
    private final DecreaseRefCountUseCase decreaseRefCountUseCase;
    private final ReportViewedIdsInNewsListUseCase reportViewedIdsInNewsListUseCase;
    public INewsListV2 newsListView;
    /**
     * Set from outside. onRefresh checks it only after the timer, quit-app and manual flags, and
     * clears it only when its own branch runs.
     */
    public boolean isNewUserAutoRefresh;
    //点击历史入口下拉刷新
    public boolean isRequestReadHistory;
    private OnChannelInfoUpdateListener onChannelInfoUpdateListener;
    /**
     * Wall-clock millis of the last accepted load-more. Zero means none has been accepted yet,
     * which disables the 500 ms debounce for the first call.
     */
    private long lastLoadMoreTime;
    private boolean isTimerRefresh;
    private boolean isQuitAppRefresh;
    private boolean isManualRefresh;
    private boolean isClickReadHistoryDialogRefresh;
    /**
     * Last state reported by onStateChanged. It stays null until the first change, and
     * clickReadHistoryDialogRefresh treats null the same as NONE.
     */
    private RefreshState currentState;
    /**
     * Once set it is never reset, so later cache results can still trigger a refetch through the
     * two reFetch helpers.
     */
    private boolean isFirstTimeVisibleToUser;
    private boolean isCacheExpired;
    private boolean isCacheFailed;
    private IChannelView view;

    /**
     * Listeners and the EventBus subscription are set up here, before any view exists.
     * setBaseChannelView must therefore run before callbacks that touch view, and destroy must run
     * to unregister.
     */
    public BaseChannelPresenter(ChannelData channelData,
                                ChannelBookStateChangeUseCase channelBookStateChangeUseCase,
                                IncreaseRefCountUseCase increaseRefCountUseCase,
                                DecreaseRefCountUseCase decreaseRefCountUseCase,
                                ReportViewedIdsInNewsListUseCase reportViewedIdsInNewsListUseCase,
                                RefreshPresenter<Card, Request, ChannelResponse> refreshPresenter) {
        this.channelData = channelData;
        this.refreshPresenter = refreshPresenter;

        this.channelBookStateChangeUseCase = channelBookStateChangeUseCase;
        this.increaseRefCountUseCase = increaseRefCountUseCase;
        this.decreaseRefCountUseCase = decreaseRefCountUseCase;
        this.reportViewedIdsInNewsListUseCase = reportViewedIdsInNewsListUseCase;

        // The helper gets this presenter and is attached as a scroll listener only in
        // setNewsListView.
        preLoadMoreHelper = new ChannelPreLoadMoreHelper(this);

        addListenersToRefreshPresenter();
        EventBus.getDefault().register(this);
    }

    /**
     * The ready-to-fetch listener is set, replacing any earlier one, while the other four
     * listeners are added alongside existing ones.
     */
    private void addListenersToRefreshPresenter() {
        refreshPresenter.setOnReadyToFetchDataListener(this);
        refreshPresenter.addOnReadCacheCompleteListener(this);
        refreshPresenter.addOnRefreshStateChangeListener(this);
        refreshPresenter.addOnRefreshCompleteListener(this);
        refreshPresenter.addOnLoadMoreCompleteListener(this);
    }

    public void setBaseChannelView(IChannelView view) {
        this.view = view;
    }


    /**
     * Only a Fragment-backed view counts as a lifecycle owner. An activity-backed or missing view
     * yields null.
     */
    @Override
    public LifecycleOwner getLifecycleOwner() {
        if (view instanceof Fragment) {
            return (LifecycleOwner) view;
        }
        return null;
    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<Card> refreshView) {
        refreshPresenter.setView(refreshView);
    }

    /**
     * Enables viewed-id reporting, then starts the cache read, whose result arrives in
     * onReadCacheSuccess or onReadCacheFail.
     */
    @Override
    public void initialize() {
        reportViewedIdsInNewsListUseCase.setAllowReport();
        sendRequestWhenReadCache();
    }

    @Override
    public void create() {
        // Balanced by decreaseRefCountUseCase in destroy.
        increaseRefCountUseCase.execute(new EmptyRequest(), new DefaultDisposableObserver());
        ActivityLaunchTestUtils.apiParseFinish(getViewSimpleName());
    }

    /**
     * Used as the tag for launch timing. It falls back to the literal when the view or its context
     * is absent, or when reading the class name throws.
     */
    private String getViewSimpleName() {
        if (view != null && view.context() != null) {
            try {
                return view.context().getClass().getSimpleName();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "BaseChannelPresenter";
    }

    /**
     * Registers this presenter as the exposure reporter's timer target and page-info source for as
     * long as the page is resumed.
     */
    @Override
    public void resume() {
        CardExposeReporter.getInstance().create(this, this);

        CardExposeReporter.getInstance().setPageInfo(getUniqueId(), getOnlineActionSrc(), getOnlinePage(),
                channelData.groupId, channelData.groupFromId,
                channelData.channel.id, channelData.channel.fromId, channelData.pushMeta);
    }

    /**
     * Unregisters from the exposure reporter first, then flushes the collected card views once.
     */
    @Override
    public void pause() {
        CardExposeReporter.getInstance().destroy(this);
        sendCardViewInfo();
    }

    @Override
    public void destroy() {
        // A channel that was never shown has no viewed ids worth reporting.
        if (view.hasEverBeenVisibleToUser()) {
            //上报ids
            reportViewedIdsInNewsList();
        }

        reportViewedIdsInNewsListUseCase.dispose();

        BlossomHelper.dismissBlossomView(view.context());

        decreaseRefCountUseCase.execute(new EmptyRequest(), new DefaultDisposableObserver());

        EventBus.getDefault().unregister(this);
        // After this, notifyChannelInfoUpdate finds no listener, so responses arriving later
        // update nothing outside.
        onChannelInfoUpdateListener = null;
        disposeUseCase();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Each use case is disposed only if it is not already disposed.
     * reportViewedIdsInNewsListUseCase is disposed separately in destroy.
     */
    private void disposeUseCase() {
        if (!increaseRefCountUseCase.isDisposed()) {
            increaseRefCountUseCase.dispose();
        }
        if (!decreaseRefCountUseCase.isDisposed()) {
            decreaseRefCountUseCase.dispose();
        }
        if (!channelBookStateChangeUseCase.isDisposed()) {
            channelBookStateChangeUseCase.dispose();
        }
    }

    /**
     * Two scroll listeners are added: this presenter, for exposure and viewed-id tracking, and the
     * preload helper.
     */
    @Override
    public void setNewsListView(INewsListV2 newsListView) {
        this.newsListView = newsListView;
        newsListView.addOnScrollListener(this);
        newsListView.addOnScrollListener(preLoadMoreHelper);
    }

    @Override
    public void setNewsAdapter(INewsAdapter newsAdapter) {
        this.newsAdapter = newsAdapter;
    }

    /**
     * The flag is read and cleared by onRefresh, where it selects sendRequestWhenTimerRefresh.
     */
    @Override
    public void timerRefresh() {
        isTimerRefresh = true;
        refreshPresenter.triggerPullAnimationToRefresh();
    }

    @Override
    public void quitAppRefresh() {
        isQuitAppRefresh = true;
        refreshPresenter.triggerPullAnimationToRefresh();
    }

    @Override
    public void clickRefresh() {
        isManualRefresh = true;
        refreshPresenter.triggerPullAnimationToRefresh();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        SearchActionTraceUtil.getInstance().addEventId(view);

        // The footer's no-more-data resource depends on whether this refresh came from the
        // read-history dialog.
        if (isClickReadHistoryDialogRefresh) {
            isRequestReadHistory = true;
            view.setFooterNoMoreDataResId(2131886363);
        } else {
            isRequestReadHistory = false;
            view.setFooterNoMoreDataResId(2131887618);
        }
        //不同的下拉刷新
        if (isTimerRefresh) {
            // The flags are checked in a fixed order: timer, quit-app, manual, new user, plain
            // pull. Only the branch taken clears its flag. For example, if both the timer and
            // manual flags are set, the timer request goes out and the manual flag survives to
            // decide the next refresh.
            sendRequestWhenTimerRefresh();
            isTimerRefresh = false;
        } else if (isQuitAppRefresh) {
            sendRequestWhenQuitApp();
            isQuitAppRefresh = false;
        } else if (isManualRefresh) {
            sendRequestWhenClickRefresh();
            isManualRefresh = false;
        } else if (isNewUserAutoRefresh) {
            sendRequestWhenFirstGetImei();
            isNewUserAutoRefresh = false;
        } else {
            // A plain pull is the fallback, and only this branch sends the pull-down report.
            sendRequestWhenPullRefresh();
            reportPullToRefresh();
        }
        // Cleared whatever branch ran, so the dialog flag affects at most one refresh.
        isClickReadHistoryDialogRefresh = false;
        ReportProxy.logEvent(null, "refreshNewsList");
        // Viewed ids are reported on every refresh, before the new list replaces the old one.
        reportViewedIdsInNewsList();
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {
        // Debounce example: with lastLoadMoreTime at 10000, a call at 10300 is dropped because 300
        // < 500; a call at 10600 is accepted and stores 10600. Dropped calls leave the timestamp
        // unchanged.
        if (lastLoadMoreTime != 0
                && System.currentTimeMillis() - lastLoadMoreTime < 500) {
            return;
        }
        lastLoadMoreTime = System.currentTimeMillis();

        SearchActionTraceUtil.getInstance().addEventId(view);

        //请求下一页
        sendRequestWhenLoadMore();
        //上报loadmore
        reportLoadMore();
        //上报ids
        reportViewedIdsInNewsList();
    }

    /**
     * 读取缓存
     */
    public void sendRequestWhenReadCache() {
        // Builds the cache request from channelData. The result comes back through the read-cache
        // listener methods.
        refreshPresenter.loadCacheData(ReadChannelCacheRequest.fromChannelData(channelData));
    }

    /**
     * A no-op by default. onRefresh still clears isNewUserAutoRefresh after calling it.
     */
    public void sendRequestWhenFirstGetImei() {
    }

    public abstract void sendRequestWhenPullRefresh();

    @Override
    public abstract void sendRequestWhenReFetch();

    public abstract void sendRequestWhenQuitApp();

    public abstract void sendRequestWhenTimerRefresh();

    public abstract void sendRequestWhenClickRefresh();

    public abstract void sendRequestWhenLoadMore();

    /**
     * Common route for subclasses to send a built request through the refresh presenter.
     */
    public void sendRequestWhenGetList(Request request) {
        refreshPresenter.getListData(request);
    }

    public boolean canPreLoadMore() {
        return true;
    }

    /**
     * Requires setNewsAdapter to have been called first.
     */
    public boolean isEmpty() {
        return newsAdapter.getNewsCount() == 0;
    }

    /**
     * Both checks run here because the cache result may have arrived before the channel first
     * became visible.
     */
    @Override
    public void firstTimeVisibleToUser() {
        isFirstTimeVisibleToUser = true;
        reFetchWhenCacheFailAndFirstTimeVisibleToUser();
        reFetchWhenCacheExpiredAndFirstTimeVisibleToUser();
    }

    @Override
    public ChannelData getChannelData() {
        return channelData;
    }

    @Override
    public void setOnChannelInfoUpdateListener(OnChannelInfoUpdateListener listener) {
        onChannelInfoUpdateListener = listener;
    }

    @Override
    public void onStateChanged(RefreshState oldState, RefreshState newState) {
        currentState = newState;
        if (newState == RefreshState.NONE) {
            EventBus.getDefault().post(new P2RStateEvent(RefreshState.NONE, false));
        } else if (newState == RefreshState.REFRESHING) {
            // The blossom view, floating ad and hot-word update happen only for a visible channel,
            // and never while the quit-app flag is still set.
            if (view.isVisibleToUser() && !isQuitAppRefresh) {
                notifyShowBlossom();
                notifyShowFloatingAd();

                EventBus.getDefault().post(new UpdateHotWordEvent());
            }

            EventBus.getDefault().post(new P2RStateEvent(RefreshState.REFRESHING, true));
        }
    }

    /**
     * Shown only for a channel in the NAVI location, in that group, and when the context is an
     * Activity, since showBlossomView needs one.
     */
    private void notifyShowBlossom() {
        if (channelData.location == ChannelData.Location.NAVI
                && "g181".equals(channelData.groupFromId)
                && view.context() instanceof Activity) {
            BlossomHelper.showBlossomView((Activity) view.context(), channelData.channel.id);
        }
    }

    /**
     * All four conditions must hold: the popup manager allows floating ads, the group matches, the
     * ad manager allows them for channels, and this channel and group have not reached their
     * display limit.
     */
    private void notifyShowFloatingAd() {
        if (PopupTipsManager.getInstance().allowShowFloatingAds()
                && "g181".equals(channelData.groupFromId)
                && AdImpressionManager.getInstance().allowShowFloatingAds("channel")
                && !AdImpressionManager.isShownReachMaxInChannel(channelData.channel.id, channelData.groupId)) {
            EventBus.getDefault().post(new FloatingAdEvent());
        }
    }

    /**
     * CallSuper keeps the expiry bookkeeping in place when subclasses override this method. Each
     * cache success overwrites isCacheExpired.
     */
    @CallSuper
    @Override
    public void onReadCacheSuccess(ReadCacheResponse<Card> readCacheResponse) {
        isCacheExpired = readCacheResponse.isCacheExpired;
        reFetchWhenCacheExpiredAndFirstTimeVisibleToUser();
    }

    @CallSuper
    @Override
    public void onReadCacheFail(Throwable e) {
        isCacheFailed = true;
        reFetchWhenCacheFailAndFirstTimeVisibleToUser();
    }

    /**
     * Trace: the cache fails while hidden, so isCacheFailed becomes true and nothing is sent.
     * Later firstTimeVisibleToUser sets its flag, calls this, the refetch goes out and
     * isCacheFailed is cleared. So each failure causes at most one refetch.
     */
    private void reFetchWhenCacheFailAndFirstTimeVisibleToUser() {
        if (isFirstTimeVisibleToUser && isCacheFailed) {
            sendRequestWhenReFetch();
            isCacheFailed = false;
        }
    }

    /**
     * Same pattern for an expired cache: the refetch runs once visibility and expiry are both
     * true, then the expiry flag is cleared.
     */
    private void reFetchWhenCacheExpiredAndFirstTimeVisibleToUser() {
        if (isFirstTimeVisibleToUser && isCacheExpired) {
            sendRequestWhenReFetch();
            isCacheExpired = false;
        }
    }

    @Override
    public boolean allowPullToRefresh() {
        return true;
    }

    @Override
    public void newUserMergeRefresh() {
    }

    @CallSuper
    @Override
    public void onRefreshSuccess(ChannelResponse info) {
        // A fresh response marked expired triggers another pull-animation refresh straight away.
        // The remaining steps still run for this response.
        if (info.isCacheExpired) {
            refreshPresenter.triggerPullAnimationToRefresh();
        }
        // The channel is replaced with the server's version before listeners are notified.
        channelData.channel = info.channel;
        if (view instanceof Fragment) {
            VideoManager.getInstance().hideAndReleaseVideoView((Fragment) view);
        }
        notifyChannelInfoUpdate(info);
        ActivityLaunchTestUtils.apiParseFinish(getViewSimpleName());
        // The first-content report is sent only for online page 1 and only when the response has
        // items.
        if (getOnlinePage() == 1 && !info.itemList.isEmpty()) {
            ReportGuestFirstEnterOnlineUtils.reportFirstShowContent(1);
        }
        // true marks this exposure pass as coming from a response rather than from scrolling.
        reportCardsInNewsList(newsListView, true);
        RedEnvelopeManager.Companion.getInstance().postEventBus(view.context());
    }

    @Override
    public void onRefreshFail(Throwable e) {
    }

    @CallSuper
    @Override
    public void onLoadMoreSuccess(ChannelResponse info) {
        // 页面处于前台时才释放正在播放的视频
        if ((view instanceof Fragment && ((Fragment) view).isResumed())
                || (view instanceof AppCompatActivity && view.isActive())) {
            if (view instanceof Fragment) {
                VideoManager.getInstance().hideAndReleaseVideoView((Fragment) view);
            }
        }
        notifyChannelInfoUpdate(info);
        ActivityLaunchTestUtils.apiParseFinish(getViewSimpleName());
    }

    @Override
    public void onLoadMoreFail(Throwable e) {
    }

    @Override
    public void onAutoLoadMore() {
        onLoadMore();
    }

    private void notifyChannelInfoUpdate(ChannelResponse info) {
        if (onChannelInfoUpdateListener != null && info.channel != null) {
            onChannelInfoUpdateListener.onUpdate(info.channel);
        }
    }

    /**
     * Sticky events are removed so each booking change is handled once. A change to this channel's
     * own id is ignored, and any other booked or unbooked channel runs the book-state use case.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChannelEvent event) {
        if ((event instanceof ChannelBookedEvent) || (event instanceof ChannelUnbookEvent)) {
            EventBus.getDefault().removeStickyEvent(event);//消息只需要接收一次
            //ignore our own change
            if (TextUtils.equals(getChannelIdFromBookEvent(event), channelData.channel.id)) {
                return;
            }
            channelBookStateChangeUseCase.execute(EmptyRequest.create(), new DefaultDisposableObserver());
        }
    }

    /**
     * Returns null for other event types, which then never matches a channel id in the caller's
     * TextUtils.equals.
     */
    public String getChannelIdFromBookEvent(IBaseEvent event) {
        if (event instanceof ChannelBookedEvent) {
            ChannelBookedEvent bookedEvent = (ChannelBookedEvent) event;
            return bookedEvent.getChnId();
        } else if (event instanceof ChannelUnbookEvent) {
            ChannelUnbookEvent unbookedEvent = (ChannelUnbookEvent) event;
            return unbookedEvent.getChnId();
        }
        return null;
    }

    /**
     * Every non-null ad event is removed from the sticky store. Only a finished scroll-ad download
     * is acted on, and only when the list is an Android View.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceivedAdEvent(IBaseAdEvent event) {

        if (event == null) {
            return;
        }
        EventBus.getDefault().removeStickyEvent(event);

        if (event instanceof ScrollAdDownloadFinishEvent) {
            if (newsListView instanceof View) {
                AdBackgroundImageHelper.handleBackgroundAd((View) newsListView, ((ScrollAdDownloadFinishEvent) event).mAdCard);
            }
        }
    }

    /**
     * 上报下拉刷新
     */
    private void reportPullToRefresh() {
        // No report is sent for the channel whose name equals this literal.
        if (!android.text.TextUtils.equals(channelData.channel.name, "快讯")) {
            new Report.Builder(302)
                    .page(17)
                    .actionId("refresh_pulldown")
                    .channelFromId(channelData.channel.fromId)
                    .channelId(channelData.channel.id)
                    .channelName(channelData.channel.name)
                    .groupId(channelData.groupId)
                    .submit();
        }
    }

    /**
     * 上报上拉加载更多
     */
    private void reportLoadMore() {
        // Unlike onRefresh, which logs refreshNewsList every time, load-more logs it only inside
        // this name check.
        if (!android.text.TextUtils.equals(channelData.channel.name, "快讯")) {
            new Report.Builder(302)
                    .page(17)
                    .actionId("refresh_pullup")
                    .channelFromId(channelData.channel.fromId)
                    .channelId(channelData.channel.id)
                    .channelName(channelData.channel.name)
                    .groupId(channelData.groupId)
                    .submit();

            ReportProxy.logEvent(null, "refreshNewsList");
        }
    }

    /**
     * 0 matches the idle constant of both ListView and RecyclerView, and 2 matches their fling or
     * settling constant. Exposure is reported when the list comes to rest; the first-scroll report
     * is sent only for RecyclerView.
     */
    @Override
    public void onScrollStateChanged(INewsListV2 newsList, int scrollState) {
        if (newsList instanceof ListView) {
            if (scrollState == 0) {
                reportCardsInNewsList(newsList, false);
            }
        } else if (newsList instanceof RecyclerView) {
            if (scrollState == 0) {
                reportCardsInNewsList(newsList, false);
                reportOpenAppFirstScroll();
            }
        }
        if (scrollState == 2) {
            AudioPlayFloatingViewHelper.packUpFloatingView();
        }
    }

    /**
     * Reported only for the three groups tested here, with the page code from getOnlinePage.
     */
    public void reportOpenAppFirstScroll() {
        if ("g181".equals(channelData.groupFromId) ||
                "g184".equals(channelData.groupFromId) ||
                Group.FROMID_SHORTVIDEO.equals(channelData.groupFromId)) {
            OpenAppFirstScrollOnlineReport.reportScrollFinish(channelData.channel.id, channelData.channel.fromId, getOnlinePage());
        }
    }

    @Override
    public void onScroll(INewsListV2 newsList, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollX, int scrollY) {
        // Example: first item 10 with 5 visible gives last item 14.
        int lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
        reportViewedIdsInNewsListUseCase.onListScroll(lastVisibleItem);
    }


    /**
     * Passes a snapshot of every adapter item, plus the last visible position and the total count,
     * so the use case can pick the items that were viewed.
     */
    @Override
    public void reportViewedIdsInNewsList() {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < newsAdapter.getNewsCount(); ++i) {
            list.add(newsAdapter.getNewsItem(i));
        }
        reportViewedIdsInNewsListUseCase.report(newsListView.getLastVisiblePos(), newsAdapter.getNewsCount(), list);
    }

    /**
     * 定时上报
     */
    @Override
    public void onTimeReport() {
        sendCardViewInfo();
    }

    /**
     * Maps three specific channel fromIds to their own action sources. Any other channel,
     * including one with a null fromId, gets 4.
     */
    @Override
    public int getOnlineActionSrc() {
        if (TextUtils.equals(channelData.channel.fromId, "t2579244")) {
            return 15;
        } else if (TextUtils.equals(channelData.channel.fromId, "e2652923")) {
            return 16;
        } else if (TextUtils.equals(channelData.channel.fromId, "e2959951")) {
            return 25;
        } else {
            return 4;
        }
    }

    /**
     * Group-specific page codes apply only inside NavibarHomeActivity. Example: group "g184" there
     * gives 2, while the same group in another activity, or an unlisted group, gives 7.
     */
    @Override
    public int getOnlinePage() {
        if (view.context() instanceof NavibarHomeActivity) {
            if ("g181".equals(channelData.groupFromId)) {
                return 1;
            } else if ("g184".equals(channelData.groupFromId)) {
                return 2;
            } else if (Group.FROMID_SHORTVIDEO.equals(channelData.groupFromId)) {
                return 3;
            } else if (Group.FROMID_BOIL.equals(channelData.groupFromId)) {
                return 57;
            } else if (Group.FROMID_OLYMPIC.equals(channelData.groupFromId)) {
                return 64;
            } else if (Group.FROMID_NEWHEAT.equals(channelData.groupFromId)) {
                return 61;
            }
        }
        return 7;
    }

    /**
     * Nothing is sent for a channel that has never been visible. This runs on pause and on each
     * timed report.
     */
    private void sendCardViewInfo() {
        if (!view.hasEverBeenVisibleToUser()) {
            return;
        }

        CardExposeReporter.getInstance().sendCardViewInfo(getUniqueId(), getOnlineActionSrc(), getOnlinePage(),
                channelData.channel.id, channelData.channel.fromId, channelData.pushMeta);
    }

    public String getUniqueId() {
        return channelData.getUniqueIdentify();
    }

    /**
     * isResponse separates the pass after a refresh response from the pass after scrolling stops.
     */
    private void reportCardsInNewsList(INewsListV2 newsList, boolean isResponse) {
        CardExposeReporter.getInstance().reportCardsInNewsList(view.context(), getUniqueId(), newsList, newsAdapter, isResponse);
    }

    /**
     * Refused while any refresh state other than NONE is active. Returns whether a refresh was
     * triggered; onRefresh reads the flag and clears it.
     */
    @Override
    public boolean clickReadHistoryDialogRefresh() {
        if (currentState != null && currentState != RefreshState.NONE) {
            return false;
        }
        isClickReadHistoryDialogRefresh = true;
        refreshPresenter.triggerPullAnimationToRefresh();
        return true;
    }
}
