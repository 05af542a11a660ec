/*
 * A linear layout that shows a date in two text views: the two-digit day of the month in a bundled
 * bold font, and "year.month" in the other view. The constructor inflates the layout, sizes the
 * container through InsightUtils and sets the font. setData parses the time string with TimeUtil,
 * reads the fields through Calendar and writes both views.
 */
package com.wellatro.news.ui.newslist.cardWidgets.Insight

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import com.google.android.material.R
import com.wellatro.news.util.TimeUtil
import com.wellatro.nightmode.widget.YdConstraintLayout
import com.wellatro.nightmode.widget.YdLinearLayout
import com.wellatro.nightmode.widget.YdTextView
import java.util.Calendar

class Insight1013TimeLayoutView @JvmOverloads constructor(context: Context,
                                                          attributeSet: AttributeSet? = null,
                                                          defStyle: Int = 0) : YdLinearLayout(context, attributeSet, defStyle) {
    var container: YdConstraintLayout? = null

    var dayTime: YdTextView? = null

    var mouthDay: YdTextView? = null

    init {
        val v = inflate(context, R.layout.new_card_item_insight1013_time, this)
        container = v.findViewById(R.id.container)
        InsightUtils.setImageViewParams(container, container?.layoutParams)
        dayTime = v.findViewById(R.id.day_time)
        mouthDay = v.findViewById(R.id.mouth_day)

        // 设置dayTime的字体
        val tf = Typeface.createFromAsset(context.assets, "fonts/DIN Alternate Bold.ttf")
        dayTime?.typeface = tf
    }

    /**
     * A null time clears both text views, so a reused view shows no earlier date.
     */
    fun setData(time: String?) {
        dayTime?.text = null
        mouthDay?.text = null
        time?.let {
            val date = TimeUtil.string2Date(time)
            val calendar = Calendar.getInstance()
            calendar.time = date
            val year = calendar[Calendar.YEAR]
            // Calendar.MONTH counts from zero, so one is added: for March the field is 2, so month
            // becomes 3 and is shown as "03". A day of 7 is shown as "07".
            val month = calendar[Calendar.MONTH] + 1
            val day = calendar[Calendar.DAY_OF_MONTH]
            if (day < 10) {
                dayTime?.text = "0$day"
            } else {
                dayTime?.text = day.toString()
            }
            val monthStr = if (month < 10) "0$month" else month.toString()
            mouthDay?.text = "$year.$monthStr"
        }
    }
}
