/*
 * Reports that a user opened the Olympic channel from a topic card, and otherwise passes related
 * data straight to the base helper.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData
import com.wellatro.report.OnlineReport

class OlympicTopicCardViewHelper<Card : com.wellatro.news.data.card.Card> : NewsBaseCardViewHelper<Card>() {
    companion object {}

    override fun updateRelatedData(relatedData: ActionHelperRelatedData?) {
        super.updateRelatedData(relatedData)
    }

    /**
     * Builds a user-action record with action 3 and widget name 全部, plus an entity record from the
     * card's id and type. It submits both through a report builder created with 17, on page 1. A
     * null card passes null id and type.
     */
    fun reportLaunchOlympicChannel(card: Card?) {
        val userActionReport = OnlineReport.UserActionReportBuilder()
                .action(3)
                .widgetName("全部")
                .build()
        val onlineReport = OnlineReport.OnlineEntityBuilder().cardId(card?.id)
                .ctype(card?.cType)
                .build()
        OnlineReport.Builder(17)
                .OnlineUserActionReport(userActionReport)
                .onlineEntity(onlineReport)
                .page(1)
                .submit()
    }
}
