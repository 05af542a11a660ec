/*
 * Supplies a horizontal list of audio album cards plus one trailing "more" footer, and turns a
 * drag past the last card into a stretch-and-release gesture that opens the FM tab. setData fills
 * the card list. addFindMoreView registers this adapter with a TouchEventDealSelfRecyclerView,
 * which then reports the drag through onLastItemVisible. The footer holder kept from
 * onCreateViewHolder is the shared state that onLastItemVisible and reSetView resize. The scroll
 * callback, if set, returns the list to the last card once the stretched footer springs back.
 */
package com.wellatro.news.ui.newslist.cardWidgets.commontemplate

import com.jalrelia.wellatro.R

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.wellatro.news.ui.navibar.NavibarHomeActivity
import com.wellatro.news.ui.navibar.homebottom.BottomTabType
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData
import com.wellatro.news.ui.newslist.data.XiMaFMAlbumCard
import com.wellatro.news.ui.newthememode.TouchEventDealSelfRecyclerView
import com.wellatro.news.ui.newthememode.viewholder.ThemeAudioComplexMoreViewHolder
import com.wellatro.news.util.DensityUtil
import com.wellatro.report.Report
import com.wellatro.terra.BaseViewHolderWithExtraData

import java.util.ArrayList

class AudioComplexAdapter(relatedData: ActionHelperRelatedData, mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    TouchEventDealSelfRecyclerView.OnLastItemVisibleListener {

    /**
     * Footer view type; card rows use the list size as their type, which is never negative, so
     * -999 cannot collide with it.
     */
    private val TYPE_MORE = -999


    private var templates = ArrayList<XiMaFMAlbumCard>()

    private val relatedData = relatedData
    /**
     * Cast to Activity when switching tabs, so it must be an Activity context for the launch to
     * work.
     */
    private val mContext = mContext
    /**
     * Most recently created footer holder; stays null until the footer row is first created, and
     * onLastItemVisible and reSetView do nothing until then.
     */
    private var findMoreViewHolder: ThemeAudioComplexMoreViewHolder? = null
    private var hasFindMoreView = false; // 是否有偷看 item

    private var scrollToPositionInterFace: ScrollToPositionInterFace? = null

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        // Only the footer holder receives attach and detach notifications; card holders are left
        // alone.
        if (holder is ThemeAudioComplexMoreViewHolder)
            holder.onAttach()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)

        if (holder is ThemeAudioComplexMoreViewHolder) {
            holder.onDetach()

        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val baseViewHolderWithExtraData: BaseViewHolderWithExtraData<*, *>
        if (viewType == TYPE_MORE) {
            val view = inflater.inflate(R.layout.find_audio_more, parent, false)
            val moreViewHolder = ThemeAudioComplexMoreViewHolder(view)
            baseViewHolderWithExtraData = moreViewHolder
            findMoreViewHolder = moreViewHolder
        } else {
            baseViewHolderWithExtraData=  AudioComplexItemViewHolder(parent)        }

        return baseViewHolderWithExtraData
    }

    override fun getItemCount(): Int {
        // An empty list shows nothing, not even the footer; three cards give four rows, with the
        // footer at position 3.
        return if (templates.size == 0) 0 else templates.size + 1
    }

    fun setData(cards: ArrayList<XiMaFMAlbumCard>) {
        templates.clear()
        templates.addAll(cards)
    }

    override fun getItemViewType(position: Int): Int {
        // The footer is the row just past the last card, at the index equal to the card count.
        return if(position == templates.size) TYPE_MORE else templates.size
    }

    /**
     * Registers the drag listener only for a TouchEventDealSelfRecyclerView; a null or plain
     * RecyclerView leaves the stretch gesture unwired.
     */
    fun addFindMoreView(recyclerView: RecyclerView?) {

        if(recyclerView != null && recyclerView is TouchEventDealSelfRecyclerView) {
            recyclerView.setOnLastItemVisibleListener(this)
        }
        hasFindMoreView = true
    }

    /**
     * Footer width grows by four times the change in the reported margin, and its content shifts
     * by three times the overshoot past MAX_WIDTH. For example, if MAX_WIDTH were 100, a margin of
     * 130 after 120 widens the footer by 40 and sets a move distance of 90. At or below MAX_WIDTH,
     * the width snaps back to MAX_WIDTH.
     */
    override fun onLastItemVisible(ev: MotionEvent?, itemRightMarginScreen: Int, lastitemRightMarginScreen: Int) {
        if (findMoreViewHolder == null) {
            return
        }
        val layoutParams: RelativeLayout.LayoutParams = findMoreViewHolder!!.llFooterRoot.layoutParams as RelativeLayout.LayoutParams
        val MAX_WIDTH = ThemeAudioComplexMoreViewHolder.MAX_WIDTH
        var moveDistance = 0
        if (itemRightMarginScreen > MAX_WIDTH) {
            layoutParams.width = layoutParams.width + 4 * (itemRightMarginScreen - lastitemRightMarginScreen)
            moveDistance = (itemRightMarginScreen - MAX_WIDTH) * 3
        } else {
            layoutParams.width = MAX_WIDTH
        }
        findMoreViewHolder!!.llFooterRoot.layoutParams = layoutParams
        Log.e("AudioComplexAdapter", "" + moveDistance)
        findMoreViewHolder!!.llFooterRoot.setMoveDistance(moveDistance)
        findMoreViewHolder!!.llFooterRoot.invalidate()
        // Past 51dp of width, the footer shows the release label, and lifting the finger at that
        // point triggers the jump.
        if (layoutParams.width > DensityUtil.dp2px(51f)) {
            findMoreViewHolder!!.tvMore.setEms(2)
            findMoreViewHolder!!.tvMore.setText("松开查看")
            // A release counts only with more than one card; the event is dereferenced here, so
            // the caller must pass a non-null event.
            if (ev!!.action == MotionEvent.ACTION_UP && templates.size > 1) {
                // After 500 ms the same layout params object is restored to MAX_WIDTH and the
                // label reset, so the footer springs back after the tab switch has started.
                findMoreViewHolder!!.llFooterRoot.postDelayed({
                    // 回弹效果
                    layoutParams.width = ThemeAudioComplexMoreViewHolder.MAX_WIDTH
                    findMoreViewHolder!!.llFooterRoot.layoutParams = layoutParams
                    findMoreViewHolder!!.llFooterRoot.setMoveDistance(0)
                    findMoreViewHolder!!.tvMore.setText("查看更多")
                    findMoreViewHolder!!.tvMore.setEms(2)
                    findMoreViewHolder!!.llFooterRoot.invalidate()
                    // Brings the list back to the last card instead of leaving it resting on the
                    // footer.
                    scrollToPositionInterFace?.scrollToPosition(templates.size - 1)
                }, 500)
                NavibarHomeActivity.launchToTab(mContext as Activity?, BottomTabType.FM)
                Report.Builder(801)
                    .card(6639)
                    .actionId("switch_to_audiopage")
                    .page(17)
                    .submit()
            }
        } else {
            findMoreViewHolder!!.tvMore.setEms(2)
            findMoreViewHolder!!.tvMore.setText("查看更多")
        }
    }

    /**
     * Card rows bind the card at their own position; the footer only needs its click handler,
     * which opens the FM tab and reports a different action id than the drag release.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is  AudioComplexItemViewHolder) {
            val card = templates[position]
            holder.onBindViewHolder(card,relatedData)
        } else if (holder is ThemeAudioComplexMoreViewHolder) {
            val theFindMoreViewHolder = holder
            theFindMoreViewHolder.tvMore.setEms(2)
            theFindMoreViewHolder.rlRootView.setOnClickListener(View.OnClickListener {
                NavibarHomeActivity.launchToTab(mContext as Activity?, BottomTabType.FM)

                Report.Builder(801)
                    .card(6639)
                    .actionId("listen_more_audio")
                    .page(17)
                    .submit()
            })
        }
    }

    fun setScrollToPositionInterFace(scrollToPositionInterFace: ScrollToPositionInterFace) {
        this.scrollToPositionInterFace = scrollToPositionInterFace
    }

    interface ScrollToPositionInterFace {
        fun scrollToPosition(position: Int)
    }
    /**
     * Puts the footer back to its resting width and offset without touching the label; it does
     * nothing if no footer has been created yet.
     */
    fun reSetView() {
        if (findMoreViewHolder != null) {
            val layoutParams: RelativeLayout.LayoutParams = findMoreViewHolder!!.llFooterRoot.layoutParams as RelativeLayout.LayoutParams
            layoutParams.width = ThemeAudioComplexMoreViewHolder.MAX_WIDTH
            findMoreViewHolder!!.llFooterRoot.layoutParams = layoutParams
            findMoreViewHolder!!.llFooterRoot.setMoveDistance(0)
            findMoreViewHolder!!.llFooterRoot.invalidate()
        }
    }
}
