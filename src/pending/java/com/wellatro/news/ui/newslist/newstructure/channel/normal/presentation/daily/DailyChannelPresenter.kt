package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalChannelPresenter
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter
import com.wellatro.thor.annotation.RefreshScope

import javax.inject.Inject

import unnamed.DecreaseRefCountUseCase
import unnamed.ImpressionTracker
import unnamed.IncreaseRefCountUseCase
import unnamed.NotifyListUpdateUseCase
import unnamed.NotifyListUpdateUseCase2

/**
 * RefreshScope gives one instance per scoped component. All constructor arguments pass unchanged
 * to NormalChannelPresenter.
 */
@RefreshScope
class DailyChannelPresenter @Inject constructor(data: ChannelData?,
                                                listUpdateUseCase: NotifyListUpdateUseCase2?,
                                                increaseRefCountUseCase: IncreaseRefCountUseCase?,
                                                decreaseRefCountUseCase: DecreaseRefCountUseCase?,
                                                impressionTracker: ImpressionTracker?,
                                                notifyListUpdateUseCase: NotifyListUpdateUseCase?,
                                                presenter: NormalRefreshPresenter?) : NormalChannelPresenter(data, listUpdateUseCase, increaseRefCountUseCase, decreaseRefCountUseCase, impressionTracker, notifyListUpdateUseCase, presenter) {
    /**
     * Returning false turns off preloading of the next page for this channel; all other behaviour
     * comes from NormalChannelPresenter.
     */
    override fun canPreLoadMore(): Boolean {
        return false
    }
}
