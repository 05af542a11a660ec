/*
 * Text-only form of the insight news item: it binds the first content card of an InsightCard to a
 * tagged title, a bottom panel and an optional channel footer. onBindViewHolder saves that entry
 * in mCurrentCard for onClick, which opens it through the helper together with the enclosing card.
 */
package com.wellatro.news.ui.newslist.cardWidgets.Insight

import android.view.View
import android.view.ViewGroup
import com.ubix.ssp.R
import com.wellatro.news.data.card.ContentCard
import com.wellatro.news.ui.newslist.Insight.InsightCard
import com.wellatro.news.ui.newslist.cardWidgets.Insight.span.InsightChannelFooterView
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData
import com.wellatro.news.ui.newslist.newstructure.card.helper.insight.InsightViewHelper

class Insight1015NoImageViewHolder : NewsBaseViewHolder<InsightCard, InsightViewHelper>
{
   /**
    * Supplies the default text-only layout and delegates to the two-argument constructor.
    */
   constructor(parent: ViewGroup?) : this(parent, R.layout.card_newui_insight_news_noimage) {}

    var title: ReadStateTitleView?
    var bottomPanel: InsightBottomPanel?
    var guideView: InsightChannelFooterView?

    var mCurrentCard: ContentCard? = null

    /**
     * Each instance creates its own InsightViewHelper for the base class.
     */
    constructor(parent: ViewGroup?, layoutRes: Int) : super(parent, layoutRes, InsightViewHelper())
    {
        title = itemView.findViewById(R.id.title)
        bottomPanel = itemView.findViewById(R.id.bottom_panel)
        guideView = itemView.findViewById(R.id.guideView)
    }

    override fun onBindViewHolder(card: InsightCard?, relatedData: ActionHelperRelatedData?) {
        super.onBindViewHolder(card, relatedData)
        if(card == null)
        {
            return
        }
        // Only the first entry of allCard is shown here.
        mCurrentCard = card.allCard[0]

        // A null first entry ends binding early, so views keep their previous contents.
        if(mCurrentCard == null)
        {
            return
        }

        title?.onBindData(mCurrentCard)
        InsightUtils.setTitleWithTag(title,mCurrentCard)
        bottomPanel?.onBind(card,actionHelper)

        // The channel footer follows insightChannelLink: visible when true, collapsed when false.
        guideView?.visibility = if(card.insightChannelLink) View.VISIBLE else View.GONE

    }

    override fun onClick(v: View?)
    {
        // Opens the entry saved by the last bind; before any bind mCurrentCard is null.
        actionHelper?.openNormalDoc(mCurrentCard, card, 0)
    }
}
