/*
 * Presenter for a normal channel list that also reacts to video-upload events and to a scroll
 * position requested from outside. It registers itself as a get-list completion listener on the
 * refresh presenter. An upload event or a force-scroll request sets flags and then sends a
 * get-list request. onGetListSuccess or onGetListFail reads those flags to notify the fragment,
 * scroll and report exposure, then clears them. The refresh-style request paths first clear
 * finished upload tasks before delegating to the base presenter. It also chooses which
 * pull-to-refresh header is installed.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishou;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.uploadvideo.UploadVideoEvent;
import com.wellatro.news.event.uploadvideo.UploadVideoFinishedEvent;
import com.wellatro.news.event.uploadvideo.UploadVideoInsertedEvent;
import com.wellatro.news.report.card.CardExposeReporter;
import com.wellatro.news.ugcvideo.CommonUploadVideoTaskManager;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.BaseNormalChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.HomePageSettingConfig;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.NotifyRepositorySomeDataChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RefreshScope
public class KuaiShouChannelPresenter extends BaseNormalChannelPresenter implements RefreshPresenter.OnGetListCompleteListener<Card, ChannelResponse> {
    /**
     * Set just before an upload-triggered get-list request and cleared by whichever completion
     * callback comes next.
     */
    private boolean isUpLoad;
    /**
     * true for an inserted upload and false for a finished one. Passed to the fragment on success.
     */
    private boolean scrollToTop;

    /**
     * 强制滚动的位置，-1 表示无
     */
    private int forceScrollPosition = -1;
    /**
     * 第一个可见的Card的index
     */
    private int initFirstPosition = 0;
    /**
     * 本次请求是否需要强制滚动？
     */
    private boolean needForceScroll;

    /**
     * Registering here routes every get-list completion from refreshPresenter to onGetListSuccess
     * and onGetListFail below.
     */
    @Inject
    public KuaiShouChannelPresenter(ChannelData channelData, ChannelBookStateChangeUseCase channelBookStateChangeUseCase,
                                    IncreaseRefCountUseCase increaseRefCountUseCase, DecreaseRefCountUseCase decreaseRefCountUseCase, ReportViewedIdsInNewsListUseCase reportViewedIdsInNewsListUseCase,
                                    NotifyRepositorySomeDataChangeUseCase notifyRepositorySomeDataChangeUseCase, NormalRefreshPresenter refreshPresenter) {
        super(channelData, channelBookStateChangeUseCase, increaseRefCountUseCase, decreaseRefCountUseCase, reportViewedIdsInNewsListUseCase, notifyRepositorySomeDataChangeUseCase, refreshPresenter);
        refreshPresenter.addOnGetListCompleteListener(this);
    }

    /**
     * 处理初始的第一个可见小文章的位置
     */
    public void handleInitPosition(int position) {
        // Only stored here. After a forced scroll it is used as the start index for the exposure
        // report, and a negative value is clamped to 0 at that point.
        initFirstPosition = position;
    }

    /**
     * 处理强制滚动位置
     */
    public void handleForceScrollPosition(int position) {
        // -1 means no scroll is wanted, so nothing is fetched.
        if (position == -1)
            return;
        // Returns before any flag is set, so no forced-scroll state is left pending without a list
        // to scroll.
        if (newsListView == null)
            return;
        // The flags must be set before the request, because the completion callback reads them.
        needForceScroll = true;
        forceScrollPosition = position;
        sendRequestWhenGetList();
    }

    @Override
    public void sendRequestWhenReFetch() {
        // Each refresh path below clears the finished tasks of the shared upload manager before
        // delegating.
        CommonUploadVideoTaskManager.getInstance().cleanFinishedTasks();
        super.sendRequestWhenReFetch();
    }

    @Override
    public void sendRequestWhenClickRefresh() {
        CommonUploadVideoTaskManager.getInstance().cleanFinishedTasks();
        super.sendRequestWhenClickRefresh();
    }

    @Override
    public void sendRequestWhenPullRefresh() {
        CommonUploadVideoTaskManager.getInstance().cleanFinishedTasks();
        super.sendRequestWhenPullRefresh();
    }

    @Override
    public void sendRequestWhenQuitApp() {
        CommonUploadVideoTaskManager.getInstance().cleanFinishedTasks();
        super.sendRequestWhenQuitApp();
    }

    private void sendRequestWhenGetList() {
        sendRequestWhenGetList(createRequestWhenGetList());
    }

    private NormalChannelRequest createRequestWhenGetList() {
        // Built from channelData alone, with no refresh type or theme set.
        return NormalChannelRequest.newBuilder(channelData)
                .build();
    }

    /**
     * Because the subscription is sticky, an upload event posted before this presenter registers
     * is still delivered when it registers. Other UploadVideoEvent subtypes trigger no fetch but
     * are still removed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveUploadVideoEvent(UploadVideoEvent event) {
        if (event instanceof UploadVideoInsertedEvent) {
            uploadVideoChanged(true);
        } else if (event instanceof UploadVideoFinishedEvent) {
            uploadVideoChanged(false);
        }
        // Removing the sticky event stops it from being delivered again on a later registration.
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Example: an UploadVideoInsertedEvent gives isUpLoad true and scrollToTop true. The fragment
     * is told to scroll to the top once the list returns.
     */
    private void uploadVideoChanged(boolean scrollToTop) {
        isUpLoad = true;
        this.scrollToTop = scrollToTop;
        sendRequestWhenGetList(createRequestWhenGetList());
    }

    public KuaiShouChannelFragment getKuaiShouFragment() {
        // Cast assumes the attached view is a KuaiShouChannelFragment. Any other view type throws
        // ClassCastException.
        return (KuaiShouChannelFragment) view;
    }

    @Override
    public void onGetListSuccess(ChannelResponse channelResponse) {
        // The upload and force-scroll branches are independent, so one response can serve both.
        if (isUpLoad) {
            getKuaiShouFragment().onVideoUploadedSuccess(channelResponse, scrollToTop);
            isUpLoad = false;
        }

        if (needForceScroll) {
            if (forceScrollPosition != -1)
                newsListView.smoothScrollToPosition(forceScrollPosition);
            if (initFirstPosition < 0) {
                initFirstPosition = 0;
            }
            // Example: with handleForceScrollPosition(5) and initFirstPosition -2, the list
            // scrolls to 5, the start is clamped to 0, and the report receives 0 and 5.
            CardExposeReporter.getInstance().reportCardsInNewsList(view.context(), getUniqueId(), newsListView, newsAdapter
                    , initFirstPosition, forceScrollPosition, false);
            forceScrollPosition = -1;
            needForceScroll = false;
        }
    }

    @Override
    public void onGetListFail(Throwable throwable) {
        if (isUpLoad) {
            getKuaiShouFragment().onVideoUploadedFail(throwable);
            isUpLoad = false;
        }
        // Clears the pending scroll so a later, unrelated success does not scroll to a stale
        // position.
        if (needForceScroll) {
            needForceScroll = false;
            forceScrollPosition = -1;
        }
    }

    /**
     * Starts false and is only set at the end of changePtrHeaderInfo. canShowHomeSettingHeader
     * requires it, so the first call always falls through to changePtrHeaderInfoNow.
     */
    private boolean isShowHomeSettingHeader;

    @Override
    public void changePtrHeaderInfo() {
        if (canShowHomeSettingHeader()) {
            IChannelRefreshHeaderWithHomeSettingPresenter.IChannelHeaderWithHomeSettingView headerView = ChannelRefreshHeaderWithHomeSetting.createBothTranslateHeaderWithWrapContentHeight(view.context(), ChannelRefreshHeaderWithHomeSettingModel.fromChannelData(channelData));
            refreshPresenter.setRefreshHeaderViewNow(headerView);
            // Sharing is turned off whenever the home-setting header is installed.
            showShare = false;
        } else {
            changePtrHeaderInfoNow();
        }
        isShowHomeSettingHeader = true;
    }

    private boolean canShowHomeSettingHeader() {
        String fromId = channelData.channel.fromId;
        // True only if all of these hold: the channel supports home settings, its expiry time has
        // passed and is not -1, it is not already the home page, this is not the first header
        // change, and the fragment sits in a NavibarHomeActivity.
        return HomePageSettingConfig.getInstance().isChannelSupportHomeSetting(fromId)
                && System.currentTimeMillis() > HomePageSettingConfig.getInstance().getChannelExpiredTime(fromId)
                && HomePageSettingConfig.getInstance().getChannelExpiredTime(fromId) != -1
                && !GroupDataManager.getInstance().isChannelHomePage(fromId)
                && isShowHomeSettingHeader
                && getKuaiShouFragment().getActivity() instanceof NavibarHomeActivity;
    }
}
