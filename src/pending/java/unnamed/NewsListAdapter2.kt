/*
 * Shows a list of cards in a RecyclerView with two row kinds: News cards use the small-image news
 * holder, and every other card uses the video-live holder. getItemViewType decides which holder is
 * created, and onBindViewHolder casts the item to that holder's card type. setItems replaces the
 * whole list and redraws every row.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.wellatro.news.data.card.Card
import com.wellatro.news.data.card.News
import com.wellatro.news.ui.newslist.cardWidgets.news.NewsSmallImageViewHolder
import com.wellatro.news.ui.newslist.cardWidgets.video.VideoLiveWithSmallImageViewHolder
import com.wellatro.news.ui.newslist.data.VideoLiveCard

class NewsListAdapter2(@JvmField val callback: AdvertisementDelegate?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val newsList = ArrayList<Card>()

    fun getItem(position: Int): Card {
        return newsList[position]
    }

    override fun getItemCount(): Int {
        return newsList.size
    }

    override fun getItemViewType(position: Int): Int {
        // 1 marks News, and any other card gets 22. onCreateViewHolder sends 22 to its else
        // branch, and onBindViewHolder casts that item to VideoLiveCard, so a non-News card has to
        // be a VideoLiveCard.
        return if (getItem(position) is News) 1 else 22
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VideoLiveWithSmallImageViewHolder -> {
                holder.onBindViewHolder(getItem(position) as VideoLiveCard, callback)
                holder.showPaddedItem()
                holder.refreshWithFeedback(true)
            }
            is NewsSmallImageViewHolder -> {
                holder.onBindViewHolder(getItem(position) as News, callback)
                holder.showPaddedItem()
                holder.refreshWithFeedback(true)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 ->
                NewsSmallImageViewHolder(parent)
            else ->
                VideoLiveWithSmallImageViewHolder(parent)
        }
    }

    fun setItems(mData: ArrayList<Card>) {
        // Copies the elements into the adapter's own list, so later changes to the caller's list
        // do not show until setItems is called again.
        this.newsList.clear()
        this.newsList.addAll(mData)
        notifyDataSetChanged()
    }
}
