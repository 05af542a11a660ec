/*
 * Drives the olympic channel list by turning each refresh trigger into a fresh
 * NormalChannelRequest for the injected WinterOlympicRefreshPresenter. Click, timer, pull and
 * cache-read triggers call refreshDataWithRequest, load-more calls loadMoreDataWithRequest, and
 * re-fetch calls refreshWithLoadingAnimation. Quitting the app sends nothing. The fragment calls
 * setView right after injection so the base presenter has a view. The success callbacks only pass
 * through to the base class.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.presentation;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.ReadCacheResponse;

import javax.inject.Inject;

@RefreshScope
public class WinterOlympicChannelPresenter extends BaseChannelPresenter<NormalChannelRequest> {
    @Inject
    public WinterOlympicChannelPresenter(ChannelData channelData,
                                         ChannelBookStateChangeUseCase bookStateChangeUseCase,
                                         IncreaseRefCountUseCase increaseRefCountUseCase,
                                         DecreaseRefCountUseCase decreaseRefCountUseCase,
                                         ReportViewedIdsInNewsListUseCase reportViewedIdsInNewsListUseCase,
                                         WinterOlympicRefreshPresenter refreshPresenter) {
        super(channelData, bookStateChangeUseCase, increaseRefCountUseCase, decreaseRefCountUseCase,
                reportViewedIdsInNewsListUseCase, refreshPresenter);
    }

    /**
     * WinterOlympicChannelFragment.onCreateView calls this after injecting and casting the
     * presenter. It registers the fragment as the base presenter's view.
     */
    public void setView(WinterOlympicChannelFragment view) {
        setBaseChannelView(view);
    }

    @Override
    public void sendRequestWhenClickRefresh() {
        refreshPresenter.refreshDataWithRequest(createRequest());
    }

    @Override
    public void sendRequestWhenTimerRefresh() {
        refreshPresenter.refreshDataWithRequest(createRequest());
    }

    @Override
    public void sendRequestWhenReadCache() {
        // The cache-read trigger has no separate request path here; it sends exactly the same
        // refresh request as a pull refresh.
        sendRequestWhenPullRefresh();
    }

    @Override
    public void sendRequestWhenPullRefresh() {
        refreshPresenter.refreshDataWithRequest(createRequest());
    }

    @Override
    public void sendRequestWhenLoadMore() {
        refreshPresenter.loadMoreDataWithRequest(createRequest());
    }

    @Override
    public void sendRequestWhenQuitApp() {
        // do nothing
    }

    @Override
    public void sendRequestWhenReFetch() {
        // Only this trigger checks refreshPresenter for null; the other triggers call it directly.
        if (refreshPresenter != null) {
            refreshPresenter.refreshWithLoadingAnimation(createRequest());
        }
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

    private String addLastReadDocId() {
        // This is read each time a request is built, so it carries whatever the shared
        // GlobalDataCache singleton holds at that moment, which may be null.
        return GlobalDataCache.getInstance().mLastReadDocId;
    }

    @Override
    public void updateData() {
        refreshPresenter.updateData();
    }

    /**
     * Builds a new request on every call from the channel data, the two paging fields and the
     * current global last-read id. As a result, a refresh and a load more never share a request
     * object.
     */
    private NormalChannelRequest createRequest() {
        return NormalChannelRequest.newBuilder(channelData)
                .lastDocId(lastDocId)
                .lastDocTime(lastDocTime)
                .lastReadDocId(addLastReadDocId())
                .build();
    }

    private String lastDocId;
    private String lastDocTime = "";
}
