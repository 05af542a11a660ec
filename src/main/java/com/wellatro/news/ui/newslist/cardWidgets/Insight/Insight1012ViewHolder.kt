package com.wellatro.news.ui.newslist.cardWidgets.Insight

import com.jalrelia.wellatro.R

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wellatro.news.ui.navibar.insight.InsightSubscribeEvent
import com.wellatro.news.ui.newslist.Insight.InsightCard
import com.wellatro.news.ui.newslist.cardWidgets.Insight.adapter.Insight1012ContentAdapter
import com.wellatro.news.ui.newslist.cardWidgets.Insight.span.InsightChannelHeaderView
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData
import com.wellatro.news.ui.newslist.newstructure.card.helper.insight.InsightViewHelper
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelSubDataManager
import com.wellatro.nightmode.widget.YdTextView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shows an InsightCard of display type 1012: its category and theme over a horizontal row of its
 * content cards (videos, or small images), with the subscribe row. It listens for subscribe
 * events only while attached.
 */
class Insight1012ViewHolder @JvmOverloads constructor(parent: ViewGroup?,
                            layout: Int = R.layout.lay_new_item_insight1012) : NewsBaseViewHolder<InsightCard, InsightViewHelper>(parent, layout, InsightViewHelper()) {

    var mParentCard: InsightCard? = null
    var category: YdTextView? = itemView.findViewById(R.id.category)
    var theme: YdTextView? = itemView.findViewById(R.id.theme)
    var header: InsightChannelHeaderView? = itemView.findViewById(R.id.header)
    var subscribeLayoutView: InsightSubscribeLayoutView? = itemView.findViewById(R.id.subscribe_layout)
    var content: RecyclerView
    var adapter: Insight1012ContentAdapter = Insight1012ContentAdapter(actionHelper)

    init {
        content = findViewById(R.id.content)
        content.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        content.adapter = adapter
    }

    override fun onBindViewHolder(card: InsightCard?, relatedData: ActionHelperRelatedData?) {
        super.onBindViewHolder(card, relatedData)
        mParentCard = card
        card?.let {
            category?.text = it.category
            theme?.text = it.theme
            adapter.setData(it.allCard, it)
            subscribeLayoutView?.setData(it, actionHelper)
            header?.visibility = if (it.insightChannelLink) View.VISIBLE else View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: InsightSubscribeEvent) {
        // State 1 means subscribed; the raw state is kept on the card of that theme for later binds.
        InsightChannelSubDataManager.subThemeId(event.themeId, event.state == 1)
        mParentCard?.takeIf { it.themeId == event.themeId }?.let {
            it.themeSubscribed = event.state
            subscribeLayoutView?.setData(it, actionHelper)
        }
    }

    override fun onAttach() {
        super.onAttach()
        EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }
}
