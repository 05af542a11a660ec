package com.wellatro.news.widget

import com.jalrelia.wellatro.R

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.wellatro.news.ui.newslist.data.daily.DailyThemeInfoBean
import com.wellatro.nightmode.widget.YdTextView

/**
 * The daily card header shown on the theme's own page: the date and the summary only, since the
 * page itself shows the theme and its subscribe button.
 */
class DailyHeaderTwoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    lateinit var dailySubjectDate: YdTextView
    lateinit var dailySubjectDesc: YdTextView
    var dailyThemeInfo: DailyThemeInfoBean? = null
    init {
        inflate(context, R.layout.daily_header_two, this)
        dailySubjectDate = this.findViewById(R.id.daily_subject_date)
        dailySubjectDesc = this.findViewById(R.id.daily_subject_desc)
    }

    fun setData(dailyThemeInfo: DailyThemeInfoBean?) {
        this.dailyThemeInfo = dailyThemeInfo
        dailySubjectDate.text = dailyThemeInfo?.publish_date
        dailySubjectDesc.text = dailyThemeInfo?.daily_theme_summary
    }
}
