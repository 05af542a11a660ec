/*
 * Binds one ReBangCard as a ranked row: the title, a formatted hot count, a rank number and badge
 * taken from the adapter position, and an optional tag chip. Views are found lazily, and the click
 * helper is built on the first bind from the related data. After the count and tag are set, a
 * width check can hide both again when the title is long. Clicks on the row go to the helper's
 * openItem.
 */
package com.wellatro.news.ui.newslist.cardWidgets.rebang

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.wellatro.news.R
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData
import com.wellatro.news.ui.newslist.data.ReBangCard
import com.wellatro.news.ui.newslist.newstructure.card.helper.ReBangCardViewHelper
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter
import com.wellatro.news.ui.pinch2zoom.MathUtils
import com.wellatro.news.util.DensityUtil
import com.wellatro.news.util.FontUtil
import com.wellatro.nightmode.widget.YdConstraintLayout

/**
 * Passes null as the base helper because onBindViewHolder creates a ReBangCardViewHelper itself.
 * The class is open so that subclasses such as ReBangCardBottomViewHolder can swap the layout and
 * keep this binding.
 */
open class ReBangCardViewHolder(parent: ViewGroup?, @LayoutRes layoutRes: Int) : NewsBaseViewHolder<ReBangCard, ReBangCardViewHelper<ReBangCard>>(parent, layoutRes, null) {

    constructor(parent: ViewGroup?) : this(parent, 2131559029)

    val cl_rebang_item: YdConstraintLayout by lazy {
        itemView.findViewById<YdConstraintLayout>(R.id.cl_rebang_item)
    }
    val tv_rebang_rank: TextView by lazy {
        itemView.findViewById<TextView>(R.id.tv_rebang_rank)
    }
    val rt_rebang_title: ReadStateTitleView by lazy {
        itemView.findViewById<ReadStateTitleView>(R.id.rt_rebang_title)
    }
    val tv_rebang_hot: TextView by lazy {
        itemView.findViewById<TextView>(R.id.tv_rebang_hot)
    }
    val tv_rebang_tag: TextView by lazy {
        itemView.findViewById<TextView>(R.id.tv_rebang_tag)
    }
    val iv_rebang_rank: ImageView by lazy {
        itemView.findViewById<ImageView>(R.id.iv_rebang_rank)
    }

    override fun onBindViewHolder(card: ReBangCard?, relatedData: ActionHelperRelatedData?) {
        super.onBindViewHolder(card, relatedData)
        // The helper is created once and then reused. At that first bind, the cast and
        // relatedData!! throw if relatedData or its adapter is missing.
        if (actionHelper == null) {
            actionHelper = ReBangCardViewHelper(relatedData?.adapter as INewsAdapter, context, relatedData!!.refreshData)
        }
        rt_rebang_title.run {
            text = card?.title
        }
        tv_rebang_hot.run {
            // Removes every ".0" from the formatted count, so a string such as 3.0 becomes 3. A
            // null card or hotNum leaves the text null.
            text = card?.hotNum?.let { MathUtils.formatNumber(it).replace(".0", "") }
            setTextSize(TypedValue.COMPLEX_UNIT_SP , FontUtil.getAdjustFixedFontSize(13f))
            // Only an exact 0 hides the count. A null hotNum is not equal to 0, so the view stays
            // visible with empty text.
            if (card?.hotNum == 0) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        }

        tv_rebang_rank.run {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtil.getAdjustFixedFontSize(14f))
            // The displayed rank is the adapter position itself, so position 1 shows 1. Positions
            // 1 to 3 get a badge drawable, size 11 and a shared colour. Any other position,
            // including 0 and -1, clears the badge and keeps size 14.
            when(adapterPosition) {
                1 -> {
                    iv_rebang_rank.background = this@ReBangCardViewHolder.resources.getDrawable(2131233187)
                    text = adapterPosition.toString()
                    setTextSize(FontUtil.getAdjustFixedFontSize(11f))
                    setTextColor(this@ReBangCardViewHolder.resources.getColor(2131101351))
                }
                2 -> {
                    iv_rebang_rank.background = this@ReBangCardViewHolder.resources.getDrawable(2131233189)
                    text = adapterPosition.toString()
                    setTextSize(FontUtil.getAdjustFixedFontSize(11f))
                    setTextColor(this@ReBangCardViewHolder.resources.getColor(2131101351))
                }
                3 -> {
                    iv_rebang_rank.background = this@ReBangCardViewHolder.resources.getDrawable(2131233188)
                    text = adapterPosition.toString()
                    setTextSize(FontUtil.getAdjustFixedFontSize(11f))
                    setTextColor(this@ReBangCardViewHolder.resources.getColor(2131101351))
                }
                else -> {
                    iv_rebang_rank.background = null
                    text = adapterPosition.toString()
                    setTextSize(FontUtil.getAdjustFixedFontSize(14f))
                    setTextColor(this@ReBangCardViewHolder.resources.getColor(2131101164))
                }
            }
        }

        // Each known tagWord sets its own background, colour and text and shows the chip. 独家, 直播
        // and 荐 share one background and colour. Any other value, null included, hides the chip.
        when(card?.tagWord) {
            "热" -> {
                tv_rebang_tag.run {
                    setBackgroundResource(2131233185)
                    setTextColor(resources.getColor(2131100992))
                    text = "热"
                    visibility = View.VISIBLE
                }
            }
            "爆" -> {
                tv_rebang_tag.run {
                    setBackgroundResource(2131233183)
                    setTextColor(resources.getColor(2131100990))
                    text = "爆"
                    visibility = View.VISIBLE
                }
            }
            "新" -> {
                tv_rebang_tag.run {
                    setBackgroundResource(2131233186)
                    setTextColor(resources.getColor(2131100993))
                    text = "新"
                    visibility = View.VISIBLE
                }
            }
            "独家" -> {
                tv_rebang_tag.run {
                    setBackgroundResource(2131233184)
                    setTextColor(resources.getColor(2131100991))
                    text = "独家"
                    visibility = View.VISIBLE
                }
            }
            "直播" -> {
                tv_rebang_tag.run {
                    setBackgroundResource(2131233184)
                    setTextColor(resources.getColor(2131100991))
                    text = "直播"
                    visibility = View.VISIBLE
                }
            }
            "荐" -> {
                tv_rebang_tag.run {
                    setBackgroundResource(2131233184)
                    setTextColor(resources.getColor(2131100991))
                    text = "荐"
                    visibility = View.VISIBLE
                }
            }
            else -> {
                tv_rebang_tag.visibility = View.GONE
            }
        }
        // Hide hot count and tag when the title would not leave room for them
        val sumWidth = rt_rebang_title.paint.measureText(card?.title) + DensityUtil.dp2px(8f)
        val maxWidth = DensityUtil.getScreenWidth() - DensityUtil.dp2px(82f)
        // Tags that canShowTag accepts get the tighter limit of screen minus 98dp; other tags get
        // screen minus 82dp. For example, take a 360px screen at density 1 with a title measuring
        // 258px, so the sum is 266. With 热 the limit is 262, so both views are hidden. With 独家 the
        // limit is 278, so both stay.
        if (sumWidth > if (canShowTag())DensityUtil.getScreenWidth() - DensityUtil.dp2px(98f) else maxWidth) {
            tv_rebang_hot.visibility = View.GONE
            tv_rebang_tag.visibility = View.GONE
        }
        cl_rebang_item.run {
            setOnClickListener{
                // Uses the card captured at bind time and the adapterPosition current at click
                // time. A null card does nothing. actionHelper!! relies on the bind having created
                // the helper.
                if (card != null) {
                    actionHelper!!.openItem(card, adapterPosition)
                }
            }
        }
    }

    /**
     * True only for 爆, 热 and 新; a null card or tagWord gives false. Here it chooses the narrower
     * width limit.
     */
    fun canShowTag() :Boolean {
        return TextUtils.equals(card?.tagWord, "爆") || TextUtils.equals(card?.tagWord, "热") || TextUtils.equals(card?.tagWord, "新")
    }

}
