/*
 * Text-only holder for a two-level article card. setData stores the card and duration, then shows
 * the title and, when present, the first content item's title and source. The listeners set up in
 * init act on that stored state. The title opens the card through clickTitle, and the content area
 * and content text open the first content item through clickArticleItem, reporting adapterPosition
 * minus one. Clicks before setData, or on a card with an empty content list, do nothing.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.newheat.presentation

import com.jalrelia.wellatro.R

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.wellatro.apidatasource.api.newHeat.response.NewHeatTwoLevelResponse
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData

/**
 *  二级文章
 */
class TwoLevelArticleTextHolder(itemView: View) : TwoLevelExposeReportHolder(itemView) {

    val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
    val tvContent: TextView = itemView.findViewById(R.id.tv_content)
    val tvAuthor: TextView = itemView.findViewById(R.id.tv_author)
    val clContent: ConstraintLayout = itemView.findViewById(R.id.cl_article_content)
    /**
     * An empty RefreshData keyed by this holder's name. It is built lazily on first use and
     * reused for all clicks from this holder.
     */
    private val refreshData by lazy {
        RefreshData.emptyData("TwoLevelArticleTextHolder")
    }

    private var bean: NewHeatTwoLevelResponse.TwoLevelCard? = null
    private var newsDuration = -1


    init {

        clContent.setOnClickListener {
            // isNullOrEmpty on the safe call also covers a null bean, so contentList[0] below is
            // reached only when there is at least one item.
            if (bean == null || bean?.contentList.isNullOrEmpty())
                return@setOnClickListener
            twoLevelActionHelper.clickArticleItem(
                bean!!.contentList[0],
                adapterPosition - 1,
                itemView.context,
                refreshData,
                newsDuration
            )
        }
        tvTitle.setOnClickListener {
            if (bean == null) return@setOnClickListener
            twoLevelActionHelper.clickTitle(
                bean!!,
                itemView.context,
                refreshData,
                adapterPosition - 1,
                newsDuration
            )
        }
        tvContent.setOnClickListener {
            if (bean == null || bean?.contentList.isNullOrEmpty()) return@setOnClickListener
            twoLevelActionHelper.clickArticleItem(
                bean!!.contentList[0],
                adapterPosition - 1,
                itemView.context,
                refreshData,
                newsDuration
            )
        }
    }

    fun setData(card: NewHeatTwoLevelResponse.TwoLevelCard, duration: Int) {
        bean = card
        newsDuration = duration

        // With no content item only the title stays visible, and hiding tvContent and tvAuthor
        // keeps text set for a previously bound card from showing.
        if (card.contentList.isEmpty()) {
            tvAuthor.visibility = View.GONE
            tvContent.visibility = View.GONE
        } else {
            // Each text view is hidden on its own when its field is null or empty; for example, a
            // source with no title shows only tvAuthor.
            if (card.contentList[0].title.isNullOrEmpty())
                tvContent.visibility = View.GONE
            else {
                tvContent.visibility = View.VISIBLE
                tvContent.text = card.contentList[0].title
            }

            if (card.contentList[0].source.isNullOrEmpty())
                tvAuthor.visibility = View.GONE
            else {
                tvAuthor.visibility = View.VISIBLE
                tvAuthor.text = card.contentList[0].source
            }
        }
        tvTitle.text = card.title

        storageOuterCard(card)
    }
}
