/*
 * Adapts an insight card's content items to three row layouts. VideoLiveCard items get a
 * single-video holder, News items with displayType 3 get a three-image holder, and all other items
 * get a small-image holder. setData copies the list in and stores the parent card. Each bind
 * passes the item, that parent and the item's index to the holder, which also shares the
 * actionHelper given at construction.
 */
package com.wellatro.news.ui.newslist.cardWidgets.Insight.adapter

import com.jalrelia.wellatro.R

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.wellatro.news.data.card.ContentCard
import com.wellatro.news.data.card.News
import com.wellatro.news.ui.newslist.Insight.InsightCard
import com.wellatro.news.ui.newslist.cardWidgets.Insight.child.Insight1014SmallImageViewHolder
import com.wellatro.news.ui.newslist.cardWidgets.Insight.child.Insight1014ThreeImageViewHolder
import com.wellatro.news.ui.newslist.cardWidgets.Insight.child.Insight1014VideoHolder
import com.wellatro.news.ui.newslist.data.VideoLiveCard
import com.wellatro.news.ui.newslist.newstructure.card.helper.insight.InsightViewHelper

class Insight1014ContentAdapter(var actionHelper : InsightViewHelper?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    companion object {
        private const val THREE_IMAGE = 1
        /**
         * These are the view types returned by getItemViewType. Type 0, the default, selects the
         * small-image layout.
         */
        private const val SINGLE_VIDEO = 2
    }

    val dataList: ArrayList<ContentCard> by lazy { ArrayList<ContentCard>() }
    private var parentCard : InsightCard? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            THREE_IMAGE ->{
                Insight1014ThreeImageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.insight_1014_three_image_holder, parent, false), actionHelper)
            }
            SINGLE_VIDEO ->{
                Insight1014VideoHolder(LayoutInflater.from(parent.context).inflate(R.layout.insight_1014_single_video_holder, parent, false), actionHelper)
            }
            else ->{
                Insight1014SmallImageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.insight_1014_small_image_holder, parent, false), actionHelper)

            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        val data = dataList[position]
        // The checks run in order, so a VideoLiveCard is always the video type even if it is also
        // a News. A News with any displayType other than 3 becomes type 0.
        return when {
            data is VideoLiveCard -> SINGLE_VIDEO
            data is News && data.displayType == 3 -> THREE_IMAGE
            else -> 0
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        // Each holder class is matched to its own bindData call, and a holder of any other class
        // gets no data here.
        if (holder is Insight1014VideoHolder) {
            holder.bindData(dataList[position], parentCard ,getDataIndex(position))
        } else if (holder is Insight1014ThreeImageViewHolder) {
            holder.bindData(dataList[position] ,parentCard, getDataIndex(position))
        } else if(holder is Insight1014SmallImageViewHolder){
            holder.bindData(dataList[position] ,parentCard, getDataIndex(position))
        }
    }

    fun setData(list: ArrayList<ContentCard>? , parent : InsightCard? ) {
        // A null list keeps the current items without notifying, while the parent card is still
        // updated.
        list?.run {
            dataList.clear()
            dataList.addAll(list)
            notifyDataSetChanged()
        }
        parentCard = parent
    }

    fun getDataIndex(position: Int): Int {
        // The index is the position modulo the size, so position 5 of 5 items gives 0. An empty
        // list gives -1.
        return if (dataList.isNotEmpty()) position % dataList.size else -1
    }
}
