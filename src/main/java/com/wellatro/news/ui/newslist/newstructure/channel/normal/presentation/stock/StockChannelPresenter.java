/*
 * Presenter for the stock channel; it changes only what happens when the cache is read. That
 * trigger sends a refresh built from the channel data with nothing but the builder's defaults. It
 * does not touch the CacheUtil forced-doc values, so a pending forced doc stays in place for other
 * channels. All other triggers keep the behaviour of BaseNormalChannelPresenter.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.stock;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.BaseNormalChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.NotifyRepositorySomeDataChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.thor.annotation.RefreshScope;

import javax.inject.Inject;

@RefreshScope
public class StockChannelPresenter extends BaseNormalChannelPresenter {

    @Inject
    public StockChannelPresenter(ChannelData channelData,
                                 ChannelBookStateChangeUseCase channelBookStateChangeUseCase,
                                 IncreaseRefCountUseCase increaseRefCountUseCase,
                                 DecreaseRefCountUseCase decreaseRefCountUseCase,
                                 ReportViewedIdsInNewsListUseCase reportViewedIdsInNewsListUseCase,
                                 NotifyRepositorySomeDataChangeUseCase notifyRepositorySomeDataChangeUseCase,
                                 NormalRefreshPresenter refreshPresenter) {
        super(channelData, channelBookStateChangeUseCase, increaseRefCountUseCase, decreaseRefCountUseCase,
                reportViewedIdsInNewsListUseCase, notifyRepositorySomeDataChangeUseCase, refreshPresenter);
    }

    @Override
    public void sendRequestWhenReadCache() {
        // Sets no forceDocId, ranker or navibar flag, so the builder's defaults for those apply.
        refreshPresenter.refreshDataWithRequest(NormalChannelRequest.newBuilder(channelData).build());
    }
}
