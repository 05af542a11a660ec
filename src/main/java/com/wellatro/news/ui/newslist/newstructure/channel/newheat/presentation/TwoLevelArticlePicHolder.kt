/*
 * View holder for a two-level card that shows an article with a picture. setData stores the card
 * and duration, then fills the title and the first content item's title, source and image. The
 * click listeners set up in init read that stored state later, so clicks that arrive before
 * setData are ignored while bean is still null. The title opens the card itself through
 * clickTitle, while the content area and the content text open the first content item through
 * clickArticleItem.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.newheat.presentation

import com.jalrelia.wellatro.R

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.wellatro.apidatasource.api.newHeat.response.NewHeatTwoLevelResponse
import com.wellatro.news.image.YdNetworkImageView
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData

/**
 *  二级文章（有图）
 */
class TwoLevelArticlePicHolder(itemView: View) : TwoLevelExposeReportHolder(itemView) {

    val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
    val tvContent: TextView = itemView.findViewById(R.id.tv_content)
    val tvAuthor: TextView = itemView.findViewById(R.id.tv_author)
    val ivContent: YdNetworkImageView = itemView.findViewById(R.id.iv_content)
    val clContent: ConstraintLayout = itemView.findViewById(R.id.cl_article_content)
    /**
     * An empty RefreshData keyed by this holder's name. It is built lazily on first use and
     * reused for all clicks from this holder.
     */
    private val refreshData by lazy {
        RefreshData.emptyData("TwoLevelArticlePicHolder")
    }
    private var bean: NewHeatTwoLevelResponse.TwoLevelCard? = null
    /**
     * Stays -1 until setData runs; the helper treats -1 like any other non-zero duration when it
     * picks page ids.
     */
    private var newsDuration = -1

    init {

        clContent.setOnClickListener {
            if (bean == null || bean!!.contentList.isEmpty()) return@setOnClickListener
            // Reports adapterPosition - 1, so a holder at adapter position 3 reports position 2.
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
            if (bean == null) return@setOnClickListener
            if (bean!!.contentList.isNotEmpty()) {
                twoLevelActionHelper.clickArticleItem(
                    bean!!.contentList[0],
                    adapterPosition - 1,
                    itemView.context,
                    refreshData,
                    newsDuration
                )
            }
        }
    }

    fun setData(card: NewHeatTwoLevelResponse.TwoLevelCard, duration: Int) {
        bean = card
        newsDuration = duration
        // With no content item, author, content text and image are all hidden and only the title
        // is shown.
        if (card.contentList.isEmpty()) {
            tvAuthor.visibility = View.GONE
            tvContent.visibility = View.GONE
            ivContent.visibility = View.GONE
        } else {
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
            // The image is hidden only when title, source and image are all empty. If either text
            // is present, the image is shown and loaded even with an empty URL, so a title with no
            // image still makes ivContent visible.
            if (card.contentList[0].title.isNullOrEmpty() && card.contentList[0].source.isNullOrEmpty()) {
                if (card.contentList[0].image.isNullOrEmpty()) {
                    ivContent.visibility = View.GONE
                } else {
                    ivContent.visibility = View.VISIBLE
                    ivContent.withImageUrl(card.contentList[0].image).build()
                }
            } else {
                ivContent.visibility = View.VISIBLE
                ivContent.withImageUrl(card.contentList[0].image).build()
            }
        }

        tvTitle.text = card.title
        storageOuterCard(card)
    }


}
