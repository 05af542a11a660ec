/*
 * Shows a tip card whose only content is the card's title. It has no click handling, and the
 * single-argument constructor passes a null action helper.
 */
package com.wellatro.news.ui.newslist.cardWidgets.daily

import android.view.ViewGroup
import com.jalrelia.wellatro.R
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData
import com.wellatro.news.ui.newslist.data.daily.DailyTipCard
import com.wellatro.news.ui.newslist.newstructure.card.helper.DailyCardViewHelper
import com.wellatro.nightmode.widget.YdTextView

class DailyTipCardViewHolder(parent: ViewGroup?, actionHelper: DailyCardViewHelper<DailyTipCard>?) : BaseItemViewHolderWithExtraData<DailyTipCard, DailyCardViewHelper<DailyTipCard>>(parent, R.layout.item_daily_subscribe_tip, actionHelper) {

    lateinit var textTip: YdTextView

    constructor(parent: ViewGroup?) : this(parent, null)

    init {
        textTip = itemView.findViewById(R.id.tip)
    }


    override fun onBindViewHolder(item: DailyTipCard?, relatedData: ActionHelperRelatedData?) {
        super.onBindViewHolder(item, relatedData)
        // The text comes from the base class's card property after the base bind has run; a null
        // card leaves the tip empty.
        this.textTip.text = card?.title
    }

}
