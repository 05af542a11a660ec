/*
 * Handles clicks, removals and dislikes on insight cards and logs each one. openInsightPage builds
 * the web address through openWebPage and then commits an OnlineLogBuilder(3) record for the card.
 * openNormalDoc opens a plain document through the separate cardPresenter and commits a similar
 * record. That record takes the document's ids and the insight card's type, id and channel.
 * getChannelType and getSourceView turn channelFromId into the action source number and the view
 * name that these calls use. updateRelatedData passes the same related data to this handler and to
 * cardPresenter, so both work against one adapter and context.
 */
package unnamed

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData
import android.content.Context
import android.text.TextUtils
import com.wellatro.news.CommonBusinessModule
import com.wellatro.news.data.GlobalDataCache
import com.wellatro.news.data.card.Card
import com.wellatro.news.ui.badfeedback.BadFeedbackReason
import com.wellatro.news.ui.content.HipuWebViewActivity
import com.wellatro.news.ui.newslist.Insight.InsightCard
import com.wellatro.news.ui.newslist.data.VideoLiveCard
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelSubDataManager
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.presenter.InsightChannelPresenter
import com.wellatro.nightmode.preference.NightModeConfig
import unnamed.OnlineLogBuilders.AlgoMetaBuilder
import unnamed.OnlineLogBuilders.OnlineEntityBuilder
import unnamed.OnlineLogBuilders.OnlineLogBuilder
import wellatro.data.rawlog.online.nano.OnlineDislike
import wellatro.data.rawlog.online.nano.OnlineEntity

/**
 * Decide open which page when a click action happens.
 */
class InsightCardHelper : NewsCardClickHandler<InsightCard>() {

    val tag = "InsightViewHelper"
    /**
     * Second click handler, typed for any Card, that openNormalDoc uses to open plain documents;
     * updateRelatedData keeps its related data equal to this handler's.
     */
    val cardPresenter = NewsCardClickHandler<Card>()

    /**
     * Passed as the first position value in openNormalDoc's log entity, next to the position
     * argument; it stays -1 unless something assigns it.
     */
    var position = -1

    /**
     * Opens the web page of the card, then sends the click log.
     *
     * @param context current page
     * @param s    webtype url
     * @param card InsightCard
     */
    fun openInsightPage(context: Context?, s: String?, card: InsightCard) {
        if (s == null) {
            return
        }
        openWebPage(
            context,
            card,
            s,
            getChannelType(card),
            card.channelFromId,
            "insightListView"
        )
        val algoMeta = AlgoMetaBuilder()
            .addTransInfo("jsonstring", card.transInfo)
            .build()
        val entity: OnlineEntity = OnlineEntityBuilder()
            .setId(17, card.id)
            .setPageId(card.pageId)
            .setCardType(card.cType)
            .setAlgoMeta(algoMeta)
            .setImpid(card.impId)
            .setCardSubType(card.displayType.toString())
            .build()
        OnlineLogBuilder(3)
            .addEntity(entity).setFromId(card.channelFromId)
            .setActionSrc(getChannelType(card))
            .setPage(1)
            .commit()
    }

    /**
     * Removes the card's theme id from InsightChannelSubDataManager and then reloads local data. A
     * null card or null themeId skips the removal, but the refresh still runs.
     */
    override fun onCardAction(card: InsightCard?, bindingData: BadFeedbackReason?) {
        card?.themeId?.toInt()?.let { InsightChannelSubDataManager.removeThemeId(it) }
        refreshLocalData()
    }

    fun createInsightCard(): InsightCard = InsightCard().apply { cType = "insight" }

    /**
     * Maps channelFromId to an action source number. "-999" gives 3 and "e2959951" gives 25. A
     * null card or any other id gives 0.
     */
    fun getChannelType(card: InsightCard?): Int {
        return when {
            card == null -> 0
            card.channelFromId == "-999" -> 3
            "e2959951" == card.channelFromId -> 25
            else -> 0
        }
    }

    /**
     * A VideoLiveCard with displayType 1020 returns "insight_collection_page" whatever card1 is.
     * Otherwise the name depends on card1's channelFromId, and an empty string means no match.
     */
    fun getSourceView(card: Card?, card1: InsightCard?): String {
        return if (card is VideoLiveCard && card.displayType == 1020) {
            "insight_collection_page"
        } else when {
            card1 == null -> ""
            card1.channelFromId == "-999" -> "topNewsListView"
            "e2959951" == card1.channelFromId -> "insightListView"
            else -> ""
        }
    }

    /**
     * @param card         InsightCard
     * @param s            open url
     * @param channelId    channel type passed as action source of the web page
     * @param webActionSrc value of the web_action_src parameter
     */
    fun openWebPage(
        context: Context?,
        card: InsightCard,
        s: String?,
        channelId: Int,
        channelFromId: String?,
        webActionSrc: String
    ) {
        // A null url returns before any launch, so nothing opens.
        if (s == null) {
            return
        }
        var condition = s
        val theme = NightModeConfig.getInstance().nightMode
        if (theme) {
            // 1 is night theme
            if (condition.lastIndexOf("night=1") == -1) {
                if (condition.lastIndexOf('?') != -1) {
                    condition += "&night=1"
                } else {
                    condition += "?night=1"
                }
            }
        } else {
            // "?night=1&" is replaced first so that "p?night=1&id=1" keeps its query start as
            // "p?id=1". Removing "?night=1" first would leave "p&id=1".
            condition = condition.replace("?night=1&", "?").replace("&night=1", "").replace("?night=1", "")
        }
        // action_src is always "themeListView". The webActionSrc argument goes into its own
        // parameter below.
        condition = if (condition.lastIndexOf('?') != -1) {
            "$condition&action_src=" + "themeListView"
        } else {
            "$condition?action_src=" + "themeListView"
        }
        condition += "&web_action_src=$webActionSrc"
        // A null or empty channelFromId leaves the channel_fromid parameter out.
        if (!TextUtils.isEmpty(channelFromId)) {
            condition += "&channel_fromid=$channelFromId"
        }
        // With a null context the address is built, but no page is launched.
        if (context != null) {
            HipuWebViewActivity.launch(
                HipuWebViewActivity.IntentBuilder(context)
                    .toolbarType("excitation")
                    .card(card)
                    .actionSrc(channelId)
                    .setUrl(condition)
                    .build()
            )
        }
    }

    fun openThemeSquare(context: Context?) {
        // The debug server flag chooses between the test address and the production address.
        var condition = if (CommonBusinessModule.getInstance().isDebugServer) {
            "http://test.web.example:7066/app/theme-square"
        } else {
            "https://web.example/app/theme-square"
        }
        val theme = NightModeConfig.getInstance().nightMode
        if (theme) {
            // 1 is night theme
            if (condition.lastIndexOf("night=1") == -1) {
                if (condition.lastIndexOf('?') != -1) {
                    condition += "&night=1"
                } else {
                    condition += "?night=1"
                }
            }
        } else {
            condition = condition.replace("&night=1", "").replace("?night=1", "")
        }
        // Unlike openWebPage, no card or action source is attached, and no action_src parameter is
        // added.
        if (context != null) {
            HipuWebViewActivity.launch(
                HipuWebViewActivity.IntentBuilder(context)
                    .toolbarType("excitation")
                    .setUrl(condition)
                    .build()
            )
        }
    }

    fun openNormalDoc(docCard: Card?, card1: InsightCard?, position: Int = -1) {
        // A null document returns early, so nothing is marked as read, opened or logged.
        if (docCard == null) {
            return
        }
        // Records the document as read under the channel id from refreshData, which is null when
        // refreshData or its channel is missing.
        GlobalDataCache.getInstance()
            .addToReadedDocList(docCard.id, refreshData?.channel?.id)
        // Set before openDetail so that the opened detail page carries this source view name.
        cardPresenter.actionSource = getSourceView(docCard, card1)
        cardPresenter.openDetail(docCard)
        val algoMeta = AlgoMetaBuilder()
            .addTransInfo("jsonstring", docCard.transInfo)
            .build()
        // The entity mixes both cards: ids, impression and types come from docCard, while the card
        // type, source id and sub type come from the insight card.
        val entity: OnlineEntity = OnlineEntityBuilder()
            .setId(1, docCard.docid)
            .setPageId(docCard.pageId)
            .setCardType(card1?.cType)
            .setAlgoMeta(algoMeta)
            .setImpid(docCard.impId)
            .setSrcId(card1?.id)
            .setPosition(this.position, position, -1)
            .setCardSubType(card1?.displayType.toString())
            .setCtype(docCard.cType)
            .setDtype(docCard.displayType.toString())
            .build()
        OnlineLogBuilder(3)
            .addEntity(entity)
            .setFromId(card1?.channelFromId)
            .setChannelId(card1?.channelId ?: null)
            .setActionSrc(getChannelType(card1))
            .setPage(1)
            .commit()
    }

    /**
     * 刷新本地数据
     */
    fun refreshLocalData() {
        // Only an InsightChannelPresenter is refreshed; for any other presenter this does nothing.
        if (adapter.presenter is InsightChannelPresenter) {
            (adapter.presenter as InsightChannelPresenter).updateLocalData()
        }
    }

    /**
     * A null card logs nothing, and this method does not change the local data.
     */
    override fun onCardDeleted(card: InsightCard?) {
        card?.run {


            val algoMeta = AlgoMetaBuilder()
                .addTransInfo("jsonstring", transInfo)
                .build()

            // The theme id, turned to a string, is the entity id here, where the click logs use
            // the card or doc id.
            val onlineEntity = OnlineEntityBuilder()
                .setId(5, themeId.toString())
                .setAlgoMeta(algoMeta)
                .setImpid(impId)
                .setCardType(cType)
                .setCardSubType(displayType.toString())
                .build()

            var onlineDislike = OnlineDislike().apply {
                dislikeReason = arrayOf("dislike_insight_theme")
            }

            // The action source comes from the insightChannelLink flag, not from getChannelType:
            // true gives 3 and false gives 25.
            OnlineLogBuilder(5)
                .addEntity(onlineEntity)
                .setFromId(channelFromId)
                .setActionSrc(if (insightChannelLink) 3 else 25)
                .setPage(1)
                .setDislike(onlineDislike)
                .commit()

        }
    }

    override fun updateRelatedData(tx: ActionHelperRelatedData?) {
        super.updateRelatedData(tx)
        cardPresenter.updateRelatedData(tx)
    }

}
