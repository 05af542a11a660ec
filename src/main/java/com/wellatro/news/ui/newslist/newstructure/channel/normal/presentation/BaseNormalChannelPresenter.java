/*
 * Base presenter for normal channels. It keeps the pull-to-refresh header in step with whether the
 * channel can be shared, and it turns each refresh trigger into a NormalChannelRequest sent
 * through the refresh presenter. The showShare flag records which header type was last installed,
 * and the header is re-evaluated on create and after every successful refresh. Header switching
 * reads the view's context, so setBaseNormalChannelView must be called before create or any
 * refresh success that changes the share state.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header.ChannelRefreshHeader;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header.ChannelRefreshHeaderModel;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header.ChannelRefreshHeaderWithShare;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.NotifyRepositorySomeDataChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.thor.presentation.IRefreshHeaderPresenter;
import com.wellatro.thor.util.TextUtils;

/**
 * Base normal channel presenter to handle change pulltorefresh header.
 */
public abstract class BaseNormalChannelPresenter extends BaseChannelPresenter<NormalChannelRequest> implements INormalChannelPresenter {
    /**
     * Set only through setBaseNormalChannelView; header switching dereferences it.
     */
    public INormalChannelView view;
    private NotifyRepositorySomeDataChangeUseCase notifyRepositorySomeDataChangeUseCase;
    /**
     * Starts false, so the first evaluation installs the share header only when sharing is
     * allowed; if sharing is not allowed at first, no header is replaced.
     */
    public boolean showShare;

    public BaseNormalChannelPresenter(ChannelData channelData,
                                      ChannelBookStateChangeUseCase channelBookStateChangeUseCase,
                                      IncreaseRefCountUseCase increaseRefCountUseCase,
                                      DecreaseRefCountUseCase decreaseRefCountUseCase,
                                      ReportViewedIdsInNewsListUseCase reportViewedIdsInNewsListUseCase,
                                      NotifyRepositorySomeDataChangeUseCase notifyRepositorySomeDataChangeUseCase,
                                      NormalRefreshPresenter refreshPresenter) {

        super(channelData, channelBookStateChangeUseCase, increaseRefCountUseCase,
                decreaseRefCountUseCase,
                reportViewedIdsInNewsListUseCase, refreshPresenter);
        this.notifyRepositorySomeDataChangeUseCase = notifyRepositorySomeDataChangeUseCase;
    }

    /**
     * Registers the view with the base presenter as well as keeping the typed reference here, so
     * both layers use the same view.
     */
    public void setBaseNormalChannelView(INormalChannelView baseNormalChannelView) {
        setBaseChannelView(baseNormalChannelView);
        view = baseNormalChannelView;
    }

    @Override
    public void create() {
        super.create();
        changePtrHeaderInfo();
    }

    @Override
    public void changePtrHeaderInfo() {
        boolean newShowInfo = canShowShare();
        if (showShare && !newShowInfo) {
            showShare = false;
            IRefreshHeaderPresenter.IRefreshHeaderView headerView = ChannelRefreshHeader.
                createBothTranslateHeaderWithWrapContentHeight(view.context(), ChannelRefreshHeaderModel.fromChannelData(channelData));
            refreshPresenter.setRefreshHeaderView(headerView);
        } else if (!showShare && newShowInfo) {
            showShare = true;
            IRefreshHeaderPresenter.IRefreshHeaderView headerView = ChannelRefreshHeaderWithShare.
                createBothTranslateHeaderWithWrapContentHeight(view.context(), ChannelRefreshHeaderModel.fromChannelData(channelData));
            refreshPresenter.setRefreshHeaderView(headerView);
        }
    }

    /**
     * Same state switch as changePtrHeaderInfo, but it hands the new header to
     * setRefreshHeaderViewNow instead of setRefreshHeaderView.
     */
    public void changePtrHeaderInfoNow() {
        boolean newShowInfo = canShowShare();
        if (showShare && !newShowInfo) {
            showShare = false;
            IRefreshHeaderPresenter.IRefreshHeaderView headerView = ChannelRefreshHeader.
                createBothTranslateHeaderWithWrapContentHeight(view.context(), ChannelRefreshHeaderModel.fromChannelData(channelData));
            refreshPresenter.setRefreshHeaderViewNow(headerView);
        } else if (!showShare && newShowInfo) {
            showShare = true;
            IRefreshHeaderPresenter.IRefreshHeaderView headerView = ChannelRefreshHeaderWithShare.
                createBothTranslateHeaderWithWrapContentHeight(view.context(), ChannelRefreshHeaderModel.fromChannelData(channelData));
            refreshPresenter.setRefreshHeaderViewNow(headerView);
        }
    }

    /**
     * Sharing is allowed only in the NAVI or APP_PREVIEW location, for a channel that reports it
     * can be shared and is not the recommend channel. channelData.channel is dereferenced only
     * when the location matches.
     */
    private boolean canShowShare() {
        ChannelData.Location location = channelData.location;
        Channel channel = channelData.channel;
        if ((location == ChannelData.Location.NAVI || location == ChannelData.Location.APP_PREVIEW)
                && channel.canBeShared() && !Channel.isRecommendChannel(channel)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onRefreshSuccess(ChannelResponse channelResponse) {
        // The base handling runs first, then the header is re-checked against the current channel
        // data.
        super.onRefreshSuccess(channelResponse);
        changePtrHeaderInfo();
    }

    @Override
    public void sendRequestWhenClickRefresh() {
        // Refresh types used here: 1 for click and pull refresh, 0 for timer refresh, 2 for
        // quitting the app.
        sendRefreshRequest(1);
    }

    @Override
    public void sendRequestWhenTimerRefresh() {
        sendRefreshRequest(0);
    }

    @Override
    public void sendRequestWhenQuitApp() {
        sendRefreshRequest(2);
    }

    @Override
    public void sendRequestWhenPullRefresh() {
        sendRefreshRequest(1);
    }

    private void sendRefreshRequest(int refreshType) {
        // A cached forced doc id applies only to the channel whose id or fromId equals the cached
        // channel id. Example: forced doc d1 is cached for channel c1; refreshing c1 sends d1,
        // while refreshing c2 sends an empty string.
        boolean forceDocIdChanelId = TextUtils.equals(channelData.channel.id, CacheUtil.getForceDocIdInChannelId()) || TextUtils.equals(channelData.channel.fromId, CacheUtil.getForceDocIdInChannelId());
        String forceDocId = CacheUtil.getForceDocId();
        if (TextUtils.isEmpty(forceDocId) || !forceDocIdChanelId) {
            forceDocId = "";
        }
        // Both cached values are cleared on every refresh, matched or not, so a forced doc id is
        // consumed by the first refresh of any channel.
        CacheUtil.setForceDocId(null);
        CacheUtil.setForceDocIdInChannelId(null);
        NormalChannelRequest request = NormalChannelRequest.newBuilder(channelData).forceDocId(forceDocId).lastReadDocId(addLastReadDocId()).refreshType(refreshType).isInChannelNavibar(true).isRequestHistory(isRequestReadHistory).build();
        refreshPresenter.refreshDataWithRequest(request);
    }

    @Override
    public void sendRequestWhenLoadMore() {
        // Load more and refetch use createRequest, which sets no forced doc id and no refresh
        // type, leaving both to the builder's defaults.
        refreshPresenter.loadMoreDataWithRequest(createRequest());
    }

    @Override
    public void sendRequestWhenReFetch() {
        refreshPresenter.refreshWithLoadingAnimation(createRequest());
    }

    @Override
    public void updateData() {
        refreshPresenter.updateData();
    }

    private NormalChannelRequest createRequest() {
        return NormalChannelRequest.newBuilder(channelData).lastReadDocId(addLastReadDocId()).isRequestHistory(isRequestReadHistory).isInChannelNavibar(true).build();
    }

    private String addLastReadDocId() {
        // Read from the global cache each time a request is built, so each request carries the
        // latest value.
        return GlobalDataCache.getInstance().mLastReadDocId;
    }
}
