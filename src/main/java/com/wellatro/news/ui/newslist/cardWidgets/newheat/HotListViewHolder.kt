/*
 * Shows a hot-list card as up to three rows, built from the first three entries of the card's
 * content list; each row has a rank badge, a tag-word icon, a title and an optional article title.
 * Binding keeps the card, builds a key from it, creates the action helper once and wires the
 * subtitle and top icon to open the hot-list channel. It then rebuilds the rows through showView
 * and sends exposure reports only when the key changes. While the holder is attached, a night-mode
 * broadcast re-runs showView so the tag icons switch between day and night drawables.
 */
package com.wellatro.news.ui.newslist.cardWidgets.newheat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.wellatro.news.R
import com.wellatro.news.ui.navibar.navigation.ChannelEnterManager
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData
import com.wellatro.news.ui.newslist.data.HotNewReBangCard
import com.wellatro.news.ui.newslist.newstructure.card.helper.HotNewReBangCardViewHelper
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter
import com.wellatro.news.util.TimeUtil
import com.wellatro.nightmode.preference.NightModeConfig
import com.wellatro.nightmode.util.NMAssistBroadcastUtil
import com.wellatro.nightmode.widget.YdLinearLayout
import com.wellatro.report.OnlineReport
import com.wellatro.report.Report

import wellatro.data.rawlog.online.nano.OnlineEntity
import wellatro.data.rawlog.online.nano.OnlineEntityId
import wellatro.data.rawlog.online.nano.OnlinePosition

class HotListViewHolder constructor(parent: ViewGroup?, layoutRes: Int) : NewsBaseViewHolder<HotNewReBangCard, HotNewReBangCardViewHelper<HotNewReBangCard>>(parent, layoutRes, null) {

    constructor(parent: ViewGroup?) : this(parent, R.layout.holder_hot_list)

    /**
     * Looked up on first use only; showView adds one inflated row here for each shown entry.
     */
    val dataContainer: YdLinearLayout by lazy { itemView.findViewById(R.id.container) as YdLinearLayout }
    /**
     * Rank badges, picked by the entry's index in the content list, which is 0 to 2.
     */
    @JvmField
    var numberArray = intArrayOf(R.drawable.icon_yd_hot_rebang_number_1, R.drawable.icon_yd_hot_rebang_number_2, R.drawable.icon_yd_hot_rebang_number_3)
    @JvmField
    var hotNewReBangCard: HotNewReBangCard? = null
    /**
     * Night-mode drawable for each tag word; a tag not in this map leaves the row's tag icon
     * background unset.
     */
    @JvmField
    val tagWordMapNight: Map<String, Int> = mapOf(
            Pair("爆", R.drawable.icon_tag_word_bao),
            Pair("热", R.drawable.icon_tag_word_re),
            Pair("新", R.drawable.icon_tag_word_xin),
            Pair("荐", R.drawable.icon_tag_word_jian_night),
            Pair("独家", R.drawable.icon_tag_word_du_jia_night),
            Pair("直播", R.drawable.icon_tag_word_zhi_bo_night))

    @JvmField
    val tagWordMap: Map<String, Int> = mapOf(
            Pair("爆", R.drawable.icon_tag_word_bao),
            Pair("热", R.drawable.icon_tag_word_re),
            Pair("新", R.drawable.icon_tag_word_xin),
            Pair("荐", R.drawable.icon_tag_word_jian),
            Pair("独家", R.drawable.icon_tag_word_du_jia),
            Pair("直播", R.drawable.icon_tag_word_zhi_bo))

    /**
     * Key of the last bound card that was reported, so binding the same card again sends no new
     * exposure reports.
     */
    @JvmField
    var card_key = ""

    /**
     * Counts entries among the first three that were skipped for an empty title during the current
     * showView pass; the divider rule uses it.
     */
    @JvmField
    var loseCount:Int = 0

    override fun onBindViewHolder(card: HotNewReBangCard?, relatedData: ActionHelperRelatedData?) {
        super.onBindViewHolder(card, relatedData)
        hotNewReBangCard = card
        // The key joins type, impression id, id and display type; if any of these differ, the card
        // counts as new for reporting.
        val sb = StringBuilder()
        sb.append(card!!.cType)
        sb.append(card!!.impId)
        sb.append(card!!.id)
        sb.append(card!!.displayType)

        // Created on the first bind only and then reused; later binds keep the adapter and refresh
        // data from that first call.
        if (actionHelper == null) {
            actionHelper = HotNewReBangCardViewHelper(relatedData?.adapter as INewsAdapter, context, relatedData?.refreshData)
        }

        itemView.findViewById<View>(R.id.subTitle).setOnClickListener {
            enterReBang(card)
        }

        itemView.findViewById<View>(R.id.top_icon).setOnClickListener {
            enterReBang(card)
        }

        showView()

        // For example, binding card A twice reports once; binding B next sends the page report,
        // then an action-2 report for each of B's first three modules that has a hotCard.
        if (!sb.toString().isEmpty() && card_key != sb.toString()) {
            card_key = sb.toString()
            Report.Builder(2501).page(6062)
                    .card(6568).submit()
            val cardList = card.contentList
            if (cardList.size > 0) {
                cardList.forEachIndexed { index, it ->
                    if (it is HotNewReBangCard.HotNewModule && index < 3) {
                        it.hotCard?.let { article ->
                            onlineReport(article, index, card, 2)
                        }
                    }
                }
            }
        }
    }

    /**
     * If the content list is empty, the rows already in the container stay as they are.
     */
    fun showView() {
        //动态添加数据到dataContainer里面
        hotNewReBangCard?.let {
            val cardList = it.contentList
            if (cardList.size > 0) {
                // Clearing first stops rows from piling up when a rebind or a night-mode broadcast
                // calls this again.
                dataContainer.removeAllViews()
                loseCount = 0

                cardList.forEachIndexed { index, topData ->
                    if (topData is HotNewReBangCard.HotNewModule && index < 3) {
                        if (!TextUtils.isEmpty(topData.title)) {
                            val itemView = LayoutInflater.from(context).inflate(R.layout.holder_hot_list_item, null, false)
                            when {
                                // The badge follows the list index, not the number of rows added,
                                // so a skipped entry does not shift the ranks of later rows.
                                dataContainer.childCount < numberArray.size -> itemView.findViewById<ImageView>(R.id.tv_number).setBackgroundResource(numberArray[index])
                            }
                            if (NightModeConfig.getInstance().nightMode) {
                                tagWordMapNight[topData.tagWord]?.let { it1 -> itemView.findViewById<ImageView>(R.id.top_icon_type).setBackgroundResource(it1) }
                            } else {
                                tagWordMap[topData.tagWord]?.let { it1 -> itemView.findViewById<ImageView>(R.id.top_icon_type).setBackgroundResource(it1) }
                            }

                            itemView.findViewById<TextView>(R.id.tv_hot_new_title).text = topData.title

                            // The article line shows only when the entry has a hotCard with a
                            // title; otherwise it is hidden and takes no space.
                            itemView.findViewById<TextView>(R.id.article_title).visibility = if (topData.hotCard != null && !TextUtils.isEmpty(topData.hotCard?.title)) View.VISIBLE else View.GONE
                            itemView.findViewById<TextView>(R.id.article_title).text = topData.hotCard?.title

                            dataContainer.addView(itemView)

                            // Hides the divider on the last row. For example, with 2 entries and
                            // none skipped, index 1 gives 1+0 == 1 and is hidden; with 5 entries,
                            // index 2 is hidden by the second check.
                            itemView.findViewById<View>(R.id.divider).visibility = if (index + loseCount == cardList.size - 1 || index == 2) View.GONE else View.VISIBLE

                            // A tap on the row opens the hot entry through the helper, with its
                            // list index.
                            itemView.setOnClickListener {
                                actionHelper?.openItem(topData, index)
                            }

                            itemView.findViewById<TextView>(R.id.article_title).setOnClickListener {
                                // A tap on the article line opens the article itself and reports a
                                // click.
                                clickDoc(index, topData.hotCard!!, hotNewReBangCard!!)
                            }
                        } else {
                            loseCount++
                        }
                    }
                }
            }
        }
    }

    @JvmField
    var mNightmodeReceiver: BroadcastReceiver? = null

    override fun onAttach() {
        super.onAttach()
        // Keeps the receiver so onDetach can unregister the same instance.
        mNightmodeReceiver = NMAssistBroadcastUtil.registerNMAssistBroadcast(context, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                showView()
            }
        })
    }

    override fun onDetach() {
        NMAssistBroadcastUtil.unregisterNMAssistBroadcast(context, mNightmodeReceiver)
    }

    /**
     * A tap within 500 ms of the last one, as judged by TimeUtil, is dropped. Otherwise the doc
     * opens first and a click report with action 3 follows.
     */
    fun clickDoc(index: Int, articleCard: HotNewReBangCard, card: HotNewReBangCard) {
        if (TimeUtil.isFastClick(500)) {
            return
        }
        actionHelper?.openDoc(articleCard)
        onlineReport(articleCard, index, card, 3)
    }

    /**
     * Builds an entity of type 1 for the article's docid, with pos 0 and posX set to the row
     * index, and copies the impression, type, page and trans_info fields. actionMethod is 2 for
     * exposures from bind and 3 for clicks.
     */
    fun onlineReport(articleCard: HotNewReBangCard, index: Int,card: HotNewReBangCard,actionMethod:Int) {
        val entity = OnlineEntity()
        val entityId = OnlineEntityId()
        entity.id = entityId
        entity.id.id = articleCard.docid
        entity.id.type = 1
        val position = OnlinePosition()
        entity.position = position
        entity.position.pos = 0
        entity.position.posX = index
        entity.impid = articleCard.impId
        entity.ctype = articleCard.cType
        entity.dtype = articleCard.displayType.toString()
        entity.pageId = articleCard.pageId
        val builder = OnlineReport.OnlineAlgoMetaBuilder()
        entity.algoMeta = builder.transInfo("trans_info", articleCard.transInfo).build()

        OnlineReport.Builder(actionMethod)
                .onlineEntity(entity)
                .actionSrc(4)
                .fromId("e2702359")
                .channelId(card.channelId).groupFromId(card.groupFromId)
                .groupId(card.groupId)
                .previousPage(0)
                .page(61)
                .toPage(8)
                .submit()
    }

    /**
     * Jumps to the channel in the same group as the card's groupFromId, then records the hot-list
     * button click.
     */
    fun enterReBang(card: HotNewReBangCard?) {
        ChannelEnterManager.getInstance().jumpToChannelWithSameGroup(card?.groupFromId, "t2579244")
        Report.Builder(801).page(6062).actionId("btn_enter_hotlist").submit()
    }
}
