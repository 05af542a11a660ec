/*
 * Lists Olympic medal standings with one fixed title row followed by one row per GoldTableModule.
 * Every position is offset by one for the title: getItemViewType marks position 0 as the title,
 * getItemCount adds one row for it, and onBindViewHolder maps adapter position p to data index p -
 * 1. Data rows show the country, the flag and the medal counts in a bundled font, with a badge for
 * the top three ranks.
 */
package com.wellatro.news.ui.newslist.cardWidgets.olympic

import com.jalrelia.wellatro.R

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.wellatro.apidatasource.api.olympic.response.GoldTableModule
import com.wellatro.news.image.YdNetworkImageView
import com.wellatro.nightmode.widget.YdTextView
import java.util.ArrayList

class OlympicMedalTop10Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter keeps its own list, and setData replaces its contents rather than keeping the
     * caller's list.
     */
    private val mData = ArrayList<GoldTableModule>()

    fun setData(data: ArrayList<GoldTableModule>){
        mData.clear()
        mData.addAll(data)
        // Rebinds every row, the title included; an empty list leaves only the title row.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than TITLE_VIEW_TYPE gets a data row.
        val holder = if(viewType == TITLE_VIEW_TYPE){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_olypmic_gold_title, parent, false)
            TitleViewHolder(view)
        } else{
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_olypmic_gold, parent, false)
            Top10ViewHolder(view)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is TitleViewHolder){
            // The title row is static layout with nothing to bind.
            return
        }
        // Position 0 is the title row, so data rows are shifted by one
        (holder as Top10ViewHolder).bindData(mData[position - 1], position - 1)
    }

    override fun getItemCount(): Int {
        // One extra row for the title, so 10 modules give 11 rows.
        return mData.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if(position == 0){
            TITLE_VIEW_TYPE
        }else{
            CONTENT_VIEW_TYPE
        }
    }

    inner class TitleViewHolder(item: View) : RecyclerView.ViewHolder(item){

    }

    inner class Top10ViewHolder(item: View) : RecyclerView.ViewHolder(item){
        private val sort: YdTextView = item.findViewById(R.id.tv_sort)
        private val country: YdTextView = item.findViewById(R.id.tv_country)
        private val gold: YdTextView = item.findViewById(R.id.tv_gold)
        private val silver: YdTextView = item.findViewById(R.id.tv_silver)
        private val copper: YdTextView = item.findViewById(R.id.tv_copper)
        private val total: YdTextView = item.findViewById(R.id.tv_total)
        private val flag: YdNetworkImageView = item.findViewById(R.id.iv_flag)
        /**
         * Loaded from the app assets once per view holder and reused for the four count fields on
         * every bind.
         */
        private val mTypeface: Typeface = Typeface.createFromAsset(itemView.context.assets, "fonts/DIN Alternate Bold.ttf")

        fun bindData(item: GoldTableModule, position: Int){
            country.text = item.country
            gold.text = item.gold.toString()
            gold.typeface = mTypeface
            silver.text = item.silver.toString()
            silver.typeface = mTypeface
            copper.text = item.copper.toString()
            copper.typeface = mTypeface
            total.text = item.total.toString()
            total.typeface = mTypeface

            // Ranks 1 to 3 each get their own badge with white text. Every other rank clears the
            // badge and uses grey text, which also resets a recycled row that last showed a
            // top-three rank.
            when(item.ranking){
                1->{
                    sort.background = itemView.context.getDrawable(R.drawable.olympin_sort_1)
                    sort.setTextColor(Color.parseColor("#ffffff"))
                }
                2->{
                    sort.background = itemView.context.getDrawable(R.drawable.olympin_sort_2)
                    sort.setTextColor(Color.parseColor("#ffffff"))
                }
                3->{
                    sort.background = itemView.context.getDrawable(R.drawable.olympin_sort_3)
                    sort.setTextColor(Color.parseColor("#ffffff"))
                }
                else->{
                    sort.background = null
                    sort.setTextColor(Color.parseColor("#999999"))
                }
            }
            // The number shown comes from item.ranking, not from the row's position.
            sort.text = item.ranking.toString()
            flag.withImage(item.flag).withRadius(0, 0).build()
            // position is the data index, so stripes start with opaque white: index 0 (adapter row
            // 1) is white, index 1 has no background, index 2 is white again.
            if(position % 2 != 0){
                itemView.setBackground(null)
            }else{
                itemView.setBackgroundColor(Color.parseColor("#ffffffff"))
            }
        }
    }

    companion object {
        /**
         * Only the difference between these two values matters, since getItemViewType returns one
         * or the other.
         */
        private const val CONTENT_VIEW_TYPE = 3
        private const val TITLE_VIEW_TYPE = 2
    }
}
