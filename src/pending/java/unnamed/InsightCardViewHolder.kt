/*
 * Binds the first card of an insight group into a row item: the title with an optional tag prefix,
 * its color by visited state, the subscribe view, and a gradient background from the group's theme
 * color. bind stores the group, position and count, and the click listener set in init reads them
 * later. Subclasses style the item by position through applyPositionStyle, which bind calls before
 * filling the content. Night mode changes the tag color and the visited title color, and it skips
 * the theme background.
 */
package unnamed

import com.wellatro.news.util.ResourceUtil

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import androidx.media.R
import androidx.recyclerview.widget.RecyclerView
import com.wellatro.news.data.card.Card
import com.wellatro.news.ui.newslist.Insight.InsightCard
import com.wellatro.news.ui.newslist.Insight.InsightPapersCard
import com.wellatro.news.ui.newslist.cardWidgets.Insight.Insight1016SubscribeWithFeedBackLayoutView
import com.wellatro.nightmode.widget.YdConstraintLayout
import com.wellatro.nightmode.widget.YdTextView

open class InsightCardViewHolder(itemView: View, clickListener: InsightCardHelper?) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    var card: Card? = null

    @JvmField
    var insightCard: InsightCard? = null

    @JvmField
    var papersCard: InsightPapersCard? = null

    @JvmField
    var position = -1

    @JvmField
    var cardCount = 1

    @JvmField
    var clickListener: InsightCardHelper? = null

    @JvmField
    var contentLayout: YdConstraintLayout? = null

    @JvmField
    var backgroundLayout: YdConstraintLayout? = null

    @JvmField
    var subscribeView: Insight1016SubscribeWithFeedBackLayoutView? = null

    @JvmField
    var titleView: YdTextView? = null
    fun bind(relatedGroupCard: InsightCard?, insightPapersCard: InsightPapersCard?, position: Int, count: Int) {
        insightCard = relatedGroupCard
        papersCard = insightPapersCard
        this.position = position
        cardCount = count
        // Only the group's first card is shown. A null group or null allCard leaves card null, and
        // bind stops there, keeping the title and background from an earlier bind.
        card = relatedGroupCard?.allCard?.get(0)
        if (card == null) return
        applyPositionStyle(position, count)
        subscribeView?.setData(relatedGroupCard, clickListener)
        card?.let {
            updateTitleColor(it, titleView)
            //如果有标签，title的textview显示标签+title
            val tag = it.stringTag
            // With a tag, the text becomes tag followed by title, and the span covers only the
            // first tagLen characters. For example, tag "Hot" and title "News" give "HotNews" with
            // the span on indices 0 to 3.
            if (!TextUtils.isEmpty(tag)) {
                val tagLen: Int = tag.length
                val builder = SpannableString(tag + it.title)
                // The border and the fill both use this one parsed color, chosen by night mode.
                val borderColor = if (NightModeManager.getInstance().isNightMode()) "#FC4246" else "#ff0000"
                val firstTagBorderColor: Int = Color.parseColor(borderColor)
                val firstTagBgColor: Int = Color.parseColor(borderColor)
                val tagFirstSpan2 = RoundedTagSpan(
                    firstTagBorderColor,
                    ResourceUtil.getDimensionPixelSize(2131165537),
                    firstTagBgColor,
                    ResourceUtil.getDimensionPixelSize(2131165521)
                )
                tagFirstSpan2.setRightPadding(ResourceUtil.getDimensionPixelSize(2131165537))
                tagFirstSpan2.setPaintStyle(Paint.Style.STROKE, 2)
                builder.setSpan(tagFirstSpan2, 0, tagLen, 33)
                titleView?.text = builder
            } else {
                titleView?.text = it.title
            }
        }

        updateBackground()
    }

    // 更新背景
    fun updateBackground() {
        val isNightMode = NightModeManager.getInstance().isNightMode()
        // displayType 1016 clears the background, and other types get a flat single-color
        // gradient. In day mode, a non-null themebgColor then replaces either one, fading to white
        // for 1016 and staying flat otherwise.
        if (insightCard?.displayType == 1016) {
            backgroundLayout?.background = null
        } else {
            backgroundLayout?.background = createGradientBackground("#2b2b2b", "#2b2b2b")
        }
        // In night mode the background set above stays and the theme color is ignored.
        if (isNightMode) return
        insightCard?.let {
            if (it.themebgColor != null) {
                val bgColor: String = it.themebgColor
                val endColor = if (it.displayType == 1016) "#FFFFFF" else bgColor
                backgroundLayout?.background = createGradientBackground(bgColor, endColor)
            }
        }
    }


    fun getContentLayout(): YdConstraintLayout? {
        return contentLayout
    }

    // 更新title颜色
    fun updateTitleColor(card: Card?, titleView: YdTextView?) {
        if (card == null || TextUtils.isEmpty(card.id) || titleView == null) return
        // Visited cards get a fixed color chosen by night mode, and unvisited cards take a theme
        // attribute.
        if (DataCacheManager.getInstance().isDocVisited(card.id)) {
            if (NightModeManager.getInstance().isNightMode()) {
                titleView.setTextColor(ResourceUtil.getColor(2131100082))
            } else {
                titleView.setTextColor(ResourceUtil.getColor(2131100081))
            }
        } else {
            titleView.setTextColorAttr(2130969527)
        }
    }

    // 应用位置样式
    open fun applyPositionStyle(position: Int, count: Int) {}
    fun createGradientBackground(start: String, end: String): GradientDrawable {
        val startColor: Int = ColorUtils4.parseColorOrDefault(start, 2131099890)
        val endColor: Int = ColorUtils4.parseColorOrDefault(end, 2131101373)
        val gradientDrawable = GradientDrawable()
        val colors = intArrayOf(startColor, endColor)
        val radius: Float = ResourceUtil.getDimensionPixelSize(2131165521).toFloat()
        // All four corners share one radius, so the result is an evenly rounded rectangle with a
        // two-color linear gradient.
        val radii = buildCornerRadii(radius, radius, radius, radius)
        gradientDrawable.cornerRadii = radii
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.colors = colors
        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        return gradientDrawable
    }

    // 构建圆角
    fun buildCornerRadii(
        topLeftRadius: Float,
        topRightRadius: Float,
        bottomLeftRadius: Float,
        bottomRightRadius: Float
    ): FloatArray {
        // GradientDrawable reads eight values, an x and a y radius for each corner, in the order
        // top-left, top-right, bottom-right, bottom-left. That is why the bottom pair is swapped
        // compared with the parameter order.
        return floatArrayOf(
            topLeftRadius, topLeftRadius,
            topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius,
            bottomLeftRadius, bottomLeftRadius
        )
    }

    init {
        // The init block runs after the field initializers above, so these assignments replace
        // their null defaults.
        this.clickListener = clickListener
        contentLayout = itemView.findViewById(2131362522)
        backgroundLayout = itemView.findViewById(2131362959)
        subscribeView = itemView.findViewById(2131363738)
        titleView = itemView.findViewById(R.id.title)
        // A click opens the card that was bound most recently and then reapplies the title color,
        // so any change to its visited state shows at once.
        itemView.setOnClickListener { view: View? ->
            clickListener?.openNormalDoc(this.card, this.insightCard, this.position)
            this.updateTitleColor(this.card, this.titleView)
        }
    }
}
