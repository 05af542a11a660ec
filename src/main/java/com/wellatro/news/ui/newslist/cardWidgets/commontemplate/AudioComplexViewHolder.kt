/*
 * Shows an audio group card as a horizontal, snapping list inside one feed item, and records which
 * items were exposed. Each bind builds a fresh adapter and snap helper and sets up the inner
 * RecyclerView's layout manager, spacing and scroll listener. The listener resets the adapter's
 * view while the end of the list is out of sight, and stores exposure data when scrolling stops.
 * onAttach stores exposure for the first content item. The adapter asks for smooth scrolls through
 * a callback that is set at the end of each bind.
 */
package com.wellatro.news.ui.newslist.cardWidgets.commontemplate

import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.wellatro.news.data.card.Card
import com.wellatro.news.report.card.CardExposeReporter
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData
import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration
import com.wellatro.news.ui.newslist.cardWidgets.hotfocus.HotFocusCardViewHolder
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData
import com.wellatro.news.ui.newslist.data.AudioGroupCard
import com.wellatro.news.ui.newslist.data.XiMaFMAlbumCard
import com.wellatro.news.ui.newslist.newstructure.card.helper.IActionHelper
import com.wellatro.news.ui.newthememode.StartSnapHelper
import com.wellatro.news.ui.newthememode.TouchEventDealSelfRecyclerView
import com.wellatro.news.ui.newthememode.viewholder.ThemeBaseViewHolder
import com.wellatro.news.ui.newthememode.widget.ScrollSpeedLinearLayoutManger

class AudioComplexViewHolder(parent: ViewGroup?) : BaseItemViewHolderWithExtraData<AudioGroupCard, IActionHelper<AudioGroupCard>>(parent, com.wellatro.news.R.layout.card_complex_audio, null) {

    /**
     * The layout's rv_complex view must be a TouchEventDealSelfRecyclerView, or the cast throws
     * ClassCastException when the holder is built.
     */
    var recyclerView: TouchEventDealSelfRecyclerView = findViewById(com.wellatro.news.R.id.rv_complex) as TouchEventDealSelfRecyclerView
    lateinit var adapter: AudioComplexAdapter
    lateinit var snapHelper: StartSnapHelper

    /**
     * This is -1 until the first bind, and each bind sets it to 0.
     */
    var lastPosition = -1

    var mCard: AudioGroupCard? = null

    private var scrollListener: RecyclerView.OnScrollListener? = null

    override fun onAttach() {
        super.onAttach()
        // Stores exposure for slot 0 with the first content item. The safe casts give null when
        // the card or that item has another type, but a non-null contentList must not be empty.
        CardExposeReporter.getInstance().storageCardViewInfo(relatedData.refreshData, layoutPosition,
            card as? Card, 0, (card as? AudioGroupCard)?.contentList?.get(0) as? XiMaFMAlbumCard)
    }


    override fun onBindViewHolder(newCard: AudioGroupCard?, newRelatedData: ActionHelperRelatedData?) {
        super.onBindViewHolder(newCard, newRelatedData)
        this.mCard = newCard
        // A new snap helper and adapter are made per bind, so these lateinit fields are usable
        // only after the first bind. The previous bind's helper is detached first, with its scroll
        // listener.
        if (::snapHelper.isInitialized) snapHelper.attachToRecyclerView(null)
        snapHelper = StartSnapHelper()
        // A bind requires non-null related data, or the !! throws.
        adapter = AudioComplexAdapter(newRelatedData!!, context)
        adapter.addFindMoreView(recyclerView)
        if (newCard != null) {
            // With a null card, the new adapter gets no data.
            adapter.setData(newCard.contentList)
        }
        // Decorations stay on the RecyclerView across binds, so this is added once to keep the
        // spacing from stacking.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(HorizontalSpaceItemDecoration(HotFocusCardViewHolder.ITEM_DIVIDE,
                ThemeBaseViewHolder.ITEM_DEFAULT_MARGIN, ThemeBaseViewHolder.ITEM_DEFAULT_MARGIN))
        }
        // A new layout manager is set on each bind, so the list starts again from its first item.
        recyclerView.layoutManager = ScrollSpeedLinearLayoutManger(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
        lastPosition = 0
        snapHelper.setLeftMargin(ThemeBaseViewHolder.ITEM_DEFAULT_MARGIN - HotFocusCardViewHolder.ITEM_DIVIDE)
        snapHelper.hasFindMoreView(true)
        snapHelper.attachToRecyclerView(recyclerView)


        // The old listener holds the previous bind's card and data, so it is removed before the
        // new one is added.
        scrollListener?.let { recyclerView.removeOnScrollListener(it) }
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // This is the last visible item, which may be only partly shown.
                val lastCompletelyVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                val firstCompletelyVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // This runs on every scroll-state change while the final adapter position is not
                // visible.
                if(lastCompletelyVisibleItemPosition != adapter.itemCount-1){
                    adapter.reSetView()
                }
                // once scrolling stops, record the exposure of the item before the last visible one
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // If the last visible position is 3, exposure is stored for index 2 of
                    // contentList.
                    CardExposeReporter.getInstance().storageCardViewInfo(newRelatedData.refreshData, layoutPosition,
                        newCard!!, lastCompletelyVisibleItemPosition - 1, newCard.contentList.get(lastCompletelyVisibleItemPosition - 1))
                }
            }
        }
        recyclerView.addOnScrollListener(scrollListener!!)

        // The adapter calls this to animate the list to a position through the layout manager set
        // above.
        adapter.setScrollToPositionInterFace(object : AudioComplexAdapter.ScrollToPositionInterFace {
            override fun scrollToPosition(position: Int) {
                recyclerView!!.smoothScrollToPosition(position)
            }
        })
    }
}
