/*
 * Binds one child Card into a RecyclerView row that shows an optional thumbnail, a title with an
 * optional outlined tag prefix, and a video duration badge for BaseVideoLiveCard items. bindData
 * saves the card, parent and position in fields, which the click listener and the night mode
 * observer set up in init read later. Both of those, and bindData itself, call changeReadStateWith
 * so the title color follows read state and night mode. Before the first bindData, the fields hold
 * null and -1, and a click passes those to openNormalDoc.
 */
package com.wellatro.news.ui.newslist.cardWidgets.Insight.child

import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.ubix.ssp.R
import com.wellatro.news.data.GlobalDataCache
import com.wellatro.news.data.card.Card
import com.wellatro.news.image.YdNetworkImageView
import com.wellatro.news.ui.newslist.Insight.InsightCard
import com.wellatro.news.ui.newslist.cardWidgets.Insight.InsightUtils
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

class Insight1012SmallImageViewHolder(itemView: View, actionHelper: InsightViewHelper?) : RecyclerView.ViewHolder(itemView) {
    var mCard: Card? = null
    var mParentCard: InsightCard? = null
    val imageView: YdNetworkImageView = itemView.findViewById(R.id.image_view)
    val imageLayoutParams = imageView.layoutParams as FrameLayout.LayoutParams
    val imageFrameLayout = itemView.findViewById<FrameLayout>(R.id.news_image_frame)
    /**
     * The cast requires the image frame's parent to be a ConstraintLayout. bindData changes this
     * same params object and assigns it back.
     */
    val imageFrameLayoutParams = imageFrameLayout.layoutParams as ConstraintLayout.LayoutParams
    val textTitle = itemView.findViewById<YdTextView>(R.id.title)
    /**
     * Stays -1 until bindData runs. It is only forwarded to openNormalDoc on click.
     */
    var posInParent = -1

    val cornerTextView = itemView.findViewById<YdTextView>(R.id.corner_text_tag)

    fun bindData(card: Card, parentCard: InsightCard?, posInParent: Int) {
        this.mCard = card
        this.mParentCard = parentCard
        this.posInParent = posInParent

        // The title color depends only on the card id and the mode, not on the text, so it can be
        // set before the text is built.
        changeReadStateWith(card, textTitle)

        if (ViewHolderImageUtil.isPictureGone(card)) {
            imageFrameLayout.visibility = View.GONE
            // When the picture is hidden, the margin is cleared too, so the title does not keep a
            // gap meant for the image.
            imageFrameLayoutParams.leftMargin = 0
        } else {
            imageFrameLayout.visibility = View.VISIBLE
            imageFrameLayoutParams.leftMargin = DensityUtil.dp2pxUsingDimenId(R.dimen.item_large_image_card_text_margin_to_image).toInt()
            imageView.withImageUrl(card.image)
                .build()
        }
        // Assigning the params back is what makes a changed leftMargin take effect. Changing the
        // fields of the object alone does not request a new layout.
        imageFrameLayout.layoutParams = imageFrameLayoutParams

        // The tag and title are joined into one string, and the span covers only the tag part. For
        // example, tag "Hot" and title "News" give "HotNews", with the span on indices 0 to 3. An
        // empty tag falls through to the plain title.
        if (!TextUtils.isEmpty(card.stringTag)) {
            val tagLength = card.stringTag.length
            val ss = SpannableString(card.stringTag + card.title)
            // One color string feeds both the text and the fill color. It is read only at bind
            // time, so a later mode switch leaves the tag color as it was until the next bind.
            val colorString = if (NightModeConfig.getInstance().nightMode) "#FC4246" else "#ff0000"
            val textColor = Color.parseColor(colorString)
            val solidColor = Color.parseColor(colorString)

            val roundBackgroundSpan = RadiusBgSpan(solidColor,
                DensityUtil.dp2pxUsingDimenId(R.dimen.card_title_space_width),
                textColor,
                DensityUtil.dp2pxUsingDimenId(R.dimen.card_title_text_size).toInt())
            roundBackgroundSpan.setMarginRight(DensityUtil.dp2pxUsingDimenId(R.dimen.card_title_space_width))
            roundBackgroundSpan.setStroke(Paint.Style.STROKE, 2)
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the tag outside the
            // span.
            ss.setSpan(roundBackgroundSpan, 0, tagLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textTitle.text = ss
        } else {
            textTitle.text = card.title
        }

        // The badge is hidden first because holders are reused. Without this, a card with no
        // duration would show the previous card's badge.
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
     * Does nothing if the card is null, its id is empty, or the view is null. In those cases the
     * title keeps whatever color it already had. Read titles get a fixed color resource for day or
     * night, and unread titles use the theme attribute.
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
     * This init block sits after every property, so imageView and textTitle are already looked up
     * when it runs. Moving it above them would give it uninitialized fields.
     */
    init {
        InsightUtils.setImageViewParams(imageView, imageView.layoutParams)

        // The listener reads mCard, mParentCard and posInParent when the click happens, so it
        // always uses the latest bound card. The title is recolored after openNormalDoc, so it
        // reflects read state as it stands once that call returns. This also happens when
        // actionHelper is null.
        itemView.setOnClickListener {
            if (actionHelper != null) {
                actionHelper.openNormalDoc(mCard, mParentCard, posInParent)
            }
            changeReadStateWith(mCard, textTitle)
        }
        // Any night mode change recomputes only the title's read color for the bound card.
        NightModeObservable.getInstance().registerAsWeakReference(object : INightModeObserver {
            override fun onNightModeChange(isNightMode: Boolean) {
                changeReadStateWith(mCard, textTitle)
            }
        })
    }
}
