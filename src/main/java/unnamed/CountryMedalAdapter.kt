/*
 * Shows a medal table as one header row followed by one row per MedalCountryRank. Adapter position
 * 0 is always the header and every later position maps to items[position - 1], so the view type,
 * the item count and the binding all rely on the same one-row offset. setItems replaces the whole
 * list and redraws every row. Each country row shows its medal counts, a rank badge and a flag,
 * with a background that alternates by row.
 */
package unnamed

import com.jalrelia.wellatro.R

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.wellatro.news.image.YdNetworkImageView
import com.wellatro.nightmode.widget.YdTextView

class CountryMedalAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned copy of the rows; setItems refills it, so later changes to the caller's list do not
     * reach the adapter.
     */
    private val items = ArrayList<MedalCountryRank>()

    companion object {
        // The two values only need to differ from each other; getItemViewType picks between them
        // by position alone.
        private const val TYPE_HEADER = 2
        private const val TYPE_COUNTRY = 3
    }

    /**
     * Clears and copies rather than keeping the caller's list, then calls notifyDataSetChanged
     * because the whole list may have changed.
     */
    fun setItems(data: ArrayList<MedalCountryRank>) {
        this.items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            val headerView = LayoutInflater.from(parent.context).inflate(R.layout.header_medal_rank, parent, false)
            HeaderViewHolder(headerView)
        } else {
            val countryView = LayoutInflater.from(parent.context).inflate(R.layout.item_country_medal, parent, false)
            CountryViewHolder(countryView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header rows carry no data, so only country rows are bound.
        if (holder !is HeaderViewHolder) {
            // 使用position-1作为真实索引，第一个位置是头部
            val actualIndex = position - 1
            // Position 3 reads items[2]; position 0 never reaches here because it is always the
            // header.
            val rankItem = items[actualIndex]
            (holder as CountryViewHolder).bind(rankItem, actualIndex)
        }
    }

    /**
     * An empty list still gives a count of 1, so the header is always shown.
     */
    override fun getItemCount(): Int = items.size + 1 // +1 为头部

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_HEADER else TYPE_COUNTRY
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val rankView = itemView.findViewById<YdTextView>(R.id.tv_sort)
        private val countryView = itemView.findViewById<YdTextView>(R.id.tv_country)
        private val goldView = itemView.findViewById<YdTextView>(R.id.tv_gold)
        private val silverView = itemView.findViewById<YdTextView>(R.id.tv_silver)
        private val copperView = itemView.findViewById<YdTextView>(R.id.tv_copper)
        private val totalView = itemView.findViewById<YdTextView>(R.id.tv_total)
        private val flagImage = itemView.findViewById<YdNetworkImageView>(R.id.iv_flag)

        /**
         * Loaded from assets once per holder and reused for the four count views on every bind.
         */
        private val typeface = Typeface.createFromAsset(itemView.context.assets, "fonts/DIN Alternate Bold.ttf")

        /**
         * index is the zero-based list index, not the adapter position, and drives the row
         * shading.
         */
        fun bind(rankItem: MedalCountryRank, index: Int) {
            countryView.text = rankItem.countryName
            goldView.text = rankItem.goldCount.toString()
            goldView.typeface = typeface
            silverView.text = rankItem.silverCount.toString()
            silverView.typeface = typeface
            copperView.text = rankItem.bronzeCount.toString()
            copperView.typeface = typeface
            totalView.text = rankItem.sumCount.toString()
            totalView.typeface = typeface

            // 设置排名
            when (rankItem.rank) {
                1 -> {
                    rankView.background = itemView.context.getDrawable(R.drawable.medal_gold)
                    rankView.setTextColor(Color.parseColor("#ffffff"))
                }
                2 -> {
                    rankView.background = itemView.context.getDrawable(R.drawable.medal_silver)
                    rankView.setTextColor(Color.parseColor("#ffffff"))
                }
                3 -> {
                    rankView.background = itemView.context.getDrawable(R.drawable.medal_copper)
                    rankView.setTextColor(Color.parseColor("#ffffff"))
                }
                else -> {
                    rankView.background = null
                    rankView.setTextColor(Color.parseColor("#999999"))
                }
            }
            rankView.text = rankItem.rank.toString()
            flagImage.withImageUrl(rankItem.countryFlag)
                .withCustomizedImageSize(0, 0)
                .build()

            // 条目换色
            if (index % 2 != 0) {
                itemView.background = null
            } else {
                itemView.setBackgroundColor(Color.parseColor("#ffffffff"))
            }
        }
    }
}
