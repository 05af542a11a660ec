/*
 * Opens daily-subject screens from daily cards. One method launches the subject activity for a
 * theme, and the other opens the daily square page in the in-app web view. Both read the context
 * held by the base helper, which the three-argument constructor passes up along with the adapter
 * and refresh data.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper

import android.content.Context
import com.wellatro.news.CommonBusinessModule
import com.wellatro.news.data.card.ContentCard
import com.wellatro.news.ui.content.HipuWebViewActivity
import com.wellatro.news.ui.newslist.data.daily.DailyThemeInfoBean
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily.DailySubjectActivity
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData
import com.wellatro.nightmode.preference.NightModeConfig

class DailyCardViewHelper<Card : ContentCard> : NewsBaseCardViewHelper<Card> {

    constructor()

    constructor(adapter: INewsAdapter?, context: Context?, refreshData: RefreshData?)
            : super(adapter, context, refreshData)


    fun profile(dailyThemeInfo: DailyThemeInfoBean) {
        DailySubjectActivity.launch(context, dailyThemeInfo)
    }

    fun subscribeSquare() {
        // Night mode is encoded as 1 or 0 in the night query parameter, so an active night mode
        // gives night=1.
        val nightMode = if (NightModeConfig.getInstance().nightMode) 1 else 0
        // The debug-server switch picks the plain HTTP debug host on port 7066 instead of the
        // HTTPS production host, and both hosts use the same path and query.
        val url = if (CommonBusinessModule.getInstance().isDebugServer)
            "http://debug.news.example:7066/app/daily-square?night=$nightMode"
        else
            "https://web.news.example/app/daily-square?night=$nightMode"
        // The web view gets a top toolbar and an empty title.
        val intent = HipuWebViewActivity.IntentBuilder(context)
                .url(url)
                .toolbarType("top")
                .title("")
                .build()
        HipuWebViewActivity.launch(intent)
    }

    companion object {
        fun createFrom(): DailyCardViewHelper<ContentCard> {
            return DailyCardViewHelper<ContentCard>()
        }
    }

}
