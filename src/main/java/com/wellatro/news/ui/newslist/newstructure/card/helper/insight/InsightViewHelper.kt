/*
 * Opens insight theme pages and the docs inside insight cards, and reports clicks and dislikes
 * through OnlineReport. Detail and square pages go through the same steps. The URL first gets a
 * night flag that matches the current theme, and then, for detail pages, the action parameters.
 * The result is launched in HipuWebViewActivity. Plain docs are opened through temphelper, which
 * receives the same related data as this helper. A dislike records the theme id in
 * InsightChannelSubDataManager and then asks an InsightChannelPresenter, if that is the adapter's
 * presenter, to reload its local data.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.insight

import android.content.Context

import com.wellatro.news.CommonBusinessModule
import com.wellatro.news.data.GlobalDataCache
import com.wellatro.news.data.card.Card
import com.wellatro.news.ui.badfeedback.BadFeedbackReason
import com.wellatro.news.ui.content.HipuWebViewActivity
import com.wellatro.news.ui.newslist.Insight.InsightCard
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData
import com.wellatro.news.ui.newslist.data.VideoLiveCard
import com.wellatro.news.ui.newslist.newstructure.card.helper.NewsBaseCardViewHelper
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelSubDataManager
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.presenter.InsightChannelPresenter
import com.wellatro.nightmode.preference.NightModeConfig
import com.wellatro.report.OnlineReport
import com.wellatro.report.OnlineReport.OnlineAlgoMetaBuilder
import com.wellatro.report.OnlineReport.OnlineEntityBuilder

import wellatro.data.rawlog.online.nano.OnlineDislike

class InsightViewHelper : NewsBaseCardViewHelper<InsightCard>() {
    val TAG = "InsightViewHelper"

    /**
     * Generic helper typed to Card, so openNormalDoc can open docs that are not InsightCards.
     */
    val temphelper = NewsBaseCardViewHelper<Card>()

    /**
     * Passed as the first position value in openNormalDoc's report; it stays -1 until something
     * assigns it.
     */
    var posInPage = -1

    /**
     * A null url does nothing: no page is opened and no report is sent. Otherwise the detail page
     * is opened first, then a type 3 report is submitted. Both use getActionSrc, so they carry the
     * same action source.
     */
    fun clickUrl(context: Context?, url: String?, card: InsightCard) {
        if (url != null) {
            goToInsightDetail(context, card, url, getActionSrc(card), card.channelFromId, "insightListView")

            val meta = OnlineAlgoMetaBuilder().transInfo("jsonstring", card.transInfo).build()
            val entity = OnlineEntityBuilder()
                    .id(17, card.id)
                    .pageId(card.pageId)
                    .cardType(card.cType)
                    .algoMeta(meta)
                    .impid(card.impId)
                    .cardSubType(card.displayType.toString())
                    .build()

            OnlineReport.Builder(3)
                    .onlineEntity(entity)
                    .fromId(card.channelFromId)
                    .actionSrc(getActionSrc(card))
                    .page(1)
                    .submit()
        }
    }

    /**
     * With a null url nothing happens. With a null context the URL is built but no page is
     * launched. The actionSrc argument goes only into the intent, not into the URL.
     */
    fun goToInsightDetail(context: Context?, card :InsightCard, url :String?, actionSrc:Int, channelFromId:String?, webActionSrc:String){
        var finalUrl = url
        if(finalUrl !=null){
            // keep the night flag in the url in line with the current theme
            if (NightModeConfig.getInstance().nightMode) {
                if (finalUrl.lastIndexOf("night=1") == -1) {
                    finalUrl = if (finalUrl.lastIndexOf('?') != -1) "$finalUrl&night=1" else "$finalUrl?night=1"
                }
            } else {
                // "?night=1&" is replaced first so that the "?" in front of later parameters
                // survives. For example, "a?night=1&y=2" becomes "a?y=2", whereas stripping
                // "?night=1" first would give "a&y=2".
                finalUrl = finalUrl.replace("?night=1&", "?").replace("&night=1", "").replace("?night=1", "")
            }
            // action_src is always "themeListView". For example, "a/b?x=1" in night mode with
            // webActionSrc "insightListView" becomes
            // "a/b?x=1&night=1&action_src=themeListView&web_action_src=insightListView".
            finalUrl = if (finalUrl.lastIndexOf('?') != -1) "$finalUrl&action_src=themeListView" else "$finalUrl?action_src=themeListView"
            // Appending with '&' is correct here because the previous step guarantees the URL
            // already contains a '?'.
            finalUrl = "$finalUrl&web_action_src=$webActionSrc"

            if (!channelFromId.isNullOrEmpty()) {
                finalUrl = "$finalUrl&channel_fromid=$channelFromId"
            }

            if (context != null) {
                val intent = HipuWebViewActivity.IntentBuilder(context)
                        .toolbarType("excitation")
                        .card(card)
                        .actionSrc(actionSrc)
                        .url(finalUrl)
                        .build()
                HipuWebViewActivity.launch(intent)
            }
        }

    }

    fun goToInsightSquare(context: Context?){
        var url =  if(CommonBusinessModule.getInstance().isDebugServer) "http://debug.newsapp.example:7066/app/theme-square" else "https://www.newsapp.example/app/theme-square"

        // Same night flag handling as goToInsightDetail, but no action or channel parameters are
        // added.
        if (NightModeConfig.getInstance().nightMode) {
            if (url.lastIndexOf("night=1") == -1) {
                url = if (url.lastIndexOf('?') != -1) "$url&night=1"
                else "$url?night=1"
            }
        } else {
            url = url.replace("&night=1", "").replace("?night=1", "")
        }

        if (context != null) {
            val intent = HipuWebViewActivity.IntentBuilder(context)
                    .toolbarType("excitation")
                    .url(url)
                    .build()

            HipuWebViewActivity.launch(intent)
        }
    }

    /**
     * Returns a new card with only cType set.
     */
    fun fakeInsightCard() :InsightCard{
        var card = InsightCard()
        card.cType = "insight"
        return card
    }

    override fun updateRelatedData(relatedData: ActionHelperRelatedData?) {
        super.updateRelatedData(relatedData)
        // Keeps temphelper working with the same related data as this helper.
        temphelper.updateRelatedData(relatedData)
    }

    /**
     * A null card is a no-op. Otherwise the doc is marked as read for the current refresh channel,
     * opened, and reported. The report takes its page, channel and source fields from parentCard,
     * and its position from posInPage and pageInParent (default -1).
     */
    fun openNormalDoc(card: Card?, parentCard:InsightCard?, pageInParent:Int = -1){
        if(card!=null){
            GlobalDataCache.getInstance().addToReadedDocList(card.id, refreshData?.channel?.id)

            // Must be set before openDocToNewsActivity so that the open carries this card's action
            // source.
            temphelper.actionSrc = getStringActionSrcParams(card, parentCard)
            temphelper.openDocToNewsActivity(card)

            val meta = OnlineAlgoMetaBuilder().transInfo("jsonstring", card.transInfo).build()
            val entity = OnlineEntityBuilder()
                    .id(1, card.docid)
                    .pageId(card.pageId)
                    .cardType(parentCard?.cType)
                    .algoMeta(meta)
                    .impid(card.impId)
                    .srcId(parentCard?.id)
                    .position(posInPage, pageInParent, -1)
                    .cardSubType(parentCard?.displayType.toString())
                    .ctype(card.cType)
                    .dtype(card.displayType.toString())
                    .build()
            OnlineReport.Builder(3)
                    .onlineEntity(entity)
                    .fromId(parentCard?.channelFromId)
                    .channelId(parentCard?.channelId)
                    .actionSrc(getActionSrc(parentCard))
                    .page(1)
                    .submit()
        }
    }
    /**
     * The VideoLiveCard check runs first, so a VideoLiveCard with display type 1020 returns
     * "insight_collection_page" whatever parentCard's channel is. A null parentCard or an unlisted
     * channel gives "".
     */
    fun getStringActionSrcParams(card: Card?, parentCard:InsightCard?):String{
        if(card is VideoLiveCard && card.displayType == 1020){
            return "insight_collection_page"
        }

        return when(parentCard?.channelFromId){
            "-999"-> "topNewsListView"
            "e2959951"-> "insightListView"
            else-> ""
        }
    }

    /**
     * A null card or a channelFromId other than the two listed gives 0.
     */
    fun getActionSrc(card: InsightCard?):Int{
        return when(card?.channelFromId){
            "-999" -> 3
            "e2959951" -> 25
            else -> 0
        }
    }

    /**
     * Does nothing unless the adapter's presenter is an InsightChannelPresenter.
     */
    fun refreshLocalList(){
        val presenter = adapter.presenter
        if(presenter is InsightChannelPresenter){
            presenter.updateLocalData()
        }
    }

    /**
     * Only records the theme locally and does not touch the server. A null themeId skips the
     * removal but still triggers the refresh.
     */
    override fun dislikeDoc(card: InsightCard?, callBackData: BadFeedbackReason?) {
        card?.themeId?.let{
            InsightChannelSubDataManager.removeThemeId(it)
        }

        refreshLocalList()
    }

    /**
     * Sends a type 5 report with a fixed dislike reason. Its action source comes from
     * insightChannelLink rather than from getActionSrc.
     */
    override fun reportDislikeDoc(card: InsightCard?) {
        if(card != null) {
            val meta = OnlineAlgoMetaBuilder().transInfo("jsonstring", card.transInfo).build()
            val entity = OnlineEntityBuilder()
                    .id(5, card.themeId.toString())
                    .algoMeta(meta)
                    .impid(card.impId)
                    .cardType(card.cType)
                    .cardSubType(card.displayType.toString())
                    .build()
            val dislike = OnlineDislike()
            dislike.dislikeReason = arrayOf("dislike_insight_theme");
            OnlineReport.Builder(5)
                    .onlineEntity(entity)
                    .fromId(card.channelFromId)
                    .actionSrc(if (card.insightChannelLink) 3 else 25)
                    .page(1)
                    .dislike(dislike)
                    .submit()
        }
    }
}
