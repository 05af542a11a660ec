/*
 * Shows a theme's content cards as a vertical list and collapses long lists to their first entries
 * behind a show-all row. setData stores the full list. When the list is longer than showNum and
 * the theme is not yet unfolded, it gives the adapter a shortened copy instead. Tapping the row
 * hides it, marks the theme unfolded, swaps in the full list and submits a report whose page and
 * action depend on sourceFrom. setData must run before any tap, since the click handler reads
 * sourceFrom and channelFromId, which are set there.
 */
package com.wellatro.news.widget

import com.jalrelia.wellatro.R

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.wellatro.news.data.card.ContentCard
import com.wellatro.news.ui.newslist.cardWidgets.daily.DailyContentAdapter
import com.wellatro.news.ui.newslist.data.daily.DailyPaperCard
import com.wellatro.news.ui.newslist.data.daily.DailyThemeInfoBean
import com.wellatro.nightmode.widget.YdLinearLayout
import com.wellatro.nightmode.widget.YdRelativeLayout
import com.wellatro.report.Report

class DailyContentCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : YdLinearLayout(context, attrs, defStyle) {
    lateinit var rvDailyContent: YdMaxRecyclerView
    lateinit var rlyShowAll: YdRelativeLayout
    val adapter = DailyContentAdapter()
    /**
     * Full list from the last setData; the adapter switches to it when the list is unfolded.
     */
    private val contentListAll by lazy { arrayListOf<ContentCard>() }
    /**
     * Shortened copy holding only the first showNum cards of contentListAll.
     */
    private val contentListShow by lazy { arrayListOf<ContentCard>() }
    /**
     * Lists longer than this are collapsed. For example, 8 cards show 5 until unfolded, while
     * exactly 5 cards show in full with the row hidden.
     */
    val showNum=5
    var dailyThemeInfo: DailyThemeInfoBean? = null
    lateinit var sourceFrom: String
    lateinit var channelFromId: String
    init {
        inflate(context, R.layout.daily_content, this)
        rvDailyContent = this.findViewById(R.id.rv_dailyContent)
        rlyShowAll = this.findViewById(R.id.rly_showAll)
        rvDailyContent.layoutManager = LinearLayoutManager(context)
        rvDailyContent.adapter = adapter
        // With nested scrolling off, the list scrolls along with its parent rather than on its
        // own.
        rvDailyContent.isNestedScrollingEnabled = false
        setClickListener()
    }
    fun setClickListener(){
        rlyShowAll.setOnClickListener {
            rlyShowAll.visibility = View.GONE
            // Marking the bean unfolded makes a later setData with the same bean show the full
            // list instead of collapsing again.
            dailyThemeInfo?.isUnfold=true
            adapter.update(contentListAll)
            // Only these two source values submit a report; any other value unfolds without
            // reporting.
            if(sourceFrom =="dailyFromChannel"){
                Report.Builder(2502)
                    .page(6062)
                    .extraParams("theme_name", dailyThemeInfo?.daily_theme_title)
                    .extraParams("theme_id", dailyThemeInfo?.daily_theme_id)
                    .extraParams("doc_id", dailyThemeInfo?.daily_docid)
                    .card(6597)
                    .actionId("btn_unfold_all")
                    .channelFromId(channelFromId)
                    .submit()
            }else if(sourceFrom =="dailyThemePage"){
                Report.Builder(2502)
                    .page(6064)
                    .extraParams("theme_name", dailyThemeInfo?.daily_theme_title)
                    .extraParams("theme_id", dailyThemeInfo?.daily_theme_id)
                    .extraParams("doc_id", dailyThemeInfo?.daily_docid)
                    .card(6597)
                    .actionId("btn_unfold_more")
                    .submit()
            }
        }
    }
    fun setData(
        card: DailyPaperCard?,
        dailyThemeInfo: DailyThemeInfoBean?,
        contentList: ArrayList<ContentCard>?,
        sourceFrom: String,
        channelFromId: String,
        docId:String
    ) {
        this.sourceFrom = sourceFrom
        this.channelFromId = channelFromId
        this.dailyThemeInfo = dailyThemeInfo
        // A null contentList leaves the adapter and both lists untouched, though the fields above
        // are still updated.
        contentList?.run {
            adapter.setDataFrom(card,sourceFrom,channelFromId,docId)
            contentListAll.clear()
            // Elements are copied into the view's own list, so adding to or removing from the
            // caller's list later does not change contentListAll.
            contentListAll.addAll(contentList)
            // Collapsing needs theme info to hold the unfold state, so with null info the full
            // list is shown.
            if(contentList.size>showNum && dailyThemeInfo!=null && !dailyThemeInfo.isUnfold){
                contentListShow.clear()
                // The size exceeds showNum here, so indices 0 to showNum-1 all exist.
                for(i in 0 until showNum){
                    contentListShow.add(contentListAll[i])
                }
                adapter.update(contentListShow)
                rlyShowAll.visibility = View.VISIBLE
            }else{
                rlyShowAll.visibility = View.GONE
                adapter.update(contentListAll)
            }
        }
    }
}
