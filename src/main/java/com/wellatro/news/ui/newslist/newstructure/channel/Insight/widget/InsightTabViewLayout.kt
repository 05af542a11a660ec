/*
 * Horizontal strip of InsightTabView children, one per InsightPageData, that acts as a
 * single-choice tab bar. initView builds the children and tags each with its index. A click or a
 * direct switchPosition call restyles every child, reports the chosen tab and notifies the
 * listener. onNightModeChanged applies each child's remembered state again, and tabs must be set
 * by initView before any selection, since reporting reads it.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.Insight.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightPageData
import com.wellatro.nightmode.widget.YdLinearLayout
import com.wellatro.report.Report

class InsightTabViewLayout : YdLinearLayout {

    /**
     * Accessing this before initView throws UninitializedPropertyAccessException.
     */
    lateinit var tabs: List<InsightPageData>

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
    }

    /**
     * Appends children without removing existing ones and selects none, so the caller picks the
     * initial tab through switchPosition.
     */
    fun initView(tabs: List<InsightPageData>, listener: TabChooseListener? = null) {
        this.tabs = tabs
        val tabsCount = tabs.size
        for (i in 0 until tabsCount) {
            val insightTabView = InsightTabView(context)
            insightTabView.textView.text = tabs[i].title
            // This index tag is what both the click handler and the report lookup use as the tab
            // position.
            insightTabView.tag = i
            insightTabView.setOnClickListener {
                switchPosition(it.tag as Int)
            }
            addView(insightTabView)
        }
        this.listener = listener
    }

    private var listener: TabChooseListener? = null

    interface TabChooseListener {
        fun onTabChoose(choosePosition: Int)
    }

    /**
     * The report and listener fire even when the tab is already selected; a position outside 0
     * until childCount leaves every tab unselected and fires nothing.
     */
    fun switchPosition(choosePosition: Int) {
        val count = childCount
        if (count > 0) {
            run {
                for (i in 0 until count) {
                    val child = getChildAt(i)
                    if (child is InsightTabView) {
                        if (i == choosePosition) {
                            child.changeTabClick(true)
                            clickTabOfflineReportAndSavePosition(child)
                            this.listener?.onTabChoose(i)
                        } else {
                            child.changeTabClick(false)
                        }
                    }
                }
            }
        }
    }

    fun onNightModeChanged() {
        val count = childCount
        if (count > 0) {
            run {
                for (i in 0 until count) {
                    val child = getChildAt(i)
                    if (child is InsightTabView) {
                        child.changeTabClick()
                    }
                }
            }
        }
    }
    /**
     * Tag values beyond tabs, or ids other than MY_INSIGHT and RECOMMEND_INSIGHT, map to an empty
     * action id, which offlineBaseReport drops.
     */
    private fun clickTabOfflineReportAndSavePosition(tab: InsightTabView?) {
        if (tab != null && tab.tag is Int) {
            if (tabs.size > tab.tag as Int) {
                val tabId = tabs[tab.tag as Int].id
                offlineBaseReport(
                    when (tabId) {
                        InsightPageData.MY_INSIGHT.id -> "insight_pin"
                        InsightPageData.RECOMMEND_INSIGHT.id -> "insight_reco"
                        else -> ""
                    }
                )
            }
        }
    }

    /**
     * Submits a report with fixed type, page and channel ids plus the given action id.
     */
    private fun offlineBaseReport(actionId: String) {
        if (TextUtils.isEmpty(actionId))
            return
        Report.Builder(801)
            .page(6090)
            .channelFromId("e2959951")
            .actionId(actionId)
            .submit()
    }
    
}
