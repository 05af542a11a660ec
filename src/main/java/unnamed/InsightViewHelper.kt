/*
 * Handles the one-click subscribe action on an insight recommendation card. The ids of the card's
 * selected buttons are joined into one comma-separated string, which is stored on the channel data
 * manager for its refresh and sent to the theme repository as a subscription. The card's item is
 * then deleted and, if an adapter is set, its presenter is told to refresh.
 */
package unnamed

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData
import android.view.View
import com.wellatro.news.ui.newslist.Insight.InsightRecommendButtonBean
import com.wellatro.news.ui.newslist.Insight.InsightRecommendCard
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelSubDataManager
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter

open class InsightViewHelper : NewsCardClickHandler<InsightRecommendCard>() {
    @JvmField
    val TAG: String = "InsightViewHelper"

    fun onSubscribeClick(insightRecommendCard: InsightRecommendCard?, itemView: View){
        val joinThemeIds = joinThemeIds(insightRecommendCard?.selectList)
        InsightChannelSubDataManager.themeIdsForRefresh = joinThemeIds

        ThemeRepository.subscribeTheme(joinThemeIds, 1,"one_click_subscription").subscribe()
        deleteItem(itemView, insightRecommendCard)
        // adapter comes from the parent handler; the cast assumes it implements INewsAdapter.
        if (adapter != null) {
            (adapter as INewsAdapter).presenter.clickRefresh()
        }
    }

    /**
     * Example: ids 3, 7, 9 give "3,7,9"; a null or empty list gives an empty string.
     */
    fun joinThemeIds(selectList: ArrayList<InsightRecommendButtonBean>?):String{
        val sb = StringBuilder()
        if (selectList != null) {
            for (bean in selectList) {
                sb.append(bean.id)
                sb.append(",")
            }
            if (sb.isEmpty()) {
                return ""
            }
            // Drops the comma appended after the last id.
            return sb.substring(0, sb.length -1)//去掉最后的逗号
        }
        return ""
    }

    override fun updateRelatedData(event: ActionHelperRelatedData?) {
        super.updateRelatedData(event)
    }
}
