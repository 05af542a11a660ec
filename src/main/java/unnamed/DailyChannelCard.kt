/*
 * Click handler for daily-channel cards that opens either a theme's subject screen or a daily
 * square page in the in-app web view.
 */
package unnamed

import android.content.Context
import com.wellatro.news.CommonBusinessModule
import com.wellatro.news.data.card.ContentCard
import com.wellatro.news.ui.content.HipuWebViewActivity
import com.wellatro.news.ui.newslist.data.daily.DailyThemeInfoBean
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily.DailySubjectActivity
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData

class DailyChannelCard<Card : ContentCard> : NewsCardClickHandler<Card> {
    constructor() : super()

    constructor(adapter: INewsAdapter?, context: Context?, data: RefreshData?) : super(adapter, context, data)

    fun openDailyTheme(dailyThemeInfo: DailyThemeInfoBean) {
        DailySubjectActivity.launch(context, dailyThemeInfo)
    }

    fun openDailySquare() {
        // The night query parameter carries 1 when night mode is on and 0 otherwise.
        val isNightMode: Int = if (NightModeManager.getInstance().isNightMode) 1 else 0
        // Debug-server builds use the test host and port; all others use the production HTTPS
        // address.
        val url: String = if (CommonBusinessModule.getInstance().isDebugServer)
            "http://test.daily-app.example:7066/app/daily-square?night=$isNightMode"
        else
            "https://www.daily-app.example/app/daily-square?night=$isNightMode"
        // The page opens with a top toolbar and an empty title.
        HipuWebViewActivity.launch(
            HipuWebViewActivity.IntentBuilder(context).setUrl(url).toolbarType("top").title(""))
    }

    companion object {
        /**
         * Builds the handler with the no-argument constructor, so no adapter, context or refresh
         * data is passed.
         */
        fun create(): DailyChannelCard<ContentCard> {
            return DailyChannelCard()
        }
    }
}
