/*
 * Binds a card into a video child row of an insight card: a cover image, a title with an optional
 * tag badge, and a duration label shown only for video live cards. init wires the click to open
 * the doc through the helper, using the card, parent and position stored by the last bindData.
 * init also adds a one-shot layout listener that sizes the title background overlay to 35% of the
 * image height. A non-null duration string shows the label, and in every other case the label is
 * hidden.
 */
package com.wellatro.news.ui.newslist.cardWidgets.Insight.child

import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ubix.ssp.R
import com.wellatro.news.data.card.Card
import com.wellatro.news.image.YdNetworkImageView
import com.wellatro.news.ui.newslist.Insight.InsightCard
import com.wellatro.news.ui.newslist.cardWidgets.Insight.span.RadiusBgSpan
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard
import com.wellatro.news.ui.newslist.newstructure.card.helper.insight.InsightViewHelper
import com.wellatro.news.ui.pinch2zoom.MathUtils
import com.wellatro.news.util.DensityUtil
import com.wellatro.news.util.nightmodereceiver.INightModeObserver
import com.wellatro.news.util.nightmodereceiver.NightModeObservable
import com.wellatro.nightmode.preference.NightModeConfig
import com.wellatro.nightmode.widget.YdTextView
import com.wellatro.nightmode.widget.YdView

import kotlin.math.roundToInt

class Insight1014VideoHolder(itemView: View, actionHelper: InsightViewHelper?) : RecyclerView.ViewHolder(itemView) {
    val imageView = itemView.findViewById<YdNetworkImageView>(R.id.video_image)
    val titleBackground = itemView.findViewById<YdView>(R.id.title_background)
    private val textTitle = itemView.findViewById<YdTextView>(R.id.title)
    private val textDuration = itemView.findViewById<TextView>(R.id.video_duration)
    /**
     * Written by bindData and read by the click listener; null and -1 until the first bind.
     */
    var mCard: Card? = null
    var mParentCard: InsightCard? = null
    var posInParent: Int = -1

    init {
        itemView.setOnClickListener {
            actionHelper?.openNormalDoc(mCard, mParentCard, posInParent)
        }
        NightModeObservable.getInstance().registerAsWeakReference(object : INightModeObserver {
            override fun onNightModeChange(isNightMode: Boolean) {

            }
        })
        // Runs at the first global layout, when imageView.height is known, and then removes
        // itself. Later size changes of the image do not resize the overlay.
        titleBackground?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val lp = titleBackground.layoutParams
                // Example: an image 201 px tall gives 201 × 0.35 = 70.35, rounded to a 70 px
                // overlay.
                lp.height = (imageView.height * 0.35).roundToInt()
                titleBackground.layoutParams = lp
                // Before API 16 only the older removeGlobalOnLayoutListener name exists, so the
                // call is picked by SDK level.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    titleBackground?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                } else {
                    titleBackground?.viewTreeObserver?.removeGlobalOnLayoutListener(this)
                }
            }
        }
        )
    }

    fun bindData(card: Card, parentCard: InsightCard?, posInParent: Int) {
        // Any Card type is accepted here; only the duration label depends on the concrete type.
        mCard = card
        mParentCard = parentCard
        this.posInParent = posInParent
        imageView.withImageUrl(card.image).withQuality(90).build()
        if (!TextUtils.isEmpty(card.stringTag)) {
            // The span covers just the tag prefix of the joined string, from 0 to the tag length.
            var end = card.stringTag.length
            val title = card.stringTag + card.title
            val span = SpannableString(title)

            // 构建Span
            var bgColor = "#ff0000"
            if (NightModeConfig.getInstance().nightMode) {
                bgColor = "#FC4246"
            }
            val textColor = Color.parseColor(bgColor)
            val bgRadius = DensityUtil.dp2pxUsingDimenId(R.dimen.five_dp)

            val mBgColor = Color.parseColor(bgColor)
            // The one_dp value becomes the badge padding, and the variable is then reassigned to
            // five_dp for the right margin.
            var mRadioPadding = DensityUtil.dp2pxUsingDimenId(R.dimen.one_dp)
            val radiusBgSpan = RadiusBgSpan(textColor, bgRadius, mBgColor, mRadioPadding)
            mRadioPadding = DensityUtil.dp2pxUsingDimenId(R.dimen.five_dp)
            radiusBgSpan.setMarginRight(mRadioPadding)
            radiusBgSpan.setStroke(Paint.Style.STROKE, 2)

            span.setSpan(radiusBgSpan, 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // 赋值
            textTitle.text = span
        } else {
            textTitle.text = card.title
        }
        // Hidden first so a recycled holder does not keep a previous card's duration when this
        // card has none.
        textDuration.visibility = View.GONE
        if (card is BaseVideoLiveCard) {
            val duration = MathUtils.getDurationString(card.videoDuration)
            // A null result from getDurationString leaves the label hidden.
            if (duration != null) {
                textDuration.text = duration
                textDuration.visibility = View.VISIBLE
            }
        }
    }
}
