/*
 * Single-image form of the insight news item: it binds the first content card of an InsightCard to
 * a resized cover image, a tagged title, a bottom panel and an optional channel footer. Unlike the
 * multi-image and text-only holders, it has no null check on that first entry, so binding carries
 * on and passes null to the image and title calls. The saved entry in mCurrentCard is what onClick
 * opens.
 */
package com.wellatro.news.ui.newslist.cardWidgets.Insight

import android.view.View
import android.view.ViewGroup
import com.ubix.ssp.R
import com.wellatro.news.data.card.ContentCard
import com.wellatro.news.image.YdNetworkImageView
import com.wellatro.news.ui.newslist.Insight.InsightCard
import com.wellatro.news.ui.newslist.cardWidgets.Insight.span.InsightChannelFooterView
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderImageUtil
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData
import com.wellatro.news.ui.newslist.newstructure.card.helper.insight.InsightViewHelper

class Insight1015SingleViewHolder : NewsBaseViewHolder<InsightCard, InsightViewHelper>, View.OnClickListener
{
    // Supplies the default single-image layout and delegates to the two-argument constructor.
    constructor(parent: ViewGroup?) : this(parent, R.layout.card_newui_insight_news_single) {}

    var image: YdNetworkImageView?
    var title: ReadStateTitleView?
    var bottomPanel: InsightBottomPanel?
    var guideView:InsightChannelFooterView?
    var mCurrentCard: ContentCard? = null

    // Each instance creates its own InsightViewHelper for the base class.
    constructor(parent: ViewGroup?, layoutRes: Int) : super(parent, layoutRes, InsightViewHelper())
    {
        title = itemView.findViewById(R.id.title)
        bottomPanel = itemView.findViewById(R.id.bottom_panel)
        image = itemView.findViewById(R.id.image)
        guideView = itemView.findViewById(R.id.guideView)
    }

    override fun onBindViewHolder(card: InsightCard?, relatedData: ActionHelperRelatedData?)
    {
        super.onBindViewHolder(card, relatedData)
        if(card == null)
        {
            return
        }

        // Only the first entry of allCard is used.
        mCurrentCard = card.allCard[0]

        // The width is adjusted through the view's layout params before the image request is built
        // on the next line.
        ViewHolderImageUtil.setImageViewWidthToOneThirdScreenWidth(image!!,image?.layoutParams)
        // Loads the entry's image at quality 90; each call in the chain is skipped when image is
        // null.
        image?.withImageUrl(mCurrentCard?.image)?.withQuality(90)?.build()
        title?.onBindData(mCurrentCard)
        InsightUtils.setTitleWithTag(title,mCurrentCard)
        bottomPanel?.onBind(card,actionHelper)

        // The footer is visible only when insightChannelLink is true.
        guideView?.visibility = if(card.insightChannelLink) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View?)
    {
        // Opens the entry saved by the last bind together with the enclosing card.
        actionHelper?.openNormalDoc(mCurrentCard, card, 0)
    }
}
