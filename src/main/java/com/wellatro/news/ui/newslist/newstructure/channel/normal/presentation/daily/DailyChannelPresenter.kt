/*
 * Presenter for the daily channel that reuses all of NormalChannelPresenter's refresh and list
 * behaviour. It passes its seven injected dependencies straight to the parent constructor in the
 * same order and changes only whether more items may be pre-loaded.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalChannelPresenter
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter
import com.wellatro.thor.annotation.RefreshScope

import javax.inject.Inject

import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase
import com.wellatro.news.ui.newslist.newstructure.domain.channel.NotifyRepositorySomeDataChangeUseCase
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase

@RefreshScope
class DailyChannelPresenter @Inject constructor(data: ChannelData?,
                                                listUpdateUseCase: ChannelBookStateChangeUseCase?,
                                                increaseRefCountUseCase: IncreaseRefCountUseCase?,
                                                decreaseRefCountUseCase: DecreaseRefCountUseCase?,
                                                impressionTracker: ReportViewedIdsInNewsListUseCase?,
                                                notifyListUpdateUseCase: NotifyRepositorySomeDataChangeUseCase?,
                                                presenter: NormalRefreshPresenter?) : NormalChannelPresenter(data, listUpdateUseCase, increaseRefCountUseCase, decreaseRefCountUseCase, impressionTracker, notifyListUpdateUseCase, presenter) {
    /**
     * Always false, so this channel never reports that it can pre-load the next page. Any further
     * loading depends on how the parent handles a false answer here.
     */
    override fun canPreLoadMore(): Boolean {
        return false
    }
}
