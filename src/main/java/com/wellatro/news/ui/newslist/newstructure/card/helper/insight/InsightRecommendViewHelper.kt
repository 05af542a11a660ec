/*
 * Handles one-click subscription from an insight recommendation card. The selected button ids are
 * joined into a comma-separated string, stored on the channel data manager and passed to the
 * subscribe request. Then the card's item view is deleted and, if an adapter is attached, its
 * presenter refreshes the list.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.insight

import android.view.View
import com.wellatro.news.ui.newslist.Insight.InsightRecommendButtonBean
import com.wellatro.news.ui.newslist.Insight.InsightRecommendCard
import com.wellatro.news.ui.newslist.cardWidgets.Insight.service.InsightChannelManager
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData
import com.wellatro.news.ui.newslist.newstructure.card.helper.NewsBaseCardViewHelper
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelSubDataManager
import java.util.ArrayList

open class InsightRecommendViewHelper : NewsBaseCardViewHelper<InsightRecommendCard>() {
    val TAG = "InsightViewHelper"


    override fun updateRelatedData(relatedData: ActionHelperRelatedData?) {
        super.updateRelatedData(relatedData)
    }


    fun clickSubscribe(mCard: InsightRecommendCard?, itemView: View) {

        var idString = getSelectString(mCard?.selectList)
        InsightChannelSubDataManager.themeIdsForRefresh = idString
        InsightChannelManager.getSubscribe(idString, 1, "one_click_subscription").subscribe()
        deleteItem(itemView, mCard)
        // Copying the property into a local lets the null check smart-cast it for the call below.
        val adapter = adapter
        if (adapter != null) {
            adapter.getPresenter().clickRefresh()
        }
    }

    /**
     * A null list or an empty list gives an empty string. For ids 7 and 9, the builder holds
     * "7,9," and dropping the last character yields "7,9".
     */
    fun getSelectString(list: ArrayList<InsightRecommendButtonBean>?): String {
        if (list != null) {
            var s: String
            var builder: StringBuilder = StringBuilder()
            list.forEach {
                builder.append(it.id).append(",")
            }
            // Without this guard, an empty builder would make the substring end index -1 and
            // throw.
            if (builder.isEmpty()) {
                return ""
            }
            // drop the trailing comma
            s = builder.substring(0, builder.length - 1)
            return s
        }
        return ""

    }
}
