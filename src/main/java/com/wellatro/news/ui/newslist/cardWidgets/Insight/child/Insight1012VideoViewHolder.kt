/*
 * Binds one child Card into a RecyclerView row that shows a video image, a title with an optional
 * outlined tag prefix, and a duration label for BaseVideoLiveCard items. bindData stores the card,
 * parent and position. The click listener and the night mode callback, both set up in init, later
 * read those fields. changeReadStateWith is the shared step that sets the title color from read
 * state and mode, called on bind, on click and on mode change.
 */
package com.wellatro.news.ui.newslist.cardWidgets.Insight.child

import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ubix.ssp.R
import com.wellatro.news.data.GlobalDataCache
import com.wellatro.news.data.card.Card
import com.wellatro.news.image.YdNetworkImageView
import com.wellatro.news.ui.newslist.Insight.InsightCard
import com.wellatro.news.ui.newslist.cardWidgets.Insight.span.RadiusBgSpan
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard
import com.wellatro.news.ui.newslist.newstructure.card.helper.insight.InsightViewHelper
import com.wellatro.news.ui.pinch2zoom.MathUtils
import com.wellatro.news.util.DensityUtil
import com.wellatro.news.util.ResourceUtil
import com.wellatro.news.util.nightmodereceiver.NightModeObservable
import com.wellatro.nightmode.preference.NightModeConfig
import com.wellatro.nightmode.widget.YdTextView

class Insight1012VideoViewHolder(itemView: View, actionHelper: InsightViewHelper?) : RecyclerView.ViewHolder(itemView) {
    var mCard: Card? = null
    var mParentCard: InsightCard? = null
    val imageView: YdNetworkImageView = itemView.findViewById(R.id.video_image)
    val textTitle = itemView.findViewById<YdTextView>(R.id.title)
    val textDuration = itemView.findViewById<TextView>(R.id.video_duration)
    /**
     * Stays -1 until the first bindData. It is passed unchanged to openNormalDoc.
     */
    var posInParent = -1

    /**
     * Unlike the image holders, this init comes before bindData but still after all properties, so
     * textTitle is set when the lambdas are created.
     */
    init {
        // Values are read from the fields when the click happens, not captured when the listener
        // is created, so rebinding updates what a click opens. Recoloring comes after
        // openNormalDoc so the title shows read state as it is after that call.
        itemView.setOnClickListener {
            if (actionHelper != null) {
                actionHelper.openNormalDoc(mCard, mParentCard, posInParent)
            }
            changeReadStateWith(mCard, textTitle)
        }
        // The lambda takes the place of an INightModeObserver object. It refreshes only the title
        // color of the currently bound card.
        NightModeObservable.getInstance().registerAsWeakReference { changeReadStateWith(mCard, textTitle) }
    }

    fun bindData(card: Card, parentCard: InsightCard?, posInParent: Int) {
        this.mCard = card
        this.mParentCard = parentCard
        this.posInParent = posInParent

        changeReadStateWith(card, textTitle)

        // The image is always requested. This holder has no path that hides the picture.
        imageView.withImageUrl(card.image)
            .withQuality(90)
            .build()
        // The span covers the first tagLength characters of tag plus title. For example, tag
        // "Live" (4) and title "Match" style only "Live", which is indices 0 to 4 of "LiveMatch".
        if (!TextUtils.isEmpty(card.stringTag)) {
            val tagLength = card.stringTag.length
            val ss = SpannableString(card.stringTag + card.title)
            // The color is chosen once per bind, so the tag does not follow a mode change until
            // the row is bound again.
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

        // Reset before the type check so a reused holder never keeps a duration from an earlier
        // video card. The label shows only for a BaseVideoLiveCard whose duration string is
        // non-null.
        textDuration.visibility = View.GONE
        if (card is BaseVideoLiveCard) {
            val durationString = MathUtils.getDurationString(card.videoDuration)
            if (durationString != null) {
                textDuration.text = durationString
                textDuration.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Skips all work when the card is null, the id is empty, or the view is null, which leaves the
     * earlier color in place. Otherwise, read items take a day or night color resource, and unread
     * items take the theme attribute.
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
}
