/*
 * A single Insight tab that inflates a layout holding a text label and an indicator image, and
 * restyles both for the selected or unselected state. The state is kept in choose, so the
 * no-argument changeTabClick can apply it again later with the current night-mode colours without
 * the caller knowing which tab is selected.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.Insight.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.ubix.ssp.R
import com.wellatro.news.util.ResourceUtil
import com.wellatro.nightmode.preference.NightModeConfig
import com.wellatro.nightmode.widget.YdLinearLayout

class InsightTabView : YdLinearLayout {
    val textView: TextView
    val tabIndicator: ImageView
    /**
     * Remembered selection state; false until changeTabClick(true) is called, so restyling a new
     * tab gives the unselected look.
     */
    private var choose: Boolean = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        LayoutInflater.from(context).inflate(2131559487, this)
        this.textView = findViewById<TextView>(R.id.text)
        this.tabIndicator = findViewById<ImageView>(R.id.tab_indicator)
    }

    fun changeTabClick(tabChoose: Boolean) {
        this.choose = tabChoose
        changeTabClick()
    }

    /**
     * Reads night mode at call time and picks colours and indicator for that mode; both states use
     * 16sp text, so only colour, weight and indicator differ between selected and unselected.
     */
    fun changeTabClick() {
        val isNightMode = NightModeConfig.getInstance().nightMode
        if (choose) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            textView.setTextColor(ResourceUtil.getColor(if (isNightMode) 2131101239 else 2131101238))
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            tabIndicator.setImageResource(if (isNightMode) 2131232373 else 2131232372)
        } else {
            tabIndicator.setImageResource(2131234059)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            textView.setTextColor(ResourceUtil.getColor(if (isNightMode) 2131101179 else 2131101174))
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        }
    }

}
