/*
 * Builds list requests for this channel and hands them to the injected refresh presenter to
 * refresh, load more or re-fetch. Each request combines the inherited channelData and
 * isRequestReadHistory, the last-read document id from GlobalDataCache, a book position and a from
 * id. Pull refresh, click refresh and load more use the caller-set fromId; timer refresh and
 * re-fetch pass a fixed id instead. Results come back through the success callbacks, which here
 * all defer to BaseChannelPresenter.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.presentation;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.ReadCacheResponse;

import javax.inject.Inject;

@RefreshScope
public class BoilPointListPresenter extends BaseChannelPresenter<BoilPointListRequest> {

    /**
     * Read by pull refresh, click refresh and load more; those requests carry the empty initial
     * value until setFromId is called.
     */
    private String fromId = "";

    @Inject
    public BoilPointListPresenter(ChannelData channelData, ChannelBookStateChangeUseCase bookStateChangeUseCase,
                                  IncreaseRefCountUseCase increaseRefCountUseCase, DecreaseRefCountUseCase decreaseRefCountUseCase,
                                  ReportViewedIdsInNewsListUseCase reportViewedIdsInNewsListUseCase,
                                  BoilPointListRefreshPresenter refreshPresenter) {
        // All six dependencies go to the base class; refreshPresenter becomes the inherited field
        // that every send method below calls.
        super(channelData, bookStateChangeUseCase, increaseRefCountUseCase, decreaseRefCountUseCase,
                reportViewedIdsInNewsListUseCase, refreshPresenter);
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    @Override
    public void create() {
        super.create();
    }

    /**
     * Narrows the accepted view to BoilPointListFragment before storing it through the base class.
     */
    public void setView(BoilPointListFragment view) {
        setBaseChannelView(view);
    }

    @Override
    public int getOnlineActionSrc() {
        return 16;
    }

    @Override
    public int getOnlinePage() {
        return 57;
    }

    /**
     * Click refresh reuses the pull path, so both send book position 1 and the current fromId.
     */
    @Override
    public void sendRequestWhenClickRefresh() {
        sendRequestWhenPullRefresh();
    }

    /**
     * Unlike pull refresh, sends book position 0 and a fixed id, ignoring fromId.
     */
    @Override
    public void sendRequestWhenTimerRefresh() {
        sendRefreshRequest(0, "e2652923");
    }

    @Override
    public void sendRequestWhenPullRefresh() {
        sendRefreshRequest(1, getFromId());
    }

    /**
     * Goes through loadMoreDataWithRequest rather than a refresh call, with position 1 and the
     * current fromId.
     */
    @Override
    public void sendRequestWhenLoadMore() {
        refreshPresenter.loadMoreDataWithRequest(BoilPointListRequest.fromBoilPointListData(
                channelData,
                addLastReadDocId(),
                1,
                isRequestReadHistory,
                getFromId())
        );
    }

    @Override
    public void sendRequestWhenReFetch() {
        // Sets the shared channel's bookPosition to 1 before the request is built; the request
        // also carries 1.
        channelData.channel.bookPosition = 1;
        // The request is sent only when a refresh presenter is present, and it shows the loading
        // animation and uses the fixed id rather than fromId.
        if (refreshPresenter != null) {
            refreshPresenter.refreshWithLoadingAnimation(BoilPointListRequest.fromBoilPointListData(
                    channelData,
                    addLastReadDocId(),
                    1,
                    isRequestReadHistory,
                    "e2652923")
            );
        }
    }

    @Override
    public void sendRequestWhenQuitApp() {
        //do nothing current
    }

    @Override
    public void onLoadMoreSuccess(ChannelResponse response) {
        super.onLoadMoreSuccess(response);
    }

    @Override
    public void onRefreshSuccess(ChannelResponse response) {
        super.onRefreshSuccess(response);
    }

    @Override
    public void onReadCacheSuccess(ReadCacheResponse<Card> response) {
        super.onReadCacheSuccess(response);
    }

    /**
     * Read from the process-wide singleton each time a request is built, so every request picks up
     * the value stored most recently.
     */
    private String addLastReadDocId() {
        return GlobalDataCache.getInstance().mLastReadDocId;
    }

    @Override
    public void updateData() {
        refreshPresenter.updateData();
    }

    /**
     * Shared by timer and pull refresh; only bookPosition and fromId vary. For example, pull
     * refresh with fromId "abc" builds (channelData, last-read id, 1, isRequestReadHistory,
     * "abc").
     */
    public void sendRefreshRequest(int bookPosition, String fromId) {
        refreshPresenter.refreshDataWithRequest(BoilPointListRequest.fromBoilPointListData(
                channelData,
                addLastReadDocId(),
                bookPosition,
                isRequestReadHistory,
                fromId
                )
        );
    }

}
