/*
 * Feeds a RecyclerView with the content items of an insight card. It uses a video holder for
 * VideoLiveCard items and a small-image holder for every other item. setData copies the given list
 * into dataList and keeps the parent card. onBindViewHolder passes that parent to each holder
 * along with the item's index, and every holder shares the adapter's actionHelper.
 */
package com.wellatro.news.ui.newslist.cardWidgets.Insight.adapter

import com.jalrelia.wellatro.R

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.wellatro.news.data.card.ContentCard
import com.wellatro.news.ui.newslist.Insight.InsightCard
import com.wellatro.news.ui.newslist.cardWidgets.Insight.child.Insight1012SmallImageViewHolder
import com.wellatro.news.ui.newslist.cardWidgets.Insight.child.Insight1012VideoViewHolder
import com.wellatro.news.ui.newslist.data.VideoLiveCard
import com.wellatro.news.ui.newslist.newstructure.card.helper.insight.InsightViewHelper

class Insight1012ContentAdapter(var actionHelper : InsightViewHelper?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    companion object {
        private const val THREE_VIDEO = 1
    }

    /**
     * Owned by the adapter. setData replaces its contents rather than the list itself, so items
     * from the caller's list are copied in.
     */
    val dataList: ArrayList<ContentCard> by lazy { ArrayList<ContentCard>() }
    private var parentCard : InsightCard? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == THREE_VIDEO) {
            return Insight1012VideoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.insight_1012_video_holder, parent, false), actionHelper)
        }else{
            return Insight1012SmallImageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.insight_1012_small_image_holder, parent, false), actionHelper)
        }


    }

    override fun getItemViewType(position: Int): Int {
        // View type 1 maps to the video layout in onCreateViewHolder, and 0 falls through to the
        // small-image layout.
        return if (dataList[position] is VideoLiveCard) THREE_VIDEO else 0
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        if (holder is Insight1012VideoViewHolder) {
            holder.bindData(dataList[position], parentCard ,getDataIndex(position))
        }  else if (holder is Insight1012SmallImageViewHolder) {
            holder.bindData(dataList[position] ,parentCard, getDataIndex(position))
        }
    }

    fun setData(list: ArrayList<ContentCard>? , parent : InsightCard? ) {
        // A null list keeps the current items and skips the refresh, but parentCard is still
        // replaced.
        list?.run {
            dataList.clear()
            dataList.addAll(list)
            notifyDataSetChanged()
        }
        parentCard = parent
    }

    fun getDataIndex(position: Int): Int {
        // Returns the position modulo the size, so with 4 items position 6 maps to 2, and an empty
        // list gives -1. getItemCount equals the size here, so each position already maps to
        // itself.
        return if(dataList.isNotEmpty()) position % dataList.size else -1
    }
}
