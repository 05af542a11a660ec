/*
 * Video form of the insight news item: it binds the first content card of an InsightCard to a
 * cover image, a tagged title, a duration label, a collection tag, a bottom panel and an optional
 * channel footer. The view fields other than guideView and mCurrentCard are declared non-null and
 * set in the constructor, so binding uses them without safe calls. A duration appears only for
 * entries that are BaseVideoLiveCard, and onClick opens the entry saved in mCurrentCard.
 */
package com.wellatro.news.ui.newslist.cardWidgets.Insight

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ubix.ssp.R
import com.wellatro.news.data.card.ContentCard
import com.wellatro.news.image.YdNetworkImageView
import com.wellatro.news.ui.newslist.Insight.InsightCard
import com.wellatro.news.ui.newslist.cardWidgets.Insight.span.InsightChannelFooterView
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard
import com.wellatro.news.ui.newslist.newstructure.card.helper.insight.InsightViewHelper
import com.wellatro.news.ui.pinch2zoom.MathUtils

class Insight1015VideoViewHolder : NewsBaseViewHolder<InsightCard, InsightViewHelper>
{
    /**
     * Supplies the default video layout and delegates to the two-argument constructor.
     */
    constructor(parent: ViewGroup?) : this(parent, R.layout.card_newui_insight_video_single) {}

    val imageView: YdNetworkImageView
    val textTitle: ReadStateTitleView
    val textDuration: TextView
    var bottomPanel: InsightBottomPanel
    var guideView: InsightChannelFooterView?
    var mCurrentCard: ContentCard? = null
    var insightCollectionTag: ImageView

    /**
     * Each instance creates its own InsightViewHelper for the base class.
     */
    constructor(parent: ViewGroup?, layoutRes: Int) : super(parent, layoutRes, InsightViewHelper())
    {
        imageView = itemView.findViewById(R.id.image)
        textTitle = itemView.findViewById(R.id.title)
        textDuration = itemView.findViewById(R.id.video_duration)
        // Looked up through the base class's findViewById rather than itemView directly, unlike
        // the other views here.
        bottomPanel = findViewById(R.id.bottom_panel)
        guideView = itemView.findViewById(R.id.guideView)
        insightCollectionTag = itemView.findViewById(R.id.insight_collection_tag)
    }

    override fun onBindViewHolder(card: InsightCard?, relatedData: ActionHelperRelatedData?)
    {
        super.onBindViewHolder(card, relatedData)
        if(card == null)
        {
            return
        }
        // Only the first entry of allCard is used, and binding continues even when it is null.
        mCurrentCard = card.allCard[0]

        imageView.withImageUrl(mCurrentCard?.image).withQuality(90).build()
        textTitle.onBindData(mCurrentCard)
        InsightUtils.setTitleWithTag(textTitle,mCurrentCard)
        bottomPanel.onBind(card,actionHelper)

        // Reset to GONE on every bind so a recycled holder never keeps an earlier item's duration.
        textDuration.visibility = View.GONE
        mCurrentCard?.let {currentCard ->
            if (currentCard is BaseVideoLiveCard) {
                val timeText = MathUtils.getDurationString(currentCard.videoDuration)
                // The label is shown only when getDurationString returns non-null; otherwise it
                // stays hidden from the reset above.
                timeText?.run {
                    textDuration.text = this
                    textDuration.visibility = View.VISIBLE
                }
            }
        }

        // the collection tag is shown only for display type 1020
        insightCollectionTag.visibility = if (mCurrentCard?.displayType == 1020)  View.VISIBLE else View.GONE

        // The footer is visible only when insightChannelLink is true.
        guideView?.visibility = if(card.insightChannelLink) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View?)
    {
        // Opens the entry saved by the last bind together with the enclosing card.
        actionHelper?.openNormalDoc(mCurrentCard, card, 0)
    }
}
