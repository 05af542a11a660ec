/*
 * Binds a two-level card to a row layout holding a title and up to three item slots, each with its
 * own frame, text view and divider. setData must run first: it stores the card and duration, shows
 * one slot per item and draws each item's label as an image before its title. It also sets the
 * click handlers and records exposure data through the base class. Clicks on the title or an item
 * go to the shared TwoLevelActionHelper, together with adapterPosition - 1 and the stored
 * duration.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.newheat.presentation

import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import com.wellatro.apidatasource.api.newHeat.response.NewHeatTwoLevelResponse
import com.wellatro.news.R
import com.wellatro.news.ui.newslist.cardWidgets.kuaixun.QuickNewsTextView
import com.wellatro.news.ui.newslist.newstructure.channel.newheat.widget.TipsDrawable
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData
import com.wellatro.news.util.DensityUtil
import com.wellatro.news.util.ResourceUtil

class TwoLevelCombineHolder constructor(itemView: View) : TwoLevelExposeReportHolder(itemView) {


    private val tvTitle: TextView
    private val tv1: QuickNewsTextView
    private val tv2: QuickNewsTextView
    private val tv3: QuickNewsTextView
    private val fl1: FrameLayout
    private val fl2: FrameLayout
    private val fl3: FrameLayout
    private val divider1: View
    private val divider2: View
    private val divider3: View
    /**
     * These three arrays line up by index, so item i of contentList always uses tvArray[i],
     * flArray[i] and dividerArray[i].
     */
    private val tvArray: Array<QuickNewsTextView>
    private val flArray: Array<FrameLayout>
    private val dividerArray: Array<View>
    /**
     * Stays null until setData runs, so title clicks before the first bind do nothing.
     */
    private var bean: NewHeatTwoLevelResponse.TwoLevelCard? = null
    private var newsDuration: Int = -1

    init {
        tvTitle = itemView.findViewById(R.id.tv_title)
        tv1 = itemView.findViewById(R.id.tv_1)
        tv2 = itemView.findViewById(R.id.tv_2)
        tv3 = itemView.findViewById(R.id.tv_3)

        fl1 = itemView.findViewById(R.id.fl_1)
        fl2 = itemView.findViewById(R.id.fl_2)
        fl3 = itemView.findViewById(R.id.fl_3)

        divider1 = itemView.findViewById(R.id.v_divider_1)
        divider2 = itemView.findViewById(R.id.v_divider_2)
        divider3 = itemView.findViewById(R.id.v_divider_3)

        tvArray = arrayOf(tv1, tv2, tv3)
        flArray = arrayOf(fl1, fl2, fl3)

        dividerArray = arrayOf(divider1, divider2, divider3)

        tvTitle.setOnClickListener {
            bean ?: let {
                return@setOnClickListener
            }
            // The position passed is adapterPosition - 1, the same offset the exposure records in
            // the base class use.
            twoLevelActionHelper.clickTitle(
                bean!!,
                itemView.context,
                refreshData,
                adapterPosition - 1,
                newsDuration
            )
        }
    }

    /**
     * 在文字前绘制标签
     */
    fun setDrawableInTxt(
        tv: QuickNewsTextView,
        tips: String,
        str: String,
        color: Int
    ) {
        //tips超过2个字时截断
        if (tips.isNullOrEmpty()) {
            // With no label the title is set as plain text and no span is built.
            tv.text = str
            return
        }
        var tipRealText = tips
        // Only the first two characters are kept, so a label of "ABCD" is drawn as "AB".
        if (tips.length > 2) {
            tipRealText = tips.substring(0, 2)
        }
        val ss = SpannableStringBuilder()
        val p = tv.paint
        val fontMetrics = p.fontMetrics
        // fh is the full glyph height from top to bottom, and fd is the recommended line spacing
        // in pixels; tipsPadding is 20% of fd, so fd = 50 gives 10f.
        val fh = fontMetrics.bottom - fontMetrics.top
        val fd = p.getFontMetricsInt(null)
        val tipsPadding = fd * 0.2f

        val spanLeft = SpannableString(tipRealText)
        val oLeft: Drawable = TipsDrawable(
            tipRealText,
            DensityUtil.dp2px(36f),
            DensityUtil.dp2px(17f),
            fh,
            tipsPadding,
            color
        )
        val span1 = ImageSpan(oLeft)
        // These bounds set the space the ImageSpan reserves in the line: 41dp wide and 17dp high.
        oLeft.setBounds(0, 0, DensityUtil.dp2px(41f), DensityUtil.dp2px(17f))
        spanLeft.setSpan(span1, 0, tipRealText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // This first pass only gives measureTextCount real content to lay out, so the line count
        // includes the label image.
        ss.append(spanLeft).append(str)
        tv.text = ss

        val lineCunt = measureTextCount(tv)
        // Single-line text gets a padding of 0 and wrapped text gets tipsPadding; the padding is
        // fixed when the drawable is built.
        val padd: Float = if (lineCunt < 2) {
            0F
        } else {
            tipsPadding
        }

        // The label drawable has to be rebuilt with the chosen padding, so the same builder is
        // cleared and filled again.
        ss.clear()
        val spanLeft2 = SpannableString(tipRealText)
        val oLeft2: Drawable =
            TipsDrawable(tipRealText, DensityUtil.dp2px(36f), DensityUtil.dp2px(17f), fh, padd, color)
        val span2 = ImageSpan(oLeft2)
        oLeft2.setBounds(0, 0, DensityUtil.dp2px(41f), DensityUtil.dp2px(17f))
        spanLeft2.setSpan(span2, 0, tipRealText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.append(spanLeft2).append(str)
        tv.text = ss
    }

    /**
     * Measures the view at most as wide as the display width minus 2 × 31dp, with no height limit,
     * and returns the resulting line count. At density 3 on a 1080px-wide display the limit is
     * 1080 − 186 = 894px.
     */
    private fun measureTextCount(tv: TextView): Int {
        val wm = itemView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val point = Point()
        display.getSize(point)
        //给textview设置宽度大小(文字所占据的宽度)
        tv.measure(
            View.MeasureSpec.makeMeasureSpec(
                point.x - DensityUtil.dp2px(31f) * 2,
                View.MeasureSpec.AT_MOST
            ),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return tv.lineCount
    }

    fun setData(
        card: NewHeatTwoLevelResponse.TwoLevelCard,
        duration: Int
    ) {
        bean = card
        newsDuration = duration
        tvTitle.text = card.title
        // All slots are hidden first, so a recycled holder does not keep rows from a card it
        // showed before.
        flArray.forEach {
            it.visibility = View.GONE
        }
        card.contentList.forEachIndexed { index, itemCard ->
            if (index <= tvArray.size - 1) {
                flArray[index].visibility = View.VISIBLE
                // Only the last entry of contentList hides its divider; with two items, slot 0
                // shows its divider and slot 1 hides it.
                if (index == card.contentList.size - 1) {
                    dividerArray[index].visibility = View.GONE
                } else {
                    dividerArray[index].visibility = View.VISIBLE
                }
                setDrawableInTxt(
                    tvArray[index],
                    itemCard.label_text,
                    itemCard.title,
                    ResourceUtil.getColor(R.color.ydp_queck_btn)
                )
                // The listener is replaced on every bind and captures this itemCard, so a click
                // reports the item currently shown.
                flArray[index].setOnClickListener {
                    twoLevelActionHelper.clickArticleItem(
                        itemCard,
                        adapterPosition - 1,
                        itemView.context,
                        refreshData, newsDuration
                    )
                }
                storage(card, itemCard, index)
            }

        }
        // The card-level exposure record is stored once, after the records for its items.
        storageOuterCard(card)
    }


    /**
     * Created on first use, and shared by the title and item clicks of this holder.
     */
    private val refreshData by lazy {
        RefreshData.emptyData("TwoLevelCombineHolder")
    }

}
