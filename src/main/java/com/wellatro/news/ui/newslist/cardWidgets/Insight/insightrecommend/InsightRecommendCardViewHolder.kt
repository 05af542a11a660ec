/*
 * Builds a card with a vertical list of recommendation categories and a recommend button. The
 * nested adapter gets its data from the bound card. Each button toggle in the list fires a
 * callback that restyles the recommend button from the card's selection state. Tapping the
 * recommend button passes the current card to the base helper's clickSubscribe.
 */
package com.wellatro.news.ui.newslist.cardWidgets.Insight.insightrecommend

import com.jalrelia.wellatro.R

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.wellatro.news.ui.newslist.Insight.InsightRecommendCard
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder
import com.wellatro.news.ui.newslist.cardWidgets.insightrecommend.InsightRecyclerView
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData
import com.wellatro.news.ui.newslist.newstructure.card.helper.insight.InsightRecommendViewHelper
import com.wellatro.nightmode.widget.YdButton

class InsightRecommendCardViewHolder constructor(parent: ViewGroup?, layoutRes: Int) :
    NewsBaseViewHolder<InsightRecommendCard, InsightRecommendViewHelper>(
        parent,
        layoutRes,
        InsightRecommendViewHelper()
    ) {

    val actionHelper = InsightRecommendViewHelper()
    private var parent: ViewGroup? = null
    private lateinit var recyclerView: InsightRecyclerView
    private lateinit var button: YdButton

    private var adapter: InsightRecommendContentAdapter? = null
    private var mCard: InsightRecommendCard? = null

    /**
     * init() runs inside the init block, after the property initializers. The lateinit views and
     * the adapter are therefore set before any bind or click can use them.
     */
    init {
        init()
        this.parent = parent
    }

    constructor (parent: ViewGroup?) : this(
        parent,
        R.layout.insight_recommend_card
    )

    fun init() {
        recyclerView = itemView.findViewById(R.id.content)
        button = itemView.findViewById<YdButton>(R.id.recommend_button)
        button.setOnClickListener(this)

        // The adapter receives the base class's helper. Its callback re-reads mCard when it runs,
        // so it always uses the card bound most recently.
        adapter = InsightRecommendContentAdapter(super.actionHelper) {
            changeButtonStatus(mCard)
        }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    override fun onBindViewHolder(card: InsightRecommendCard?, relatedData: ActionHelperRelatedData?) {
        super.onBindViewHolder(card, relatedData)

        this.mCard = card

        // A null card clears mCard but leaves the adapter's previous rows and the button state as
        // they were.
        if (card != null) {
            adapter?.setData(card.allCard, card)
            changeButtonStatus(card)
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.recommend_button) {
            super.actionHelper?.run {
                clickSubscribe(mCard, itemView)

            }
        }
    }

    /**
     * The button is shown as selected whenever the card reports a non-empty selection. A null card
     * leaves it unchanged.
     */
    fun changeButtonStatus(card: InsightRecommendCard?) {
        card?.run {
            button.isSelected = !selectIsEmpty()
        }
    }

}
