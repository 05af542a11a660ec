/*
 * Renders an Olympic topic card in a news feed list: an optional ad image above a nested list of
 * child cards. Binding stores the card, creates a fresh adapter with the related data, shows the
 * day ad image, and feeds the card's children into the nested list, which gets one divider
 * decoration. While attached, the holder is registered with the night-mode observable. On a mode
 * change it swaps the ad to the night or day URL, recolors the shared divider paint and redraws
 * the nested list. Tapping the display-information text, only when hosted in NavibarHomeActivity,
 * queues a channel jump and reports the launch.
 */
package com.wellatro.news.ui.newslist.cardWidgets.olympic

import com.jalrelia.wellatro.R

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.wellatro.news.data.card.Card
import com.wellatro.news.favorite.utils.DividerItemDecoration
import com.wellatro.news.image.YdNetworkImageView
import com.wellatro.news.ui.navibar.NavibarHomeActivity
import com.wellatro.news.ui.navibar.navigation.ChannelEnterManager
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData
import com.wellatro.news.ui.newslist.data.olympic.OlympicTopicCard
import com.wellatro.news.ui.newslist.newstructure.card.helper.OlympicTopicCardViewHelper
import com.wellatro.news.util.nightmodereceiver.INightModeObserver
import com.wellatro.news.util.nightmodereceiver.NightModeObservable
import com.wellatro.nightmode.preference.NightModeConfig
import com.wellatro.nightmode.widget.YdRecyclerView

class OlympicTopicCardViewHolder(parent: ViewGroup?, @LayoutRes layoutRes: Int) : BaseItemViewHolderWithExtraData<OlympicTopicCard,
        OlympicTopicCardViewHelper<OlympicTopicCard>>(parent, layoutRes, OlympicTopicCardViewHelper()),
        INightModeObserver {

    constructor(parent: ViewGroup?) : this(parent, R.layout.layout_card_s1317) {

    }

    init {
        // Acts only when the context is NavibarHomeActivity: it sets a pending channel jump for
        // group "g181", resets that group, then reports the launch through the action helper,
        // which is skipped if no helper is set.
        itemView.findViewById<TextView>(R.id.display_information).setOnClickListener {
            if (context is NavibarHomeActivity) {
                ChannelEnterManager.getInstance().setJumpToChannel("g181", "t12041")
                ChannelEnterManager.getInstance().resetChannel("g181")
                actionHelper?.reportLaunchOlympicChannel(card)
            }
        }

    }

    private var mAd: YdNetworkImageView = itemView.findViewById(R.id.ad_olympic_topic)
    /**
     * Shared with the divider decoration; onNightModeChange updates its color so later redraws use
     * the new color.
     */
    private var mPaint: Paint
    lateinit var mAdapter: OlympicTopicAdapter
    private val contentListView: YdRecyclerView = itemView.findViewById(R.id.rv_content)
    /**
     * Set on bind and read by onNightModeChange; binding a null item keeps the previously stored
     * card.
     */
    private lateinit var mCard: OlympicTopicCard

    init {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.textSize = resources.getDimension(R.dimen.feeds_item_divider_height)
        paint.strokeWidth = 1f
        paint.color = getPaintColor()
        mPaint = paint
    }

    override fun onAttach() {
        super.onAttach()
        NightModeObservable.getInstance().registerAsWeakReference(this)
    }

    override fun onDetach() {
        super.onDetach()
        NightModeObservable.getInstance().unregister(this)
    }

    override fun onBindViewHolder(item: OlympicTopicCard?, relatedData: ActionHelperRelatedData?) {
        super.onBindViewHolder(item, relatedData)
        // A new adapter is built on every bind so that it carries this bind's relatedData.
        mAdapter = OlympicTopicAdapter(relatedData)
        if (item != null) {
            mCard = item
        }

        val adPic = item?.cardExtend?.getAdPic()
        // isEmpty treats null and "" alike, so a missing cardExtend or ad URL hides the image.
        if (TextUtils.isEmpty(adPic)) {
            mAd.visibility = View.GONE
        } else {
            mAd.visibility = View.VISIBLE
            mAd.withImageUrl(item?.cardExtend?.getAdPic()).withDirectUrl(true).build()
        }

        contentListView.adapter = mAdapter
        // The holder is rebound many times, so the count check keeps a single decoration on the
        // nested list instead of adding one per bind.
        if (contentListView.itemDecorationCount == 0) contentListView.addItemDecoration(object : DividerItemDecoration(context) {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // The last adapter item gets an empty offset, so no gap follows the final row.
                if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                    outRect.setEmpty()
                } else {
                    super.getItemOffsets(outRect, view, parent, state)
                }
            }

            override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                val childCount = parent.childCount
                for (i in 0 until childCount) {
                    val child = parent.getChildAt(i)
                    val params = child.layoutParams as RecyclerView.LayoutParams
                    // Each divider spans the list width minus padding and the divider margin on
                    // both sides, and sits at the child's bottom edge plus its bottom margin, one
                    // pixel high.
                    val left = parent.paddingLeft + resources.getDimension(R.dimen.divider_horizontal_margin_8)
                    val right = parent.width - parent.paddingRight - resources.getDimension(R.dimen.divider_horizontal_margin_8)
                    val top = child.bottom + params.bottomMargin
                    val bottom = top - 1
                    c.drawRect(left, top.toFloat(), right, bottom.toFloat(), mPaint)
                }
            }
        })
        mAdapter.updateData(item?.getChildren() as ArrayList<Card>)

    }

    /**
     * Picks the divider color from the global night-mode setting; it is called at construction and
     * again on each mode change.
     */
    fun getPaintColor(): Int {
        return resources.getColor(
                if (NightModeConfig.getInstance().nightMode)
                    R.color.color_242424
                else R.color.color_E8E8E8)
    }

    override fun onNightModeChange(isNightMode: Boolean) {
        if (isNightMode) {
            // Night mode uses the night ad URL and day mode the regular one; an empty URL for the
            // active mode hides the image.
            if (!TextUtils.isEmpty(mCard.cardExtend.getAdPicNight())) {
                mAd.visibility = View.VISIBLE
                mAd.withImageUrl(mCard.cardExtend.getAdPicNight()).withDirectUrl(true).build()
            } else {
                mAd.visibility = View.GONE
            }
        } else {
            if (!TextUtils.isEmpty(mCard.cardExtend.getAdPic())) {
                mAd.visibility = View.VISIBLE
                mAd.withImageUrl(mCard.cardExtend.getAdPic()).withDirectUrl(true).build()
            } else {
                mAd.visibility = View.GONE
            }
        }
        mPaint.color = getPaintColor()
        // notifyDataSetChanged rebinds the nested rows so they pick up the new mode.
        val adapter = contentListView.adapter
        adapter?.notifyDataSetChanged()
    }
}
