/*
 * Drives list loading for the Insight channel. Load-more, click, pull, timer refresh, refresh()
 * and local updates each build a fresh NormalChannelRequest from the channel data, the last
 * document id and time, and the globally cached last-read id. Each request is then handed to the
 * injected InsightRefreshPresenter. Because the constructor registers this presenter as the
 * refresh presenter's list-complete listener, getListData results come back through
 * onGetListSuccess and onGetListFail. setView must link the fragment before those callbacks can
 * reach it.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.Insight.presenter;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.BaseNormalChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.INormalChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.NotifyRepositorySomeDataChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class InsightChannelPresenter extends BaseNormalChannelPresenter implements RefreshPresenter.OnGetListCompleteListener {

    private String lastDocId;
    private String lastDocTime = "";

    @Inject
    public InsightChannelPresenter(ChannelData channelData,
                                   ChannelBookStateChangeUseCase bookStateChangeUseCase, IncreaseRefCountUseCase increaseRefCountUseCase,
                                   DecreaseRefCountUseCase decreaseRefCountUseCase, ReportViewedIdsInNewsListUseCase reportViewedIdsInNewsListUseCase,
                                   NotifyRepositorySomeDataChangeUseCase notifyRepositorySomeDataChangeUseCase, InsightRefreshPresenter refreshPresenter) {
        super(channelData, bookStateChangeUseCase, increaseRefCountUseCase, decreaseRefCountUseCase, reportViewedIdsInNewsListUseCase, notifyRepositorySomeDataChangeUseCase, refreshPresenter);
        // Registration lasts as long as the refresh presenter keeps the listener; it is what
        // routes updateLocalData's results back into this class.
        refreshPresenter.addOnGetListCompleteListener(this);
    }

    public void setView(InsightChannelFragment view) {
        super.setBaseChannelView(view);
    }

    @Override
    public void sendRequestWhenLoadMore() {
        NormalChannelRequest request = createRequest();
        refreshPresenter.loadMoreDataWithRequest(request);
    }

    @Override
    public void sendRequestWhenClickRefresh() {
        // Click, pull and timer refresh all send the same request shape through
        // refreshDataWithRequest, so they differ only in which trigger fires them.
        NormalChannelRequest request = createRequest();
        refreshPresenter.refreshDataWithRequest(request);
    }

    @Override
    public void sendRequestWhenPullRefresh() {
        NormalChannelRequest request = createRequest();
        refreshPresenter.refreshDataWithRequest(request);
    }

    @Override
    public void sendRequestWhenTimerRefresh() {
        NormalChannelRequest request = createRequest();
        refreshPresenter.refreshDataWithRequest(request);
    }

    @Override
    public void onReadCacheSuccess(ReadCacheResponse<Card> response) {
        super.onReadCacheSuccess(response);
    }

    @Override
    public void onRefreshSuccess(ChannelResponse response) {
        super.onRefreshSuccess(response);
    }

    @Override
    public void onLoadMoreSuccess(ChannelResponse response) {
        super.onLoadMoreSuccess(response);
    }

    @Override
    public void updateData() {
        refreshPresenter.updateData();
    }

    /**
     * Uses getListData rather than a refresh; the fragment calls this after a subscription event.
     * A failure here turns into the fragment's retry view through onGetListFail.
     */
    public void updateLocalData() {
        NormalChannelRequest request = createRequest();
        refreshPresenter.getListData(request);
    }

    public void refresh() {
        NormalChannelRequest request = createRequest();
        refreshPresenter.refreshDataWithRequest(request);
    }

    /**
     * Read from the process-wide GlobalDataCache each time a request is built, so every request
     * carries the latest value.
     */
    private String addLastReadDocId() {
        return GlobalDataCache.getInstance().mLastReadDocId;
    }

    /**
     * A new request per call, so changes to the cached last-read id between calls are picked up.
     */
    private NormalChannelRequest createRequest() {
        return NormalChannelRequest.newBuilder(channelData)
                .lastDocId(lastDocId)
                .lastDocTime(lastDocTime)
                .lastReadDocId(addLastReadDocId())
                .build();
    }

    @Override
    public String getUniqueId() {
        return channelData.getUniqueIdentify();
    }

    @Override
    public void onGetListSuccess(RefreshResponse response) {
    }

    /**
     * Only an InsightChannelFragment view gets the retry state; any other view type, or no view
     * yet, leaves the failure unshown.
     */
    @Override
    public void onGetListFail(Throwable throwable) {
        INormalChannelPresenter.INormalChannelView view = this.view;
        if (view instanceof InsightChannelFragment) {
            ((InsightChannelFragment) view).showEmpty(throwable);
        }
    }

    @Override
    public boolean allowPullToRefresh() {
        return true;
    }

    @Override
    public int getOnlineActionSrc() {
        return 25;
    }
}
