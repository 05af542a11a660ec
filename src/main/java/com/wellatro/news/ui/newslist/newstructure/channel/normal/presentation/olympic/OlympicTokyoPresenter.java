/*
 * Presents the Olympic channel list and builds its load-more requests. When both lastDocId and
 * lastDocTime hold values, the next load more sends them with the globally cached last read doc id
 * and then clears them; otherwise loading uses the base presenter's request. The cache, refresh
 * and load-more success callbacks pass straight to the base class.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.olympic;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.BaseNormalChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.NotifyRepositorySomeDataChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.thor.util.TextUtils;

import javax.inject.Inject;

@RefreshScope
public class OlympicTokyoPresenter extends BaseNormalChannelPresenter {
    /**
     * A paging cursor pair: an empty lastDocTime or lastDocId means there is no cursor, and the
     * base request is used.
     */
    private String lastDocId;
    private String lastDocTime = "";

    @Inject
    public OlympicTokyoPresenter(ChannelData channelData,
                                 ChannelBookStateChangeUseCase channelBookStateChangeUseCase,
                                 IncreaseRefCountUseCase increaseRefCountUseCase,
                                 DecreaseRefCountUseCase decreaseRefCountUseCase,
                                 ReportViewedIdsInNewsListUseCase reportViewedIdsInNewsListUseCase,
                                 NotifyRepositorySomeDataChangeUseCase notifyRepositorySomeDataChangeUseCase,
                                 NormalRefreshPresenter refreshPresenter) {
        super(channelData, channelBookStateChangeUseCase, increaseRefCountUseCase,
                decreaseRefCountUseCase, reportViewedIdsInNewsListUseCase,
                notifyRepositorySomeDataChangeUseCase, refreshPresenter);
    }

    public void setView(OlympicTokyoListFragment view) {
        // Registers the list fragment through the base channel view setter only;
        // OlympicTokyoListFragment itself calls setBaseNormalChannelView in onCreateView.
        setBaseChannelView(view);
    }

    @Override
    public void sendRequestWhenLoadMore() {
        // For example, lastDocTime "" with any lastDocId takes the base path, while two non-empty
        // values take the cursor path once.
        if (TextUtils.isEmpty(lastDocTime) || TextUtils.isEmpty(lastDocId)) {
            super.sendRequestWhenLoadMore();
        } else {
            NormalChannelRequest request = NormalChannelRequest.newBuilder(channelData)
                    .lastDocId(lastDocId)
                    .lastDocTime(lastDocTime)
                    .lastReadDocId(addLastReadDocId())
                    .build();
            refreshPresenter.loadMoreDataWithRequest(request);
            // Cleared right after sending, so a second load more without new cursor values uses
            // the base request.
            lastDocTime = "";
            lastDocId = null;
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
        // Reads the process-wide last read doc id from GlobalDataCache at request time and hands
        // it to the builder as read.
        return GlobalDataCache.getInstance().mLastReadDocId;
    }
}
