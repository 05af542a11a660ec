/*
 * Runs the popular channel's news list. It builds a PopularChannelRequest for each kind of refresh
 * (timer, pull, click, app quit, first IMEI, news-mode change, refetch and load more) and passes
 * it to the injected PopularRefreshPresenter, which the base class holds as refreshPresenter.
 * Sticky EventBus events set deferred-refresh flags, and resume() uses them once ScaleViewUtil
 * allows refreshing. The success and failure callbacks scroll the list, report timing, post
 * news-mode animation events and may show the one-time Jili dialog. The header manager reselects
 * the pull-to-refresh header on create and each time the refresh state returns to NONE.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.popular.presentation;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.ad.util.ScaleViewUtil;
import com.wellatro.network.exception.NetworkExceptionHelper;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.channel.DeferredRefreshEventForDeepLink;
import com.wellatro.news.event.channel.DeferredRefreshEventForWenda;
import com.wellatro.news.event.ui.NewsModeChangeAnimEvent;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.huodong.jili.JiliUtil;
import com.wellatro.news.ui.interestsplash.util.InterestNavigator;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.common.event.ScrollExceedOneScreenEvent;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.performance.PerformanceMonitor;
import com.wellatro.news.ui.newslist.newstructure.common.UpdatableRepositoryManager;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.refreshlayout.RefreshState;
import com.wellatro.report.Report;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.util.TextUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RefreshScope
public class PopularChannelPresenter extends BaseChannelPresenter<PopularChannelRequest> {
    private static final String TAG = "DailyChannelPresenter";
    /**
     * Set by a sticky deep-link event. resume() drops it when mDeepMessage is empty, and otherwise
     * uses it for a single timer refresh.
     */
    private boolean mDeepLinkRefresh;
    /**
     * Set by a DeferredRefreshEventForWenda. resume() clears it after it triggers one timer
     * refresh.
     */
    private boolean mNeedRefresh;
    /**
     * Never reset, so a non-empty InterestNavigator message triggers at most one resume() refresh
     * per presenter instance.
     */
    private boolean interestRefreshed = false;
    /**
     * Cleared by getDeepMessage() once it has been placed in a request, so a deep-link message is
     * sent only once.
     */
    private String mDeepMessage;
    /**
     * Once set, checkAdInScreen() never scans again for this instance.
     */
    private boolean checkAdInScreen;
    private final PopularChannelRefreshHeaderManager refreshHeaderProvider;
    /**
     * Read once at construction and sent as isFirstRequest with every request built here. Nothing
     * in this class updates it.
     */
    private boolean isNewRequest;
    private int refreshCount;

    @Inject
    public PopularChannelPresenter(ChannelData channelData,
                                   ChannelBookStateChangeUseCase channelBookStateChangeUseCase,
                                   IncreaseRefCountUseCase increaseRefCountUseCase,
                                   DecreaseRefCountUseCase decreaseRefCountUseCase,
                                   ReportViewedIdsInNewsListUseCase reportViewedIdsInNewsListUseCase,
                                   PopularRefreshPresenter popularRefreshPresenter,
                                   PopularChannelRefreshHeaderManager refreshHeaderManager) {
        super(channelData, channelBookStateChangeUseCase, increaseRefCountUseCase, decreaseRefCountUseCase, reportViewedIdsInNewsListUseCase, popularRefreshPresenter);
        this.refreshHeaderProvider = refreshHeaderManager;

        // Because the flag is captured here, later changes to the CacheUtil flag are not seen by
        // this presenter.
        isNewRequest = CacheUtil.getFirstRequestFlag();
    }

    public void setView(PopularChannelFragment view) {
        setBaseChannelView(view);
    }

    /**
     * Sticky delivery means events posted before this subscriber registers still arrive on
     * registration. Only the deep-link event is removed afterwards, so a Wenda event stays sticky
     * and is delivered again on any later registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        if (event instanceof DeferredRefreshEventForWenda) {
            mNeedRefresh = true;
            DeferredRefreshEventForWenda deferredRefreshEventForWenda = (DeferredRefreshEventForWenda) event;
            // The refresh parameters are parked in CacheUtil, and mNeedRefresh makes the next
            // resume() trigger the refresh.
            CacheUtil.setRefreshParameters(deferredRefreshEventForWenda.refreshParam);
        } else if (event instanceof DeferredRefreshEventForDeepLink) {
            mDeepLinkRefresh = true;
            DeferredRefreshEventForDeepLink deferredRefreshEventForDeepLink = (DeferredRefreshEventForDeepLink) event;
            mDeepMessage = deferredRefreshEventForDeepLink.deepMessage;
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Override
    public void create() {
        super.create();
        refreshHeaderProvider.changeRefreshHeader();
    }

    @Override
    public void resume() {
        super.resume();
        // A deep-link refresh without a message is discarded here, so it can never trigger a
        // refresh.
        mDeepLinkRefresh = mDeepLinkRefresh && !TextUtils.isEmpty(mDeepMessage);
        // Priority order: an unused interest message first, then the Wenda flag, then the deep
        // link. Only one refresh runs per resume, and the flags of the branches not taken stay
        // pending for a later resume.
        if (ScaleViewUtil.newInstance().canRefresh()) {
            if (!TextUtils.isEmpty(InterestNavigator.getInstance().getRefreshMessage()) && !interestRefreshed) {
                timerRefresh();
                interestRefreshed = true;
            } else if (mNeedRefresh) {
                timerRefresh();
                mNeedRefresh = false;
            } else if (mDeepLinkRefresh) {
                timerRefresh();
                mDeepLinkRefresh = false;
            }
        }
    }

    @Override
    public void timerRefresh() {
        // This gate also covers callers that invoke timerRefresh() directly, not only resume().
        if(!ScaleViewUtil.newInstance().canRefresh()){
            return;
        }
        super.timerRefresh();
    }

    @Override
    public void onScroll(INewsListV2 absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount, int dx, int dy) {
        checkAdInScreen(absListView, firstVisibleItem, visibleItemCount);
        // Fires on every scroll callback once the first visible item is at position 4 or beyond.
        if (firstVisibleItem > 3) {
            EventBus.getDefault().post(new ScrollExceedOneScreenEvent());
        }

        // Only the first scroll with vertical movement is reported, because the UserConfig flag is
        // set before the report is submitted.
        if (dy != 0 && !UserConfig.getInstance().isScrollNewsListReported()) {
            UserConfig.getInstance().setScrollNewsListReported();
            new Report.Builder(3279)
                    .page(17)
                    .submit();
        }
    }

    /**
     * Runs its scan only once per presenter. If no visible view carries the tag and ScaleViewUtil
     * holds a scale feed ad, that ad card is deleted from the current repository and the list data
     * is refreshed. The result is stored in ScaleViewUtil either way.
     */
    private void checkAdInScreen(INewsListV2 absListView, int firstVisibleItem, int visibleItemCount) {
        if (!ScaleViewUtil.newInstance().adCanInsertToList()) return;
        // Returns before setting the flag, so a later scroll with more than one visible item can
        // still run the check.
        if (visibleItemCount <= 1 || checkAdInScreen) return;
        checkAdInScreen = true;
        boolean hasAd = false;
        for (int i = firstVisibleItem; i < visibleItemCount; i++) {
            View view = ((RecyclerView)absListView).getLayoutManager().findViewByPosition(i);
            // The first view with any tag under this id sets hasAd and ends the scan.
            if (view.getTag(2131361993) != null) {
                hasAd = true;
                break;
            }
        }
        if (!hasAd && ScaleViewUtil.newInstance().getScaleFeedAd() != null) {
            UpdatableRepositoryManager.getInstance().peekRepository().deleteCard(ScaleViewUtil.newInstance().getScaleFeedAd());
            // updateData() makes the list re-render without the card that was just deleted.
            refreshPresenter.updateData();
        }
        ScaleViewUtil.newInstance().setHasScaleAdInScreen(hasAd);
    }

    @Override
    public void sendRequestWhenTimerRefresh() {
        boolean needPushRefresh;
        // needPushRefresh mirrors the GlobalDataCache flag. When the flag is false, it is written
        // false again.
        if (GlobalDataCache.getInstance().hasReadPushDocBeforeNextAutoRefresh()) {
            needPushRefresh = true;
        } else {
            GlobalDataCache.getInstance().setReadPushDocBeforeNextAutoRefresh(false);
            needPushRefresh = false;
        }

        // Unlike createRequestForRefresh(), the auto request adds the push flag and the pushed doc
        // id, leaves out the history flag and never adds the choose-interest card. queryType 0
        // marks a refresh, while load more uses 1.
        PopularChannelRequest popularChannelRequest = PopularChannelRequest.newBuilder(channelData)
                .deepMessage(getDeepMessage())
                .needPushRefresh(needPushRefresh)
                .collectionNum(getCollectionNum())
                .readDocInfo(getDocInfo())
                .forceDocId(getForceDocId())
                .pushDocId(GlobalDataCache.getInstance().getLastReadPushedDocId())
                .lastReadDocId(addLastReadDocId())
                .refreshType(REFRESH_TYPE_AUTO)
                .addChooseInterestCard(false)
                .isFirstRequest(isNewRequest)
                .queryType(0)
                .build();
        refreshPresenter.refreshDataWithRequest(popularChannelRequest);
    }

    @Override
    public void sendRequestWhenClickRefresh() {
        // A click refresh is therefore the same as a pull refresh, including the choose-interest
        // card and the Jili dialog attempt.
        sendRequestWhenPullRefresh();
    }

    @Override
    public void sendRequestWhenQuitApp() {
        // The quit request is sent before the dialog attempt, so the request does not depend on
        // whether the dialog is shown.
        PopularChannelRequest popularChannelRequest = createRequestForRefresh(false /*addChooseInterestCard*/, REFRESH_TYPE_QUIT);
        refreshPresenter.refreshDataWithRequest(popularChannelRequest);
        tryShowJiliDialog(); // show jili dialog
    }

    @Override
    public void newUserMergeRefresh() {
        // The GlobalConfig flag limits the merge refresh to one run. It is set before the pull
        // animation starts, so a failed refresh is not retried here.
        if (GlobalConfig.getInstance().hasMergeRequestBestChannel()) {
            return;
        }
        GlobalConfig.getInstance().setBestChannelMergeRequest();
        // isNewUserAutoRefresh is a base-class field, set before the animation is triggered.
        isNewUserAutoRefresh = true;
        refreshPresenter.triggerPullAnimationToRefresh();
    }

    @Override
    public void sendRequestWhenFirstGetImei() {
        PopularChannelRequest popularChannelRequest = createRequestForRefresh(false /*addChooseInterestCard*/, REFRESH_TYPE_IMEI);
        refreshPresenter.refreshDataWithRequest(popularChannelRequest);
    }

    @Override
    public void sendRequestWhenPullRefresh() {
        PopularChannelRequest popularChannelRequest = createRequestForRefresh(true /*addChooseInterestCard*/, REFRESH_TYPE_MANUAL);
        refreshPresenter.refreshDataWithRequest(popularChannelRequest);
        tryShowJiliDialog(); // show jili dialog
    }


    public void sendRequestWhenNewsModeChangeRefresh(boolean isShowNewsModeChangeAnim) {

        PopularChannelRequest popularChannelRequest = createRequestForRefresh(true /*addChooseInterestCard*/, REFRESH_TYPE_MANUAL);
        // The animation flag has no builder option, so it is set on the built request before the
        // request is sent.
        popularChannelRequest.isShowNewsModeChangeAnim = isShowNewsModeChangeAnim;
        refreshPresenter.refreshDataWithRequest(popularChannelRequest);
    }

    @Nullable
    private String getDeepMessage() {
        String message = null;
        if (!TextUtils.isEmpty(InterestNavigator.getInstance().getRefreshMessage())) {
            message = InterestNavigator.getInstance().getRefreshMessage();
        } else if (!TextUtils.isEmpty(mDeepMessage)) {
            message = mDeepMessage;
            mDeepMessage = null;
        }
        return message;
    }

    private int getCollectionNum() {
        return GlobalDataCache.getInstance().getActiveAccount().getCollectionNum();
    }

    private String getDocInfo() {
        return UserConfig.getInstance().getReadDocIdForRefresh();
    }

    @Nullable
    private String getForceDocId() {
        return CacheUtil.getForceDocId();
    }

    @Override
    public void sendRequestWhenLoadMore() {
        // A load-more request carries only the history flag, the first-request flag and queryType
        // 1. It never consumes the pending deep-link message.
        PopularChannelRequest popularChannelRequest = PopularChannelRequest.newBuilder(channelData)
                .isRequestHistory(isRequestReadHistory)
                .isFirstRequest(isNewRequest)
                .queryType(1)
                .build();
        refreshPresenter.loadMoreDataWithRequest(popularChannelRequest);
    }

    @Override

    public void sendRequestWhenReFetch() {
        PopularChannelRequest request = createRequestForRefresh(false /*addChooseInterestCard*/, REFRESH_TYPE_MANUAL);
        // A refetch goes through refreshWithLoadingAnimation instead of refreshDataWithRequest,
        // but uses the same manual refresh request.
        refreshPresenter.refreshWithLoadingAnimation(request);
    }

    /**
     * Shared by the pull, click, quit, IMEI, news-mode and refetch paths. Each call consumes any
     * pending deep-link message through getDeepMessage().
     */
    private PopularChannelRequest createRequestForRefresh(boolean addChooseInterestCard, int refreshType) {
        return PopularChannelRequest.newBuilder(channelData)
                .deepMessage(getDeepMessage())
                .collectionNum(getCollectionNum())
                .readDocInfo(getDocInfo())
                .forceDocId(getForceDocId())
                .lastReadDocId(addLastReadDocId())
                .addChooseInterestCard(addChooseInterestCard)
                .isRequestHistory(isRequestReadHistory)
                .refreshType(refreshType)
                .isFirstRequest(isNewRequest)
                .queryType(0)
                .build();
    }

    @Override
    public void updateData() {
        refreshPresenter.updateData();
    }

    private String addLastReadDocId() {
        return GlobalDataCache.getInstance().mLastReadDocId;
    }

    @Override
    public void onRefreshSuccess(final ChannelResponse response) {
        super.onRefreshSuccess(response);
        GlobalConfig.getInstance().setBestChannelRequest(2);
        // The runnable re-checks newsListView because it runs later on the UI thread, and the view
        // may have been cleared by then.
        ThreadUtils.post2UI(newsListView.getView().getContext(), new Runnable() {
            @Override
            public void run() {
                if (newsListView == null) {
                    return;
                }
                // A forceScrollPosition of zero or less scrolls to the top. Otherwise the item at
                // that position is aligned with the list's top edge. For example, if that item's
                // top is at 120px, scrollBy(0, 120) brings it to the top.
                if (response.forceScrollPosition <= 0) {
                    newsListView.scrollToPosition(0);
                } else {
                    final View view = ((LinearLayoutManager) (((RecyclerView) newsListView).getLayoutManager())).findViewByPosition(response.forceScrollPosition);
                    // If the target position has no laid-out view, the list is left where it is.
                    if (view == null) {
                        return;
                    }
                    int delta = view.getTop();
                    // A top of 1 or less is treated as not yet laid out. In that case the scroll
                    // waits for the next global layout, and the listener removes itself so it runs
                    // only once.
                    if (delta > 1) {
                        ((RecyclerView) newsListView).scrollBy(0, delta);
                    } else {
                        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                ((RecyclerView) newsListView).scrollBy(0, view.getTop());
                                // removeOnGlobalLayoutListener exists only from API 16. Older
                                // versions use the deprecated removeGlobalOnLayoutListener.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                } else {
                                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                }
                            }
                        });
                    }
                }
            }
        });

        reportQuerySuccess(response);

        LogUtils.d("newsMode", "onRefreshSuccess isShowNewsModeChangeAnim = " + response.isShowNewsModeChangeAnim);
        // A successful refresh posts the animation event with true only when the response asks for
        // it. onRefreshFail always posts false.
        if (response.isShowNewsModeChangeAnim) {
            EventBus.getDefault().post(new NewsModeChangeAnimEvent(true));
        }
    }

    /**
     * Does nothing unless the response carries a monitor. Render start is marked now, and on the
     * next pre-draw render end is marked and the query, process and render durations are reported.
     * The listener then removes itself, so each response is reported once, and it returns true so
     * the frame still draws.
     */
    private void reportQuerySuccess(ChannelResponse response) {
        final PerformanceMonitor monitor = response.monitor;
        if (monitor == null) return;
        monitor.renderStart();
        newsListView.getView().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                monitor.renderEnd();
                new Report.Builder(3287)
                        .extraParams("refresh_type", monitor.getQueryType() == 0 ? "pull_down" : "pull_up")
                        .extraParams("acquisition_duration", monitor.getQueryEndAtMillis() - monitor.getQueryStartAtMillis())
                        .extraParams("process_duration", monitor.getProcessEndAtMillis() - monitor.getProcessStartAtMillis())
                        .extraParams("render_duration", monitor.getRenderEndAtMillis() - monitor.getRenderStartAtMillis())
                        .extraParams("refresh_result", "success")
                        .submit();

                newsListView.getView().getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    /**
     * Callers pass 0 from onRefreshFail and 1 from onLoadMoreFail, to match the queryType used in
     * the success reports.
     */
    private static void reportQueryFailure(int queryType, Throwable throwable) {
        new Report.Builder(3287)
                .extraParams("refresh_type", queryType == 0 ? "pull_down" : "pull_up")
                .extraParams("refresh_result", "failure")
                .extraParams("failed_reason", NetworkExceptionHelper.getErrorCode(throwable))
                .submit();
    }

    @Override
    public void onRefreshFail(Throwable throwable) {
        super.onRefreshFail(throwable);
        EventBus.getDefault().post(new NewsModeChangeAnimEvent(false));
        reportQueryFailure(0, throwable);
    }

    @Override
    public void onLoadMoreFail(Throwable throwable) {
        super.onLoadMoreFail(throwable);
        reportQueryFailure(1, throwable);
    }

    @Override
    public void onLoadMoreSuccess(ChannelResponse response) {
        super.onLoadMoreSuccess(response);
        reportQuerySuccess(response);
        // A successful load more also counts as a chance to show the one-time Jili dialog.
        tryShowJiliDialog(); // show jili dialog
    }

    @Override
    public void onStateChanged(RefreshState oldState, RefreshState newState) {
        super.onStateChanged(oldState, newState);
        // The header is reselected each time a refresh cycle returns to NONE. The header manager
        // only calls the presenter again when the choice has changed.
        if (newState == RefreshState.NONE) {
            refreshHeaderProvider.changeRefreshHeader();
        }
    }

    private void tryShowJiliDialog() {
        // The shown flag is set before the dialog opens, so the dialog is attempted at most once
        // across the pull, quit and load-more paths.
        if (!GlobalConfig.getInstance().hasJiliDialogShown()) {
            GlobalConfig.getInstance().setJiliDialogShown();
            JiliUtil.showFeedJiliDialog(newsListView.getView().getContext());
        }
    }

    @Override
    public int getOnlineActionSrc() {
        return 3;
    }

    @Override
    public int getOnlinePage() {
        return 1;
    }

    /**
     * Values passed to refreshType: auto 0, manual 1 (pull, click, refetch, news-mode), quit 2 and
     * IMEI 3.
     */
    private static final int REFRESH_TYPE_MANUAL = 1;
    private static final int REFRESH_TYPE_AUTO = 0;
    private static final int REFRESH_TYPE_IMEI = 3;
    private static final int REFRESH_TYPE_QUIT = 2;
}
