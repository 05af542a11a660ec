/*
 * Turns clicks on new-heat two-level cards into actions and reports. Both click entry points
 * return early when the card has no action. Otherwise they parse actionParams as JSON and pass the
 * card, context and refresh data through a TemplateProcessor chain that ends in processAction.
 * They then send an online click report through reportArticleItemClick. clickTitle also submits a
 * title report first, even when there is no action. Callers reach the helper through the lazily
 * built shared instance, since the constructor is private.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.newheat.presentation

import android.content.Context
import com.wellatro.apidatasource.api.newHeat.response.NewHeatTwoLevelResponse
import com.wellatro.news.CommonBusinessModule
import com.wellatro.news.data.card.Card
import com.wellatro.news.ui.navibar.GroupDataManager
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateProcessor
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData
import com.wellatro.news.util.LogUtils
import com.wellatro.report.OnlineReport
import com.wellatro.report.Report
import org.json.JSONException
import org.json.JSONObject

class TwoLevelActionHelper private constructor() {

    fun clickTitle(
        card: NewHeatTwoLevelResponse.TwoLevelCard,
        context: Context,
        refreshData: RefreshData,
        position: Int,
        newsDuration: Int
    ) {
        // A newsDuration of 0 selects page 6060; any other value, including the holders' default
        // of -1, selects 6061.
        val pageId =
            if (newsDuration == 0) 6060 else 6061
        Report.Builder(801)
            .page(pageId)
            .actionId("hotpot_title")
            .submit()

        // With no action nothing further runs, so no online click report is sent for this click
        // either.
        if (card.action.isNullOrEmpty()) {
            return
        }

        try {
            val jsonObject = JSONObject(card.actionParams)
            TemplateProcessor()
                .actionProcessor(card.action)
                .dataParser(card, jsonObject)
                .updateContext(context)
                .updateRefreshData(refreshData)
                .processAction()
        } catch (e: JSONException) {
            // A parse failure is only logged; control still falls through to the online click
            // report below.
            LogUtils.printStackTrace(e)
        }
        reportArticleItemClick(position, card, newsDuration)
    }

    /**
     * Takes a plain Card, so title clicks and article item clicks produce one report shape.
     */
    private fun reportArticleItemClick(
        position: Int,
        card: Card,
        newsDuration: Int
    ) {
        val pageId =
            if (newsDuration == 0) 62 else 63

        // Algorithm metadata is attached only when transInfo is non-empty; otherwise algoMeta
        // receives null.
        val onlineAlgoMeta =
            if (!card.transInfo.isNullOrEmpty()) OnlineReport.OnlineAlgoMetaBuilder().transInfo(
                "jsonstring",
                card.transInfo
            ).build() else null
        val onlineEntity =
            OnlineReport.OnlineEntityBuilder().id(1, card.docid).position(
                position,
                -1,
                -1
            ).impid(card.impId).ctype(card.cType).pageId(
                card.pageId
            ).algoMeta(onlineAlgoMeta).build()
        OnlineReport.newBuilder(3)
            .onlineEntity(onlineEntity)
            .toPage(8)
            .channelId(getNewHeatChannelId()).page(pageId)
            .actionSrc(18)
            .groupFromId(CommonBusinessModule.getInstance().currentGroupFromId)
            .groupId(CommonBusinessModule.getInstance().currentGroupId)
            .fromId("e2702359")
            .previousPage(0).submit()
    }

    //新热点channelId
    private fun getNewHeatChannelId(): String {
        // Searches the current group's full channel list and returns the id of the first channel
        // whose fromId equals the fromId used in the report above; a null list or no match yields
        // an empty string.
        val fullChnList = GroupDataManager.getInstance()
            .getFullChnList(CommonBusinessModule.getInstance().currentGroupId)
        val channel =
            fullChnList?.find { channel -> channel.fromId == "e2702359" } ?: return ""
        return channel.id
    }

    fun clickArticleItem(
        card: NewHeatTwoLevelResponse.TwoLevelItemCard,
        position: Int,
        context: Context,
        refreshData: RefreshData,
        newsDuration: Int
    ) {
        if (card.action.isNullOrEmpty()) {
            return
        }

        try {
            val jsonObject = JSONObject(card.actionParams)
            TemplateProcessor()
                .actionProcessor(card.action)
                .dataParser(card, jsonObject)
                .updateContext(context)
                .updateRefreshData(refreshData)
                .processAction()
        } catch (e: JSONException) {
            LogUtils.printStackTrace(e)
        }
        reportArticleItemClick(position, card, newsDuration)
    }

    companion object {
        /**
         * The instance is created on first access, and SYNCHRONIZED makes concurrent first
         * accesses share that one instance.
         */
        val instance: TwoLevelActionHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TwoLevelActionHelper() }
    }
}
