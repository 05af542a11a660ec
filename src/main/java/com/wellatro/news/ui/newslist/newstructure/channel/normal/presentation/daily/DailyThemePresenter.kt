/*
 * Presents a daily theme page on top of NormalChannelPresenter's refresh flow. After the parent
 * handles a successful refresh, the fragment view gets one of two updates: a response with code
 * 17100 calls setDailyThemeDelete, and any other response passes its dailyThemeInfo to
 * setDailyThemeInfo. Pull to refresh and pre-loading are both switched off. The view is cast to
 * DailyThemeFragment, so this presenter is only usable when attached to that fragment.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse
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
class DailyThemePresenter @Inject constructor(data: ChannelData?,
                                              listUpdateUseCase: ChannelBookStateChangeUseCase?,
                                              increaseRefCountUseCase: IncreaseRefCountUseCase?,
                                              decreaseRefCountUseCase: DecreaseRefCountUseCase?,
                                              impressionTracker: ReportViewedIdsInNewsListUseCase?,
                                              notifyListUpdateUseCase: NotifyRepositorySomeDataChangeUseCase?,
                                              presenter: NormalRefreshPresenter?) : NormalChannelPresenter(data, listUpdateUseCase, increaseRefCountUseCase, decreaseRefCountUseCase, impressionTracker, notifyListUpdateUseCase, presenter) {

    /**
     * The parent's handling runs first, then the view is updated. With a null response the code
     * check is skipped and setDailyThemeInfo receives null through the safe call. If view is not a
     * DailyThemeFragment, the cast throws.
     */
    override fun onRefreshSuccess(response: ChannelResponse?) {
        super.onRefreshSuccess(response)
        if (response != null && response.code == 17100) {
            (view as DailyThemeFragment).setDailyThemeDelete()
            // Returning here means a 17100 response never reaches setDailyThemeInfo.
            return
        }
        val bean = response?.dailyThemeInfo
        (view as DailyThemeFragment).setDailyThemeInfo(bean)
    }

    /**
     * Always false, so this presenter does not allow pull to refresh on the page.
     */
    override fun allowPullToRefresh(): Boolean {
        return false
    }


    override fun canPreLoadMore(): Boolean {
        return false
    }
}
