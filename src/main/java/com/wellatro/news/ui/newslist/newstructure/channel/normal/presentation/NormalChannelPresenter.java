package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.NotifyRepositorySomeDataChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.thor.annotation.RefreshScope;

import javax.inject.Inject;

/**
 * Presenter of a normal channel in the navigation bar: refreshes, loads more and switches the
 * pull-to-refresh header as BaseNormalChannelPresenter does. One instance per RefreshScope
 * component.
 */
@RefreshScope
public class NormalChannelPresenter extends BaseNormalChannelPresenter {

    @Inject
    public NormalChannelPresenter(ChannelData channelData,
                                  ChannelBookStateChangeUseCase channelBookStateChangeUseCase,
                                  IncreaseRefCountUseCase increaseRefCountUseCase,
                                  DecreaseRefCountUseCase decreaseRefCountUseCase,
                                  ReportViewedIdsInNewsListUseCase reportViewedIdsInNewsListUseCase,
                                  NotifyRepositorySomeDataChangeUseCase notifyRepositorySomeDataChangeUseCase,
                                  NormalRefreshPresenter refreshPresenter) {
        super(channelData, channelBookStateChangeUseCase, increaseRefCountUseCase, decreaseRefCountUseCase,
                reportViewedIdsInNewsListUseCase, notifyRepositorySomeDataChangeUseCase, refreshPresenter);
    }
}
