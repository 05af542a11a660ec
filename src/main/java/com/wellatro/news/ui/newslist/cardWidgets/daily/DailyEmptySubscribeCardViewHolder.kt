/*
 * Shows an empty-subscription card whose whole view, when tapped, calls the action helper's
 * subscribeSquare and submits a click report. If no helper is passed in, the constructor creates a
 * default DailyCardViewHelper. The listener reads actionHelper when the tap happens, so it uses
 * whichever helper is set at that moment. If that helper is null, only the report is sent. Binding
 * adds nothing beyond what the base class does.
 */
package com.wellatro.news.ui.newslist.cardWidgets.daily

import com.jalrelia.wellatro.R

import android.view.ViewGroup

import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData
import com.wellatro.news.ui.newslist.data.daily.DailySubscribeCard
import com.wellatro.news.ui.newslist.newstructure.card.helper.DailyCardViewHelper
import com.wellatro.report.Report

class DailyEmptySubscribeCardViewHolder : BaseItemViewHolderWithExtraData<DailySubscribeCard?, DailyCardViewHelper<DailySubscribeCard>> {

    constructor(parent: ViewGroup?) : this(parent, null)

    constructor(parent: ViewGroup?, actionHelper: DailyCardViewHelper<DailySubscribeCard>?) : super(
        parent,
        R.layout.news_daily_card_subscribe_empty,
        actionHelper
    ) {
        itemView.setOnClickListener {
            this@DailyEmptySubscribeCardViewHolder.actionHelper?.subscribeSquare()
            Report.Builder(2402)
                .page(6062)
                .channelFromId("e2721317")
                .actionId("btn_theme_square")
                .submit()
        }
        if (actionHelper == null) {
            this.actionHelper = DailyCardViewHelper()
        }
    }

    override fun onBindViewHolder(item: DailySubscribeCard?, relatedData: ActionHelperRelatedData?) {
        super.onBindViewHolder(item, relatedData)
    }

}
