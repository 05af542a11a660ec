/*
 * Drives a RecyclerView of insight cards that scrolls without end once it holds two or more cards.
 * In that case getItemCount reports Int.MAX_VALUE, and getDataIndex wraps each position back into
 * dataList. getItemViewType picks a full-width layout when only one card is present and a small
 * layout otherwise, split by displayType 1016 or 1017, with an empty holder for anything else.
 * setData copies the cards and keeps the parent papers card that binding passes along.
 */
package com.wellatro.news.ui.newslist.cardWidgets.Insight.adapter

import com.jalrelia.wellatro.R

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.wellatro.news.profile.viewholder.EmptyViewHolder
import com.wellatro.news.ui.newslist.Insight.InsightCard
import com.wellatro.news.ui.newslist.Insight.InsightPapersCard
import com.wellatro.news.ui.newslist.cardWidgets.Insight.child.Insight1016ItemViewHolder
import com.wellatro.news.ui.newslist.cardWidgets.Insight.child.Insight1016SmallItemViewHolder
import com.wellatro.news.ui.newslist.cardWidgets.Insight.child.Insight1017SmallItemViewHolder
import com.wellatro.news.ui.newslist.newstructure.card.helper.insight.InsightViewHelper

class InsightPapersContentAdapter(var actionHelper : InsightViewHelper?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    companion object

    val dataList: ArrayList<InsightCard> by lazy { ArrayList<InsightCard>() }
    private var parentCard : InsightPapersCard? = null

    override fun getItemCount(): Int {
        // Zero or one card gives the real count, so a lone card does not repeat. With 3 cards, the
        // list reports Int.MAX_VALUE positions, and getDataIndex maps each one back.
        return if(dataList.size ==1 || dataList.size == 0) dataList.size else Int.MAX_VALUE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){

            0->{
                Insight1016ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.insight_1016_single_card, parent, false), actionHelper)
            }
            1->{
                Insight1016SmallItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.inisght_1016_small_card, parent, false), actionHelper)
            }
            2->{
                Insight1016ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.insight_1017_single_card, parent, false), actionHelper)
            }
            3->{
                Insight1017SmallItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.inisght_1017_small_card, parent, false), actionHelper)
            }
            else->{
                EmptyViewHolder(parent)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // An empty list yields -1, which onCreateViewHolder turns into an EmptyViewHolder.
        if(dataList.isEmpty()){
            return -1
        }
        val size = dataList.size
        if(getDataIndex(position) >= size) return -1
        // Types 0 and 2 are the single-card 1016 and 1017 layouts, and types 1 and 3 are the small
        // 1016 and 1017 layouts. For example, two cards with displayType 1017 give type 3 at every
        // position.
        return if(size == 1 && dataList[getDataIndex(position)].displayType == 1016){
            0
        }else if (size == 1 && dataList[getDataIndex(position)].displayType == 1017){
            2
        }else if(dataList[getDataIndex(position)].displayType == 1016){
            1
        }else if(dataList[getDataIndex(position)].displayType == 1017){
            3
        }else{
            -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Insight1016ItemViewHolder, created for types 0 and 2, receives the card, the parent, the
        // wrapped index and the current item count. That count is Int.MAX_VALUE when two or more
        // cards are held.
        if (holder is Insight1016ItemViewHolder) {
            holder.bindData(dataList[getDataIndex(position)], parentCard, getDataIndex(position) , itemCount)
        }
    }


    fun setData(list: ArrayList<InsightCard>? , parent : InsightPapersCard? ) {
        // A null list keeps the old cards and skips notifying, but parentCard is replaced either
        // way.
        list?.run {
            dataList.clear()
            dataList.addAll(list)
            notifyDataSetChanged()
        }
        parentCard = parent
    }

    fun getDataIndex(position: Int): Int {
        // Wraps large positions, so with 3 cards position 10 maps to 1. An empty list gives -1.
        return if(dataList.isNotEmpty()) position % dataList.size else -1
    }
}
