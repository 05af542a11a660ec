/*
 * A view holder that shows an InsightPapersCard's sub-cards in a horizontal list that snaps to its
 * start, and records exposure info for the sub-cards in view. Binding stores the card, gives its
 * allCard list to the adapter and attaches a new snap helper. Exposure is recorded through
 * storageCardExposeOnlineInfo when a scroll goes idle, and 500 ms after resume or attach. Night
 * mode changes are observed only between onAttach and onDetach, and each change refreshes the
 * whole list.
 */
package com.wellatro.news.ui.newslist.cardWidgets.Insight

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ubix.ssp.R
import com.wellatro.news.report.card.CardExposeReporter
import com.wellatro.news.ui.newslist.Insight.InsightCard
import com.wellatro.news.ui.newslist.Insight.InsightPapersCard
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData
import com.wellatro.news.ui.newslist.cardWidgets.Insight.adapter.InsightPapersContentAdapter
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData
import com.wellatro.news.ui.newslist.newstructure.card.helper.insight.InsightPapersViewHelper
import com.wellatro.news.ui.newslist.newstructure.card.helper.insight.InsightViewHelper
import com.wellatro.news.ui.newthememode.StartSnapHelper
import com.wellatro.news.util.DensityUtil
import com.wellatro.news.util.nightmodereceiver.INightModeObserver
import com.wellatro.news.util.nightmodereceiver.NightModeObservable

open class InsightPapersViewHolder : BaseItemViewHolderWithExtraData<InsightPapersCard, InsightPapersViewHelper>, INightModeObserver {
    var adapter: InsightPapersContentAdapter? = null
    /**
     * This stays null until the first bind, and becomes null again if a null item is bound;
     * exposure recording does nothing while it is null.
     */
    var mCard: InsightPapersCard? = null
    lateinit var content: RecyclerView
    var insightViewHelper: InsightViewHelper? = null
    private var snapHelper: StartSnapHelper? = null

    constructor(parent: ViewGroup?) : this(parent, 2131558871)
    constructor(parent: ViewGroup?, layoutRes: Int) : super(parent, layoutRes, InsightPapersViewHelper()) {
        // init has to run here because content is lateinit, and every callback below reads it.
        init()
    }

    fun init() {
        insightViewHelper = InsightViewHelper()
        adapter = InsightPapersContentAdapter(insightViewHelper)
        content = findViewById(R.id.content)
        // The anonymous decoration overrides nothing, so it adds no offsets and draws nothing.
        content.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        content.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        content.adapter = adapter
        content.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Exposure is recorded only once a scroll comes to rest, not on every scrolled
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = content.layoutManager
                    if (layoutManager != null) {
                        storageCardExposeOnlineInfo(layoutManager)
                    }
                }
            }
        })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun resume() {
        // The visible range is read after a 500 ms delay posted on the list, not at the moment of
        // resume.
        content.postDelayed({
            val layoutManager = content.layoutManager
            if (layoutManager != null) {
                storageCardExposeOnlineInfo(layoutManager)
            }
        }, 500)
    }

    override fun onAttach() {
        super.onAttach()
        content.postDelayed({
            val layoutManager = content.layoutManager
            if (layoutManager != null) {
                storageCardExposeOnlineInfo(layoutManager)
            }
        }, 500)
        // This registration is paired with the unregister call in onDetach.
        NightModeObservable.getInstance().register(this)
    }

    override fun onDetach() {
        super.onDetach()
        NightModeObservable.getInstance().unregister(this)
    }

    /**
     * Stores view info for each visible card in the horizontal list.
     */
    fun storageCardExposeOnlineInfo(layoutManager: RecyclerView.LayoutManager) {
        val allCard = mCard?.allCard
        val size = mCard?.allCard?.size ?: 0
        if (allCard.isNullOrEmpty() || size == 0) {
            return
        }
        // Negative positions are clamped to 0. Taking them modulo size maps each position onto an
        // index in allCard.
        val firstVisiblePos = Math.max(CardExposeReporter.getFirstVisiblePos(layoutManager), 0)
        val lastVisiblePos = Math.max(CardExposeReporter.getLastVisiblePos(layoutManager), 0)
        val startPos = firstVisiblePos % size
        val endPos = lastVisiblePos % size
        // For example, with size 4, positions 5 to 6 give indexes 1 to 2. Positions 3 to 5 give
        // start 3 and end 1, so nothing is stored.
        if (startPos <= endPos) {
            for (index in startPos..endPos) {
                if (index < size) {
                    val curCard = allCard[index]
                    // Each record uses the base class's relatedData, this holder's own
                    // layoutPosition, and the sub-card's own allCard.
                    CardExposeReporter.getInstance().storageCardViewInfo(relatedData.refreshData, layoutPosition, curCard, curCard.allCard)
                }
            }
        }
    }


    override fun onBindViewHolder(item: InsightPapersCard?, relatedData: ActionHelperRelatedData?) {
        super.onBindViewHolder(item, relatedData)
        if (relatedData != null) {
            // The helper keeps its earlier related data when null is passed.
            insightViewHelper?.updateRelatedData(relatedData)
        }
        mCard = item
        insightViewHelper?.posInPage = layoutPosition
        // A null item leaves the adapter's data as it was. mCard is still cleared, so exposure
        // recording stops.
        item?.let { adapter?.setData(item.allCard, mCard) }
        setSnapHelper()
    }

    open fun setSnapHelper() {
        // The earlier helper is detached first (its scroll and fling listeners go with it), so
        // every rebind attaches a fresh helper.
        snapHelper?.attachToRecyclerView(null)
        val helper = StartSnapHelper()
        // The left margin is taken from a dimension resource and converted to pixels.
        helper.setLeftMargin(DensityUtil.dp2pxUsingDimenId(2131165555))
        helper.hasFindMoreView(false)
        helper.attachToRecyclerView(content)
        snapHelper = helper
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onNightModeChange(isNightMode: Boolean) {
        // A full refresh rebinds every sub-card view, so each one is redrawn in the new mode.
        content.adapter?.notifyDataSetChanged()
    }
}
