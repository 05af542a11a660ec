/*
 * Fills an inflated constraint layout with an InsightCard's theme text and nested subscribe
 * section, and sends taps either to a negative-feedback window or to opening the card's URL.
 * setData stores the card and helper and passes both to the subscribe view. updateSubscribeStatus
 * swaps only the card and reuses the helper saved by the earlier setData call, so it relies on
 * setData having run first. One listener serves both the feedback button and the whole root, and
 * it tells them apart by view id.
 */
package com.wellatro.news.ui.newslist.cardWidgets.Insight

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.ubix.ssp.R
import com.wellatro.news.ui.badfeedback.BadFeedBackHelper
import com.wellatro.news.ui.newslist.Insight.InsightCard
import com.wellatro.news.ui.newslist.newstructure.card.helper.insight.InsightViewHelper
import com.wellatro.nightmode.widget.YdConstraintLayout
import com.wellatro.nightmode.widget.YdTextView

class Insight1014SubscribeWithFeedBackLayoutView : YdConstraintLayout, View.OnClickListener {

    var theme: YdTextView? = null
    var subscribeLayoutView: InsightSubscribeLayoutView? = null
    var feedback: View? = null
    var mCard: InsightCard? = null
    var actionHelper: InsightViewHelper? = null

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : super(context, attributeSet, defStyle)

    init {
        // View.inflate with this as parent attaches the layout to this view and returns it, so
        // root is this view itself.
        val root = View.inflate(context, R.layout.card_newui_insight_subscribe_card, this)
        theme = root.findViewById(R.id.theme)
        subscribeLayoutView = root.findViewById(R.id.subscribeLayout)
        feedback = root.findViewById(R.id.feedback)
        feedback?.setOnClickListener(this)
        // Because root is this view, any tap outside the feedback button falls into onClick's else
        // branch and opens the URL.
        root.setOnClickListener(this)
    }

    fun setData(value: InsightCard?, helper: InsightViewHelper?) {
        mCard = value
        actionHelper = helper
        // A null value still clears mCard and the helper, but it leaves the previous theme text
        // and subscribe state on screen.
        value?.let {
            theme?.text = it.theme
            subscribeLayoutView?.setData(mCard, actionHelper)
        }

    }

    fun updateSubscribeStatus(card: InsightCard?) {
        mCard = card
        subscribeLayoutView?.setData(mCard, actionHelper)
    }

    override fun onClick(v: View?) {
        v?.let {
            if (it.id == R.id.feedback) {
                // Once a reason is picked, the callback records the dislike with that reason and
                // then reports it, both using mCard as it is at that moment.
                BadFeedBackHelper().showBadFeedbackWindow(context, mCard, findViewById(R.id.items_view_container))
                { reason ->
                    actionHelper?.dislikeDoc(mCard, reason)
                    actionHelper?.reportDislikeDoc(mCard)
                }
            } else {
                clickUrl()
            }

        }
    }

    fun clickUrl() {
        mCard?.let {
            // TextUtils.isEmpty covers both null and "", so a card without a URL ignores taps.
            if (!TextUtils.isEmpty(it.url)) {
                actionHelper?.clickUrl(context, it.url, it)
            }
        }

    }

}
