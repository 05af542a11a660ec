/*
 * Shows the first content card inside an InsightCard as a news item with a tagged title, three
 * cover images, a bottom panel and an optional channel footer. onBindViewHolder saves that first
 * entry in mCurrentCard, and updateImages and onClick read it afterwards, so both depend on an
 * earlier bind. Images appear only when at least three covers exist; otherwise the image row is
 * hidden. A tap opens the saved entry through the helper.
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

class Insight1015MultiViewHolder : NewsBaseViewHolder<InsightCard, InsightViewHelper>
{
    /**
     * The single-argument constructor supplies this holder's default layout and delegates to the
     * two-argument one.
     */
    constructor(parent: ViewGroup?) : this(parent, R.layout.card_newui_insight_news_multi) {}

    var title: ReadStateTitleView?

    var img1: YdNetworkImageView?
    var img2: YdNetworkImageView?
    var img3: YdNetworkImageView?
    var imgLine: View?

    var bottomPanel: InsightBottomPanel?
    var guideView: InsightChannelFooterView?
    var mCurrentCard: ContentCard? = null

    /**
     * Every holder instance builds its own InsightViewHelper and hands it to the base class.
     */
    constructor(parent: ViewGroup?, layoutRes: Int) : super(parent, layoutRes, InsightViewHelper())
    {
        title = itemView.findViewById(R.id.title)
        bottomPanel = itemView.findViewById(R.id.bottom_panel)
        guideView = itemView.findViewById(R.id.guideView)
        img1 = itemView.findViewById(R.id.img1)
        img2 = itemView.findViewById(R.id.img2)
        img3 = itemView.findViewById(R.id.img3)
        imgLine = itemView.findViewById(R.id.img_line)
    }

    override fun onBindViewHolder(card: InsightCard?, relatedData: ActionHelperRelatedData?)
    {
        super.onBindViewHolder(card, relatedData)
        if(card == null)
        {
            return
        }
        // Only the first entry of allCard is displayed; the rest of the list is ignored by this
        // holder.
        mCurrentCard = card.allCard[0]

        // A null first entry stops binding, so title, images and panel keep whatever a previous
        // bind left.
        if(mCurrentCard == null)
        {
            return
        }

        title?.onBindData(mCurrentCard)
        // Runs after onBindData so the tag is applied on top of the freshly bound title.
        InsightUtils.setTitleWithTag(title,mCurrentCard)

        bottomPanel?.onBind(card,actionHelper)

        // The footer shows only when insightChannelLink is true and is collapsed otherwise.
        guideView?.visibility = if(card.insightChannelLink) View.VISIBLE else View.GONE

        updateImages()
    }

    fun updateImages()
    {
        // For example, two covers hide the row, and five covers show only the first three.
        if(mCurrentCard?.coverImages != null && mCurrentCard?.coverImages?.size!! >= 3)
        {
            imgLine?.visibility = View.VISIBLE
            ViewHolderImageUtil.setImageUrl(img1!!, mCurrentCard, mCurrentCard?.coverImages?.get(0), 3)
            ViewHolderImageUtil.setImageUrl(img2!!, mCurrentCard, mCurrentCard?.coverImages?.get(1), 3)
            ViewHolderImageUtil.setImageUrl(img3!!, mCurrentCard, mCurrentCard?.coverImages?.get(2), 3)
        }
        else
        {
            // With null or fewer than three covers, the row is hidden and the image views are not
            // reloaded.
            imgLine?.visibility = View.GONE
        }

    }

    override fun onClick(v: View?)
    {
        // Opens the saved first entry together with the enclosing card held by the base class.
        actionHelper?.openNormalDoc(mCurrentCard, card, 0)
    }
}
