/*
 * Shows album cards followed by one trailing "more" item, which opens the FM tab when it is tapped
 * or dragged far enough. The attached TouchEventDealSelfRecyclerView reports drags past the last
 * item through onMoreViewDragged. That method widens the more item and shifts its icon; on a
 * release beyond a width threshold it opens the FM tab, reports an action and schedules a reset
 * that scrolls back to the last album. The more holder made in onCreateViewHolder is kept in
 * currentMoreHolder so the drag and reset code can reach it.
 */
package unnamed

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
import com.wellatro.news.ui.newslist.cardWidgets.commontemplate.AudioComplexItemViewHolder
import com.wellatro.news.ui.newslist.data.XiMaFMAlbumCard
import com.wellatro.news.ui.newthememode.TouchEventDealSelfRecyclerView
import com.wellatro.news.ui.newthememode.viewholder.ThemeAudioComplexMoreViewHolder

class AudioComplexAdapter(
    private val relatedData: AdvertisementDelegate,
    private val mContext: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    TouchEventDealSelfRecyclerView.OnLastItemVisibleListener {

    /**
     * Album items use templates.size as their view type, so this value must differ from any
     * possible list size.
     */
    private val moreViewType = -999
    private var templates = arrayListOf<XiMaFMAlbumCard>()
    private var scrollListener: ScrollToPositionListener? = null
    private var listenerAttached = false
    /**
     * Holds the most recently created more holder; the drag and reset code does nothing while it
     * is null.
     */
    private var currentMoreHolder: ThemeAudioComplexMoreViewHolder? = null

    interface ScrollToPositionListener {
        fun scrollToPosition(position: Int)
    }

    /**
     * Restores the more item's original width and icon offset, but leaves its label text
     * unchanged.
     */
    fun resetMoreLayout() {
        currentMoreHolder ?. let {
            val params =
                it.mLayoutMore.layoutParams as RelativeLayout.LayoutParams
            params.width = ThemeAudioComplexMoreViewHolder.ORIGIN_WIDTH
            it.mLayoutMore.layoutParams = params
            it.mLayoutMore.setMoveDistance(0)
            it.mLayoutMore.invalidate()
        }
    }


    /**
     * Replaces the contents without notifying the adapter.
     */
    fun setAlbums(cards: ArrayList<XiMaFMAlbumCard>) {
        this.templates.clear()
        this.templates.addAll(cards)
    }

    fun setScrollListener(scrollToPositionInterFace: ScrollToPositionListener) {
        scrollListener = scrollToPositionInterFace
    }

    override fun onMoreViewDragged(moveEvent: MotionEvent?, offsetX: Int, offsetRawX: Int) {
        currentMoreHolder ?. apply {

        val params = mLayoutMore.layoutParams as RelativeLayout.LayoutParams
        // Past ORIGIN_WIDTH the icon shift is three times the overshoot, so 20 px past gives 60.
        // Otherwise the width snaps back and the shift is 0.
        val selfOffsetX
                = (
                if (offsetX > ThemeAudioComplexMoreViewHolder.ORIGIN_WIDTH) {
                    // The growth adds to the current width on every callback; for example, offsetX
                    // - offsetRawX = 5 adds 20 px each time.
                    params.width = params.width + 4 * (offsetX - offsetRawX)
                    3 * (offsetX - ThemeAudioComplexMoreViewHolder.ORIGIN_WIDTH)
                } else {
                    params.width = ThemeAudioComplexMoreViewHolder.ORIGIN_WIDTH
                    0
                }
                )
        mLayoutMore.layoutParams = params
        Log.e("AudioComplexAdapter", "$selfOffsetX")
        mLayoutMore.setMoveDistance(selfOffsetX)//选中图标移动
        mLayoutMore.invalidate()
        // The threshold is 51 dp converted to pixels.
        if (params.width > ScreenUtil.dp2px(51f)) {
            tvMore.setEms(2)
            tvMore.text = "松开查看"
            // Only a release that happens while the item is wide enough and there is more than one
            // album opens the FM tab. Other events here set the label back to the "more" text.
            if (moveEvent!!.action == MotionEvent.ACTION_UP && templates.size > 1) {
                // After 500 ms the reset restores the width and label and asks scrollListener to
                // show the last album.
                mLayoutMore.postDelayed({ resetMoreViewWidth(params, this@AudioComplexAdapter) }, 500)
                // mContext must be an Activity for this cast to succeed.
                NavibarHomeActivity.launchToTab(mContext as Activity?, BottomTabType.FM)
                UserActionReporter.Builder(
                    801
                ).eventId(6639).actionName("switch_to_audiopage")
                    .channelId(17)
                    .report()
            } else {
                tvMore.setEms(2)
                tvMore.text = "查看更多"
            }
        }
    }
    }

    /**
     * An empty list shows nothing, not even the more item; otherwise there is one extra slot, so 3
     * albums give 4 items.
     */
    override fun getItemCount(): Int {
        return if (templates.size == 0) {
            0
        } else templates.size + 1
    }

    /**
     * The slot at templates.size is the more item; with 3 albums, position 3 returns -999 and
     * positions 0 to 2 return 3.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == templates.size) {
            moreViewType
        } else templates.size
    }

    /**
     * Attach and detach are forwarded only to the more holder.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ThemeAudioComplexMoreViewHolder) {
            holder.onAttach()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ThemeAudioComplexMoreViewHolder) {
            holder.onDetach()
        }
    }

    /**
     * Registers for last-item drag callbacks only when the view is a
     * TouchEventDealSelfRecyclerView, yet listenerAttached becomes true in either case.
     */
    fun attachToRecyclerView(recyclerView: RecyclerView?) {
        if (recyclerView is TouchEventDealSelfRecyclerView) {
            val recyclerViewSelf = recyclerView
            recyclerViewSelf.setOnLastItemVisibleListener(this)
        }
        listenerAttached = true
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is AudioComplexItemViewHolder -> {
                // Album positions map directly to templates indices, since the more item is always
                // last.
                val album = templates[position]
                holder.onBindViewHolder(album, relatedData)
            }
            is ThemeAudioComplexMoreViewHolder -> {
                holder.tvMore.setEms(2)
                // Tapping the more item opens the FM tab and reports listen_more_audio.
                holder.moreClickView.setOnClickListener(View.OnClickListener {
                    NavibarHomeActivity.launchToTab(mContext as Activity?, BottomTabType.FM)
                    UserActionReporter.Builder(
                        801
                    ).eventId(6639).actionName("listen_more_audio")
                        .channelId(17).report()
                })
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            moreViewType -> {
                val view: View = inflater.inflate(R.layout.theme_complex_audio_more, parent, false)
                ThemeAudioComplexMoreViewHolder(view).also {
                    // Each creation replaces currentMoreHolder, so dragging acts on the newest
                    // more holder.
                    currentMoreHolder = it
                }
            }
            else -> AudioComplexItemViewHolder(parent)
        }
    }

    companion object {

        /**
         * Takes the adapter as a parameter because it lives in the companion; the !! means
         * currentMoreHolder must still be set when the delay ends.
         */
        private fun resetMoreViewWidth(params: RelativeLayout.LayoutParams, adapter: AudioComplexAdapter) {
            params.width = ThemeAudioComplexMoreViewHolder.ORIGIN_WIDTH
            adapter.currentMoreHolder!!.apply {
            mLayoutMore.layoutParams = params
             mLayoutMore.setMoveDistance(0)
            tvMore.text = "查看更多"
            tvMore.setEms(2)
            mLayoutMore.invalidate()
            adapter.scrollListener?.let {
                // Scrolls to the last album index, so 5 albums scroll to position 4.
                it.scrollToPosition(adapter.templates.size - 1)
            }
                }
        }
    }
}
