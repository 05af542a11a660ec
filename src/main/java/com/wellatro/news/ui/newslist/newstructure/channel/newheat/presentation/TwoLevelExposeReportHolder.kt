/*
 * Records exposure data for two-level cards in the CardExposeReporter cache under the tag
 * "NewHeatTwoLevelFragment". There is one entry per shown item and one for the outer card, each
 * under a key from CardReporter. Each entry holds ids, position and type fields and, when present,
 * the card's transInfo as algorithm metadata.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.newheat.presentation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.wellatro.apidatasource.api.newHeat.response.NewHeatTwoLevelResponse
import com.wellatro.news.report.card.CardExposeReporter
import com.wellatro.news.report.card.CardReporter
import com.wellatro.report.OnlineReport
import wellatro.data.rawlog.online.nano.OnlineAlgoMeta

open class TwoLevelExposeReportHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /** Shared click handling of the two-level items. */
    val twoLevelActionHelper: TwoLevelActionHelper = TwoLevelActionHelper.instance

    /**
     * The entry position is (adapterPosition - 1, index, -1), where index is the item's slot
     * within the card.
     */
    fun storage(card: NewHeatTwoLevelResponse.TwoLevelCard, itemsBean: NewHeatTwoLevelResponse.TwoLevelItemCard, index: Int) {
        val key = CardReporter.getCardExposeCacheKey(card, itemsBean)
        // meta is null when transInfo is null or empty; otherwise the card's transInfo string goes
        // into the metadata under "jsonstring".
        val meta: OnlineAlgoMeta? = card.transInfo?.run {
            if (isEmpty()) {
                null
            } else {
                OnlineReport.OnlineAlgoMetaBuilder()
                        .transInfo("jsonstring", card.transInfo)
                        .build()
            }
        }
        val entity = OnlineReport.OnlineEntityBuilder()
                .id(1, itemsBean.docid)
                .position(adapterPosition - 1, index, -1)
                .impid(itemsBean.impId)
                .pageId(itemsBean.pageId)
                .ctype(itemsBean.cType)
                .dtype(itemsBean.cardCss)
                .algoMeta(meta)
                .build()
        CardExposeReporter.getInstance().storageCardViewInfo("NewHeatTwoLevelFragment", key, entity)
    }

    /**
     * Works like storage, but uses the card's own fields and key, and -1 in place of an item
     * index.
     */
    fun storageOuterCard(card: NewHeatTwoLevelResponse.TwoLevelCard) {
        val key = CardReporter.getCardExposeCacheKey(card)
        val meta: OnlineAlgoMeta? = card.transInfo?.run {
            if (isEmpty()) {
                null
            } else {
                OnlineReport.OnlineAlgoMetaBuilder()
                        .transInfo("jsonstring", card.transInfo)
                        .build()
            }
        }
        val entity = OnlineReport.OnlineEntityBuilder()
                .id(1, card.docid)
                .position(adapterPosition - 1, -1, -1)
                .impid(card.impId)
                .pageId(card.pageId)
                .ctype(card.cType)
                .dtype(card.cardCss)
                .algoMeta(meta)
                .build()
        CardExposeReporter.getInstance().storageCardViewInfo("NewHeatTwoLevelFragment", key, entity)
    }
}
