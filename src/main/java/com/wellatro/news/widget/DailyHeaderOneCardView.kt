/*
 * Header for a daily theme card that shows the theme's date, title and summary and drives a
 * subscribe button. setData fills the texts and passes the theme id, title and subscription state
 * to the subscribe view, with the source fixed as dailyFromChannel. setHelper wires the title
 * click, which opens the theme profile through the helper and submits a report. The click reads
 * dailyThemeInfo and channelFromId when tapped, so it follows the latest setData.
 */
package com.wellatro.news.widget

import com.jalrelia.wellatro.R

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.wellatro.news.ui.newslist.cardWidgets.daily.SubscribeTextView
import com.wellatro.news.ui.newslist.data.daily.DailyPaperCard
import com.wellatro.news.ui.newslist.data.daily.DailyThemeInfoBean
import com.wellatro.news.ui.newslist.newstructure.card.helper.DailyCardViewHelper
import com.wellatro.nightmode.widget.YdTextView
import com.wellatro.report.Report

class DailyHeaderOneCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    lateinit var dailySubjectDate: YdTextView
    lateinit var dailySubjectOwner: YdTextView
    lateinit var dailySubjectDesc: YdTextView
    lateinit var dailySubscribe: SubscribeTextView
    var dailyThemeInfo:DailyThemeInfoBean?=null
    lateinit var channelFromId:String
    init {
        inflate(context, R.layout.daily_header_one, this)
        dailySubjectDate = this.findViewById(R.id.daily_subject_date)
        dailySubjectOwner = this.findViewById(R.id.daily_subject_owner)
        dailySubjectDesc = this.findViewById(R.id.daily_subject_desc)
        dailySubscribe = this.findViewById(R.id.daily_subscribe)
    }

    /**
     * A click with null theme info skips the profile call but still submits the report, with null
     * theme params.
     */
    private fun setClickListener(helper: DailyCardViewHelper<DailyPaperCard>) {
        dailySubjectOwner.setOnClickListener {
            dailyThemeInfo?.let { themeInfo -> helper.profile(themeInfo) }
            Report.Builder(2401)
                .page(6062)
                .extraParams("theme_name", dailyThemeInfo?.daily_theme_title)
                .extraParams("theme_id", dailyThemeInfo?.daily_theme_id)
                .extraParams("doc_id", dailyThemeInfo?.daily_docid)
                .channelFromId(channelFromId)
                .submit()
        }
    }
    /**
     * Calling this again replaces the title click listener with one bound to the new helper.
     */
    fun setHelper(helper: DailyCardViewHelper<DailyPaperCard>) {
        setClickListener(helper)
    }
    fun setData(dailyThemeInfo: DailyThemeInfoBean?, channelFromId: String) {
        this.channelFromId = channelFromId
        this.dailyThemeInfo = dailyThemeInfo
        // Null theme info sets all three texts to null.
        dailySubjectDate.text = dailyThemeInfo?.publish_date
        dailySubjectOwner.text = dailyThemeInfo?.daily_theme_title
        dailySubjectDesc.text = dailyThemeInfo?.daily_theme_summary
        // Subscription counts as false when the theme info or its flag is null.
        val subscribe_status = dailyThemeInfo?.is_subscribed ?: false
        dailySubscribe.setData(
            dailyThemeInfo?.daily_theme_id,
            dailyThemeInfo?.daily_theme_title,
            subscribe_status,
            "dailyFromChannel",
            channelFromId
        )
    }
}
