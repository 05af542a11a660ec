/*
 * A list view holder for an InsightCard that shows the card's category and theme, and the first
 * sub-channel entry as a date and a title. It also shows a subscribe bar and a channel header that
 * can be hidden. init looks up the views and sets the click handler. onBindViewHolder stores the
 * bound card and its first sub-card, and the click handler, the read-state coloring and the
 * night-mode refresh all reuse them. While the holder is attached it is registered on the default
 * EventBus, so subscribe events update the shared subscription data and redraw the bar.
 */
package com.wellatro.news.ui.newslist.cardWidgets.Insight

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.google.android.material.R
import com.wellatro.news.data.GlobalDataCache
import com.wellatro.news.data.card.Card
import com.wellatro.news.ui.navibar.insight.InsightSubscribeEvent
import com.wellatro.news.ui.newslist.Insight.InsightCard
import com.wellatro.news.ui.newslist.cardWidgets.Insight.span.InsightChannelHeaderView
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData
import com.wellatro.news.ui.newslist.newstructure.card.helper.insight.InsightViewHelper
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelSubDataManager
import com.wellatro.news.util.ColorUtil
import com.wellatro.news.util.DensityUtil
import com.wellatro.news.util.ResourceUtil
import com.wellatro.nightmode.preference.NightModeConfig
import com.wellatro.nightmode.widget.YdConstraintLayout
import com.wellatro.nightmode.widget.YdFrameLayout
import com.wellatro.nightmode.widget.YdTextView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Insight1013ViewHolder @JvmOverloads constructor(parent: ViewGroup?,
                            layout: Int = R.layout.lay_new_item_insight1013) : NewsBaseViewHolder<InsightCard, InsightViewHelper>(parent, layout, InsightViewHelper()) {

    /**
     * The first entry of the bound card's subChannelList, or null when that list is empty; clicks
     * open this entry.
     */
    var currentCard: Card? = null
    lateinit var timeLayout: Insight1013TimeLayoutView
    var cardContainer: YdFrameLayout? = null
    lateinit var category: YdTextView
    lateinit var theme: YdTextView
    lateinit var summary: YdTextView
    var categoryText: String? = null // 栏目名称
    var mParentCard: InsightCard? = null
    lateinit var container : YdConstraintLayout
    var header: InsightChannelHeaderView? = null
    var subscribeLayoutView: InsightSubscribeLayoutView? = null

    override fun onBindViewHolder(card: InsightCard?, relatedData: ActionHelperRelatedData?) {
        super.onBindViewHolder(card, relatedData)
        mParentCard= card
        card?.let {
            // With an empty subChannelList, currentCard is cleared.
            val dataLen = card.subChannelList.size
            if (dataLen > 0) {
                // The first list element must be a Card, or the cast throws ClassCastException.
                currentCard=card.subChannelList[0] as Card
            } else {
                currentCard = null
            }
            categoryText = card.category
            category.text = categoryText
            theme.text = card.theme
            // A null insertTime clears the date views, so a holder bound to a card with no
            // sub-card does not keep an earlier date.
            timeLayout.setData(currentCard?.insertTime)
            summary.text = currentCard?.title
            // This must run after mParentCard is assigned, because the gradient reads that card's
            // themebgColor.
            checkNightMode()
            changeReadStateWith(currentCard, summary)

            subscribeLayoutView?.setData(card, actionHelper)
            header?.visibility = if (card.insightChannelLink) View.VISIBLE else View.GONE
        }
    }

    init {
        timeLayout = itemView.findViewById(R.id.time_layout)
        cardContainer = itemView.findViewById(R.id.card_container)
        category = itemView.findViewById(R.id.category)
        theme = itemView.findViewById(R.id.theme)
        summary = itemView.findViewById(R.id.summary)
        container = itemView.findViewById<YdConstraintLayout>(R.id.container)
        header = itemView.findViewById(R.id.header)
        // Opens currentCard with the parent card through actionHelper, then checks the read state
        // again so that the summary color follows GlobalDataCache.
        itemView.setOnClickListener { v ->
            actionHelper?.openNormalDoc(currentCard, mParentCard)
            changeReadStateWith(currentCard, summary)
        }
        subscribeLayoutView = itemView.findViewById(R.id.subscribe_layout)
    }

    /**
     * Runs on the main thread. A state of 1 means subscribed and any other value means
     * unsubscribed. The theme id is recorded in InsightChannelSubDataManager, and this holder's
     * bound card then takes the raw state before the subscribe bar redraws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: InsightSubscribeEvent) {
        val isSub = event.state == 1
        InsightChannelSubDataManager.subThemeId(event.themeId, isSub)
        mParentCard?.themeSubscribed = event.state
        subscribeLayoutView?.setData(mParentCard, actionHelper)
    }

    /**
     * Holders are registered only while attached, so detached ones get no events. Each onAttach
     * needs a matching onDetach, because EventBus throws when the same subscriber is registered
     * twice.
     */
    override fun onAttach() {
        super.onAttach()
        EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    override fun onNightModeChanged(isOnPageSelected: Boolean) {
        super.onNightModeChanged(isOnPageSelected)
        checkNightMode()
        changeReadStateWith(currentCard, summary)
    }

    /**
     * Does nothing for a null card, an empty id or a null view. A read document gets stable attr
     * 2L and a fixed color, C6 at night or Cqd by day. An unread one drops that attr and takes the
     * global_text_color attribute.
     */
    fun changeReadStateWith(card: Card?, textView: YdTextView?) {
        if (card == null || TextUtils.isEmpty(card.id) || textView == null) {
            return
        }
        if (GlobalDataCache.getInstance().isDocAlreadyRead(card.id)) {
            textView.addStableAttrs(2L)
            if (NightModeConfig.getInstance().nightMode) {
                textView.setTextColor(ResourceUtil.getColor(R.color.C6))
            } else {
                textView.setTextColor(ResourceUtil.getColor(R.color.Cqd))
            }
        } else {
            textView.clearStableAttrs(2L)
            textView.setTextColorAttr(R.attr.global_text_color)
        }
    }

    /**
     * The container background is cleared first so that a gradient from an earlier bind does not
     * carry over. A gradient is set only in day mode, and only when the parent card has a
     * themebgColor; at night the container has no background.
     */
    fun checkNightMode() {
        cardContainer?.setBackgroundAttr(R.attr.card_bg)
        val nightMode = NightModeConfig.getInstance().nightMode
        container?.background = null
        if (!nightMode) {
            val themebgColor = mParentCard?.themebgColor
            if (themebgColor != null) {
                container?.background = getGradient(themebgColor, "#FFFFFF")
            }
        }
    }

    /**
     * Builds a rectangle gradient that runs top to bottom, the default orientation of
     * GradientDrawable, from the start color to the end color, with every corner rounded by the
     * bean_round_radius dimension.
     */
    fun getGradient(startColorStr: String, endColorStr: String): GradientDrawable {
        val startColor = ColorUtil.getIntColor(startColorStr, R.color.red)
        val endColor = ColorUtil.getIntColor(endColorStr, R.color.transparent)
        val gradientDrawable = GradientDrawable()
        val colors = intArrayOf(startColor, endColor)
        val cornerRadius = DensityUtil.dp2pxUsingDimenId(R.dimen.bean_round_radius).toFloat()
        gradientDrawable.cornerRadii = getCornerRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.colors = colors
        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        return gradientDrawable
    }

    /**
     * GradientDrawable reads eight values as x,y pairs going clockwise from top-left, so
     * bottomRight comes before bottomLeft. A radius r for every corner gives eight copies of r.
     */
    fun getCornerRadii(topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float): FloatArray {
        return floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
    }
}
