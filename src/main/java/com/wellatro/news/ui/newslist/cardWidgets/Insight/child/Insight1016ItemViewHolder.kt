/*
 * Open base holder for 1016 insight items: it shows the first content card of an InsightCard with
 * a tag badge and a read-state color. It also passes the InsightCard and helper to a header view
 * and paints the container with a gradient chosen by displayType, night mode and the card's theme
 * color. bindData runs in a fixed order: store fields, pick the first content card, return if
 * there is none, call the changeStatus hook, fill the header, set the title, then set the
 * background. Subclasses override changeStatus to style the row by its position. A click opens the
 * picked content card with the bound InsightCard as its parent.
 */
package com.wellatro.news.ui.newslist.cardWidgets.Insight.child

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.R
import com.wellatro.news.data.GlobalDataCache
import com.wellatro.news.data.card.Card
import com.wellatro.news.ui.newslist.Insight.InsightCard
import com.wellatro.news.ui.newslist.Insight.InsightPapersCard
import com.wellatro.news.ui.newslist.cardWidgets.Insight.Insight1016SubscribeWithFeedBackLayoutView
import com.wellatro.news.ui.newslist.cardWidgets.Insight.span.RadiusBgSpan
import com.wellatro.news.ui.newslist.newstructure.card.helper.insight.InsightViewHelper
import com.wellatro.news.util.ColorUtil
import com.wellatro.news.util.DensityUtil
import com.wellatro.news.util.ResourceUtil
import com.wellatro.nightmode.preference.NightModeConfig
import com.wellatro.nightmode.widget.YdConstraintLayout
import com.wellatro.nightmode.widget.YdTextView

open class Insight1016ItemViewHolder(itemView: View, actionHelper: InsightViewHelper?) : RecyclerView.ViewHolder(itemView) {
    var header = itemView.findViewById<Insight1016SubscribeWithFeedBackLayoutView?>(R.id.mSubscriberFreeSignLayout)
    var cardContainer = itemView.findViewById<YdConstraintLayout?>(R.id.card_layout)
    var container = itemView.findViewById<YdConstraintLayout?>(R.id.container)
    var title = itemView.findViewById<YdTextView?>(com.ubix.ssp.R.id.title)
    /**
     * Kept as a property so bindData can pass it on to the header view.
     */
    var actionHelper = actionHelper
    var mParentCard: InsightPapersCard? = null
    var posInParent: Int = -1
    var currentContentCard: Card? = null
    /**
     * Number of items in the parent list, passed to changeStatus together with posInParent.
     */
    var size: Int = 1
    var mCard: InsightCard? = null

    init {
        itemView.setOnClickListener {
            // The parent argument is mCard, the bound InsightCard; mParentCard is stored but not
            // used by the click.
            actionHelper?.openNormalDoc(currentContentCard, mCard, posInParent)
            changeReadStateWith(currentContentCard, title)
        }
    }

    /**
     * Read docs get a fixed day or night color resource and unread docs get the theme attribute. A
     * null card, an empty id or a null view leaves the color unchanged.
     */
    fun changeReadStateWith(card: Card?, textView: YdTextView?) {
        if ((card != null) && !TextUtils.isEmpty(card.id) && (textView != null)) {
            val sendAlreadyRead = GlobalDataCache.getInstance().isDocAlreadyRead(card.id)
            if (sendAlreadyRead) {
                if (NightModeConfig.getInstance().nightMode) {
                    textView.setTextColor(ResourceUtil.getColor(R.color.list_item_title_text_text_color_read_night))
                } else {
                    textView.setTextColor(ResourceUtil.getColor(R.color.list_item_title_text_text_color_read))
                }
            } else {
                textView.setTextColorAttr(R.attr.listItemTitleTextColor)
            }
        }
    }

    fun bindData(card: InsightCard?, parentCard: InsightPapersCard?, posInParent: Int, size: Int) {
        mCard = card
        mParentCard = parentCard
        this.posInParent = posInParent
        this.size = size

        // Only the first entry of allCard is shown; a null or empty list gives null.
        currentContentCard = card?.allCard?.firstOrNull()
        // With no content card the method returns before changeStatus, the header, the title and
        // the background, so those keep the previous bind's state.
        if (currentContentCard == null) {
            return
        }
        changeStatus(posInParent, size)
        header?.setData(card, actionHelper)

        currentContentCard?.let {
            changeReadStateWith(it, title)
            if (!TextUtils.isEmpty(it.stringTag)) {
                // The badge span runs from 0 to the tag length, so only the tag prefix of the
                // joined text is decorated.
                var end: Int = it.stringTag.length
                val t: String = it.stringTag + it.title
                val span = SpannableString(t)

                // 构建Span
                var bgColor = "#ff0000"
                if (NightModeConfig.getInstance().nightMode) {
                    bgColor = "#FC4246"
                }
                val textColor = Color.parseColor(bgColor)
                val bgRadius = DensityUtil.dp2pxUsingDimenId(R.dimen.five_dp)

                val mBgColor = Color.parseColor(bgColor)
                // The padding is one_dp at construction, and the variable is then reused for the
                // five_dp right margin.
                var mRadioPadding = DensityUtil.dp2pxUsingDimenId(R.dimen.one_dp)
                val radiusBgSpan = RadiusBgSpan(textColor, bgRadius, mBgColor, mRadioPadding)
                mRadioPadding = DensityUtil.dp2pxUsingDimenId(R.dimen.five_dp)
                radiusBgSpan.setMarginRight(mRadioPadding)
                radiusBgSpan.setStroke(Paint.Style.STROKE, 2)

                span.setSpan(radiusBgSpan, 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                title?.text = span
            } else {
                title?.text = it.title
            }
        }
        // The background is set only here, so a night mode switch shows up only on the next bind.
        checkNightMode()
    }

    /**
     * displayType 1016 starts with no background and other types start with a flat gradient whose
     * two stops are the same color. In day mode a non-null themebgColor replaces that: for 1016 it
     * fades from the theme color to "#FFFFFF", and for other types both stops are the theme color.
     * Night mode keeps the starting background.
     */
    private fun checkNightMode() {
        val isNightMode = NightModeConfig.getInstance().nightMode
        if (mCard?.displayType == 1016) {
            container?.background = null
        } else {
            container?.background = getGradient("#2b2b2b", "#2b2b2b")
        }
        if (!isNightMode) {
            mCard?.themebgColor?.let {
                val themeStartColor = it
                var themeEndColor = it
                if (mCard?.displayType == 1016) {
                    themeEndColor = "#FFFFFF"
                }
                container?.background = getGradient(themeStartColor, themeEndColor)
            }
        }
    }

    /**
     * Each color string goes through ColorUtil.getIntColor with its own second argument. All four
     * corners are rounded by one_dp, and the linear gradient uses GradientDrawable's default
     * top-to-bottom orientation.
     */
    private fun getGradient(themeStartColor: String, themeEndColor: String): GradientDrawable {
        val startColor = ColorUtil.getIntColor(themeStartColor, 2131099891)
        val endColor = ColorUtil.getIntColor(themeEndColor, R.color.transparent10)
        val drawable = GradientDrawable()
        val colors = intArrayOf(startColor, endColor)
        drawable.cornerRadii = getCornerRadii(DensityUtil.dp2pxUsingDimenId(R.dimen.one_dp).toFloat(),
                DensityUtil.dp2pxUsingDimenId(R.dimen.one_dp).toFloat(),
                DensityUtil.dp2pxUsingDimenId(R.dimen.one_dp).toFloat(),
                DensityUtil.dp2pxUsingDimenId(R.dimen.one_dp).toFloat())
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.colors = colors
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        return drawable
    }

    // Lets subclasses style the item by its position in the parent list
    open fun changeStatus(posInParent: Int, size: Int) {

    }

    /**
     * GradientDrawable.cornerRadii needs eight values as x/y pairs in the order top-left,
     * top-right, bottom-right, bottom-left. The bottom parameters are therefore swapped into slots
     * 4–7: leftBottom = 3 and rightBottom = 5 give [.., .., .., .., 5, 5, 3, 3].
     */
    fun getCornerRadii(leftTop: Float, rightTop: Float, leftBottom: Float, rightBottom: Float): FloatArray {
        val arrayOfFloat = FloatArray(8)
        arrayOfFloat[0] = leftTop
        arrayOfFloat[1] = leftTop
        arrayOfFloat[2] = rightTop
        arrayOfFloat[3] = rightTop
        arrayOfFloat[4] = rightBottom
        arrayOfFloat[5] = rightBottom
        arrayOfFloat[6] = leftBottom
        arrayOfFloat[7] = leftBottom
        return arrayOfFloat
    }
}
