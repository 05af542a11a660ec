/*
 * Binds one child Card into a RecyclerView row with an optional thumbnail, a title with an
 * outlined tag prefix, and a video duration badge. In init, it sizes the image to about a third of
 * the short screen edge. bindData keeps the card, parent and position in fields, and the click
 * listener and night mode observer read them afterward. Each of those paths calls
 * changeReadStateWith to color the title by read state and mode. The image size is set once per
 * holder, while visibility and margin are redone on every bind.
 */
package com.wellatro.news.ui.newslist.cardWidgets.Insight.child

import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.ubix.ssp.R
import com.wellatro.news.data.GlobalDataCache
import com.wellatro.news.data.card.Card
import com.wellatro.news.image.YdNetworkImageView
import com.wellatro.news.ui.newslist.Insight.InsightCard
import com.wellatro.news.ui.newslist.cardWidgets.Insight.span.RadiusBgSpan
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderImageUtil
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard
import com.wellatro.news.ui.newslist.newstructure.card.helper.insight.InsightViewHelper
import com.wellatro.news.ui.pinch2zoom.MathUtils
import com.wellatro.news.util.DensityUtil
import com.wellatro.news.util.ResourceUtil
import com.wellatro.news.util.nightmodereceiver.INightModeObserver
import com.wellatro.news.util.nightmodereceiver.NightModeObservable
import com.wellatro.nightmode.preference.NightModeConfig
import com.wellatro.nightmode.widget.YdTextView

class Insight1014SmallImageViewHolder(itemView: View, actionHelper: InsightViewHelper?) : RecyclerView.ViewHolder(itemView) {
    var mCard: Card? = null
    var mParentCard: InsightCard? = null
    val imageView: YdNetworkImageView = itemView.findViewById(R.id.image_view)
    val imageLayoutParams = imageView.layoutParams as FrameLayout.LayoutParams
    val imageFrameLayout = itemView.findViewById<FrameLayout>(R.id.news_image_frame)
    /**
     * The frame's parent must be a ConstraintLayout for this cast. The object is edited in
     * bindData and set back on the view.
     */
    val imageFrameLayoutParams = imageFrameLayout.layoutParams as ConstraintLayout.LayoutParams
    val textTitle = itemView.findViewById<YdTextView>(R.id.title)
    /**
     * Holds -1 until bindData runs. It is only forwarded to openNormalDoc.
     */
    var posInParent = -1

    val cornerTextView = itemView.findViewById<YdTextView>(R.id.corner_text_tag)

    fun bindData(card: Card, parentCard: InsightCard?, posInParent: Int) {
        this.mCard = card
        this.mParentCard = parentCard
        this.posInParent = posInParent

        changeReadStateWith(card, textTitle)

        if (ViewHolderImageUtil.isPictureGone(card)) {
            imageFrameLayout.visibility = View.GONE
            // A hidden picture also drops its left margin, so the title does not keep an empty
            // gap.
            imageFrameLayoutParams.leftMargin = 0
        } else {
            imageFrameLayout.visibility = View.VISIBLE
            imageFrameLayoutParams.leftMargin = DensityUtil.dp2pxUsingDimenId(R.dimen.item_large_image_card_text_margin_to_image).toInt()
            imageView.withImageUrl(card.image)
                .build()
        }
        // Setting the params again triggers a new layout. Only changing leftMargin on the shared
        // object would not.
        imageFrameLayout.layoutParams = imageFrameLayoutParams
        // The tag becomes a styled prefix of the title text. For example, tag "Hot" plus title
        // "News" is "HotNews", with the span on indices 0 to 3 only. An empty or null tag shows
        // the title alone.
        if (!TextUtils.isEmpty(card.stringTag)) {
            val tagLength = card.stringTag.length
            val ss = SpannableString(card.stringTag + card.title)
            // Text and fill parse the same string. Because it is picked at bind time, a mode
            // change does not recolor the tag until the next bind.
            val colorString = if (NightModeConfig.getInstance().nightMode) "#FC4246" else "#ff0000"
            val textColor = Color.parseColor(colorString)
            val solidColor = Color.parseColor(colorString)

            val roundBackgroundSpan = RadiusBgSpan(solidColor,
                DensityUtil.dp2pxUsingDimenId(R.dimen.card_title_space_width),
                textColor,
                DensityUtil.dp2pxUsingDimenId(R.dimen.card_title_text_size).toInt())
            roundBackgroundSpan.setMarginRight(DensityUtil.dp2pxUsingDimenId(R.dimen.card_title_space_width))
            roundBackgroundSpan.setStroke(Paint.Style.STROKE, 2)
            ss.setSpan(roundBackgroundSpan, 0, tagLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textTitle.text = ss
        } else {
            textTitle.text = card.title
        }

        // The badge is hidden up front because holders are recycled. It is shown again only for a
        // BaseVideoLiveCard with a non-null duration string.
        cornerTextView.visibility = View.GONE
        if (card is BaseVideoLiveCard) {
            val durationString = MathUtils.getDurationString(card.videoDuration)
            if (durationString != null) {
                cornerTextView.setText(durationString)
                cornerTextView.compoundDrawablePadding = DensityUtil.dp2px(2f)
                cornerTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_video, 0, 0, 0)
                cornerTextView.includeFontPadding = false
                cornerTextView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returns without changes when the card is null, its id is empty, or the view is null, so the
     * title keeps its previous color. Read documents use a fixed day or night color, and unread
     * ones use the theme attribute.
     */
    fun changeReadStateWith(card: Card?, textView: YdTextView?) {
        if (card != null && !TextUtils.isEmpty(card.id) && textView != null) {
            val isAlreadyRead = GlobalDataCache.getInstance().isDocAlreadyRead(card.id)

            if (isAlreadyRead) {
                if (NightModeConfig.getInstance().nightMode) {
                    textView.setTextColor(ResourceUtil.getColor(R.color.text1_read_night))
                } else {
                    textView.setTextColor(ResourceUtil.getColor(R.color.text1_read))
                }
            } else {
                textView.setTextColorAttr(R.attr.text1_a1)
            }
        }
    }

    /**
     * This init follows all property declarations, so imageView and textTitle are already
     * assigned. The image size is fixed here once, not on each bind.
     */
    init {
        setImageViewWidthToOneThirdScreenWidth(imageView, imageView.layoutParams)

        // The listener reads the fields when the click happens, so it acts on whatever card was
        // bound last. The recolor runs after openNormalDoc to show read state as it stands once
        // that call returns, and it runs even without an actionHelper.
        itemView.setOnClickListener {
            if (actionHelper != null) {
                actionHelper.openNormalDoc(mCard, mParentCard, posInParent)
            }
            changeReadStateWith(mCard, textTitle)
        }
        // On every mode switch, the title's read color is recomputed for the current card.
        NightModeObservable.getInstance().registerAsWeakReference(object : INightModeObserver {
            override fun onNightModeChange(isNightMode: Boolean) {
                changeReadStateWith(mCard, textTitle)
            }
        })
    }

    /**
     * Uses the shorter screen edge, so the size is the same in either orientation. That edge loses
     * two card margins and two 3dp gaps, is divided by 3, and the height is two thirds of the
     * width, all in integer math. For example, an edge of 1080 with a margin of 45 and 3dp = 9
     * gives (1080 - 90 - 18) / 3 = 324 wide and 324 * 2 / 3 = 216 high.
     */
    fun setImageViewWidthToOneThirdScreenWidth(imageView: ImageView, layoutParams: ViewGroup.LayoutParams) {
        val horizontalMargin = imageView.resources.getDimension(R.dimen.card_horizontal_margin).toInt()
        val portraitScreenWidth = Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight())
        val oneThirdPortraitScreenWidth = ((portraitScreenWidth - 2 * horizontalMargin
                - 2 * DensityUtil.dp2px(3f)) / 3)
        val oneThirdPortraitScreenHeight = oneThirdPortraitScreenWidth * 2 / 3
        layoutParams.width = oneThirdPortraitScreenWidth
        layoutParams.height = oneThirdPortraitScreenHeight

        // Assigning the params back applies the new width and height to the view.
        imageView.layoutParams = layoutParams
    }
}
