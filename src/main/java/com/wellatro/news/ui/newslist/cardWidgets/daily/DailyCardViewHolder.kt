/*
 * Binds a DailyPaperCard into two frame containers: a header picked by the card's headType and a
 * content view built from its items. The header container is replaced only when headType picks a
 * header style. The content container is always cleared and rebuilt, so a recycled holder never
 * keeps old content views. The action helper is made on the first bind and reused after that. The
 * header choice also sets the source tag that is passed on to the content view.
 */
package com.wellatro.news.ui.newslist.cardWidgets.daily

import com.jalrelia.wellatro.R

import android.view.View
import android.view.ViewGroup

import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData
import com.wellatro.news.ui.newslist.data.daily.DailyPaperCard
import com.wellatro.news.ui.newslist.newstructure.card.helper.DailyCardViewHelper
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter
import com.wellatro.news.widget.DailyContentCardView
import com.wellatro.news.widget.DailyHeaderOneCardView
import com.wellatro.news.widget.DailyHeaderTwoCardView
import com.wellatro.nightmode.widget.YdFrameLayout

open class DailyCardViewHolder : NewsBaseViewHolder<DailyPaperCard, DailyCardViewHelper<DailyPaperCard>> {

    constructor(parent: ViewGroup?, layoutRes: Int) : super(parent, layoutRes, null)

    constructor(parent: ViewGroup?) : this(parent, R.layout.news_daily_card)

    /**
     * Lazy lookup runs findViewById once per holder and caches the container for later binds.
     */
    val flyHeader: YdFrameLayout by lazy { itemView.findViewById<YdFrameLayout>(R.id.fl_header) }
    val flyContent: YdFrameLayout by lazy { itemView.findViewById<YdFrameLayout>(R.id.fl_content) }


    companion object {}

    override fun onClick(v: View?) {

    }

    override fun onBindViewHolder(card: DailyPaperCard?, relatedData: ActionHelperRelatedData?) {
        super.onBindViewHolder(card, relatedData)
        // The helper is built only once. On that first bind, relatedData must not be null and its
        // adapter must be an INewsAdapter, or the cast or the !! throws.
        if (actionHelper == null) actionHelper =
            DailyCardViewHelper(relatedData?.adapter as INewsAdapter, context, relatedData!!.refreshData)

        // This default stays unless the 1002 header replaces it.
        var sourceFrom: String = "dailyFromChannel"
        // 1001 and 1002 select the two header styles
        @Suppress("IMPLICIT_CAST_TO_ANY") val headType = when (card?.headType) {
            1001 -> {
                // Only this header style gets the action helper and the channel id. The 1002 style
                // receives only the theme info.
                DailyHeaderOneCardView(context).apply {
                    setHelper(actionHelper!!)
                    setData(card.dailyThemeInfo, card.channelFromId)
                }
            }
            1002 -> {
                DailyHeaderTwoCardView(context).apply {
                    sourceFrom = "dailyThemePage"
                    setData(card.dailyThemeInfo)
                }
            }
            else -> null
        }
        // When headType matches neither style, the header container is left as is, so a recycled
        // holder still shows the header from its previous bind.
        headType?.let {
            flyHeader.removeAllViews()
            flyHeader.addView(headType)
        }

        flyContent.removeAllViews()
        flyContent.addView(DailyContentCardView(context).apply {
            setData(
                card, card?.dailyThemeInfo, card?.contentList, sourceFrom, card?.channelFromId ?: "",
                card?.dailyThemeInfo?.daily_docid ?: ""
            )
        })
    }
}
