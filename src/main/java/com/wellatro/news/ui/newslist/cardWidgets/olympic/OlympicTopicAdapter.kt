/*
 * Backs a RecyclerView of topic cards that mixes News items with other cards. updateData replaces
 * the whole list and triggers a full refresh. getItemViewType maps News to type 1 and every other
 * card to 22, and onCreateViewHolder builds the matching holder. onBindViewHolder then casts the
 * item back to the type that holder expects, and gives it the shared related data, complex-list
 * padding and disabled feedback.
 */
package com.wellatro.news.ui.newslist.cardWidgets.olympic

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.wellatro.news.data.card.Card
import com.wellatro.news.data.card.News
import com.wellatro.news.ui.newslist.cardWidgets.news.NewsSmallImageViewHolder
import com.wellatro.news.ui.newslist.cardWidgets.video.VideoLiveWithSmallImageViewHolder
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData
import com.wellatro.news.ui.newslist.data.VideoLiveCard

class OlympicTopicAdapter constructor(private val mRelatedData: ActionHelperRelatedData?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Owned by the adapter: updateData copies entries in, so later changes to the caller's list do
     * not show until the next update.
     */
    private val newsList: ArrayList<Card> = ArrayList()

    fun updateData(mData: ArrayList<Card>) {
        newsList.clear()
        newsList.addAll(mData)
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than 1 gets the video-live holder, and 22 is the only other value
        // getItemViewType returns.
        return if (viewType == 1) {
            NewsSmallImageViewHolder(parent)
        } else {
            VideoLiveWithSmallImageViewHolder(parent)
        }

    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        if (item is News) {
            return 1
        } else {
            return 22
        }
    }

    fun getItem(position: Int): Card {
        return newsList[position]
    }

    override fun getItemCount(): Int {
        return newsList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder type follows getItemViewType, so a non-News card reaching the else branch
        // must be a VideoLiveCard or the cast throws.
        if (holder is NewsSmallImageViewHolder) {
            val item = getItem(position) as News
            holder.onBindViewHolder(item, mRelatedData)
            holder.updateComplexListCardPadding()
            holder.newsShowFeedBackForbidden(true)
        } else {
            val viewHolder = holder as VideoLiveWithSmallImageViewHolder
            val item = getItem(position) as VideoLiveCard
            viewHolder.onBindViewHolder(item, mRelatedData)
            viewHolder.updateComplexListCardPadding()
            viewHolder.newsShowFeedBackForbidden(true)
        }
    }
}
