/*
 * Presenter for this list that reuses the normal-channel presenter, plugging in its own refresh
 * presenter and fixed online values. Construction hands every collaborator straight to the base
 * class. initialize starts loading by sending the pull-refresh request at once.
 */
package com.wellatro.news.ui.newslist.newstructure.duanneirongList.presentation;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.BaseNormalChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.NotifyRepositorySomeDataChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.thor.annotation.RefreshScope;

import javax.inject.Inject;

@RefreshScope
public class DNRListPresenter extends BaseNormalChannelPresenter {

    /**
     * Arguments go to the super constructor in the order they arrive; the refresh presenter passed
     * on is the list-specific DNRListRefreshPresenter.
     */
    @Inject
    public DNRListPresenter(ChannelData channelData,
                            ChannelBookStateChangeUseCase bookStateChangeUseCase,
                            IncreaseRefCountUseCase increaseRefCountUseCase,
                            DecreaseRefCountUseCase decreaseRefCountUseCase,
                            ReportViewedIdsInNewsListUseCase reportViewedIdsInNewsListUseCase,
                            NotifyRepositorySomeDataChangeUseCase notifyRepositorySomeDataChangeUseCase,
                            DNRListRefreshPresenter refreshPresenter) {
        super(channelData,
                bookStateChangeUseCase,
                increaseRefCountUseCase,
                decreaseRefCountUseCase,
                reportViewedIdsInNewsListUseCase,
                notifyRepositorySomeDataChangeUseCase,
                refreshPresenter);
    }

    /**
     * Replaces the inherited setup without calling super.initialize, so the refresh request is the
     * only startup work. This request is sent even though the fragment answers false to
     * allowPullToRefresh.
     */
    @Override
    public void initialize() {
        sendRequestWhenPullRefresh();
    }

    /**
     * Fixed value returned for this list; getOnlinePage below likewise returns a constant rather
     * than anything derived from the channel data.
     */
    @Override
    public int getOnlineActionSrc() {
        return 20;
    }

    @Override
    public int getOnlinePage() {
        return 70;
    }
}
