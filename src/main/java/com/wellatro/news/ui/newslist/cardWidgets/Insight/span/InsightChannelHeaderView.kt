/*
 * Header view for the Insight card that inflates its layout into itself. A tap from an Activity
 * context opens the same fixed channel and sends the same report as the footer.
 */
package com.wellatro.news.ui.newslist.cardWidgets.Insight.span

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.wellatro.news.R
import com.wellatro.news.ui.navibar.NavibarHomeActivity
import com.wellatro.nightmode.widget.YdFrameLayout
import com.wellatro.report.Report

class InsightChannelHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : YdFrameLayout(context, attrs, defStyle), View.OnClickListener {
    init {
        View.inflate(context, R.layout.activity_insight_channel_header_view, this)
        // The whole header is the click target, not a child of the inflated layout.
        setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // When the context is not an Activity, the tap neither navigates nor reports.
        if (context is Activity) {
            NavibarHomeActivity.launchToChannel(context as Activity, "e2959951", false)
            Report.Builder(2502)
                    .page(17)
                    .card(6645)
                    .actionId("enter_insight_channel")
                    .submit()
        }
    }

}
