package com.wellatro.news.ui.newslist.cardWidgets.Insight

import com.jalrelia.wellatro.R

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wellatro.news.ui.navibar.insight.InsightSubscribeEvent
import com.wellatro.news.ui.newslist.Insight.InsightCard
import com.wellatro.news.ui.newslist.cardWidgets.Insight.adapter.Insight1014ContentAdapter
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData
import com.wellatro.news.ui.newslist.newstructure.card.helper.insight.InsightViewHelper
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelSubDataManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shows an InsightCard of display type 1014: the theme with its subscribe row and feedback button
 * over a vertical list of its content cards (three images, a video, or a small image each). It
 * listens for subscribe events only while attached.
 */
class Insight1014ViewHolder @JvmOverloads constructor(parent: ViewGroup?,
                            layout: Int = R.layout.lay_new_item_insight1014) : NewsBaseViewHolder<InsightCard, InsightViewHelper>(parent, layout, InsightViewHelper()) {

    var mParentCard: InsightCard? = null
    var subscribeWithFeedBackView: Insight1014SubscribeWithFeedBackLayoutView? = itemView.findViewById(R.id.subscribe_layout)
    var content: RecyclerView
    var adapter: Insight1014ContentAdapter = Insight1014ContentAdapter(actionHelper)

    init {
        content = findViewById(R.id.content)
        content.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
        content.adapter = adapter
    }

    override fun onBindViewHolder(card: InsightCard?, relatedData: ActionHelperRelatedData?) {
        super.onBindViewHolder(card, relatedData)
        mParentCard = card
        subscribeWithFeedBackView?.setData(card, actionHelper)
        card?.let { adapter.setData(it.allCard, it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: InsightSubscribeEvent) {
        // State 1 means subscribed; the raw state is kept on the card of that theme for later binds.
        InsightChannelSubDataManager.subThemeId(event.themeId, event.state == 1)
        mParentCard?.takeIf { it.themeId == event.themeId }?.let {
            it.themeSubscribed = event.state
            subscribeWithFeedBackView?.updateSubscribeStatus(it)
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
