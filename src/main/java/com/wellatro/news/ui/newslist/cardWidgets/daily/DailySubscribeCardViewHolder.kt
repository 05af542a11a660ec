/*
 * Shows a daily-subscribe card as a fixed square entry followed by a horizontal row of at most ten
 * themes from the bound card. The holder finds its views once in init and registers for night-mode
 * changes, so the square entry's icon can be swapped later. Each bind replaces the row's adapter
 * with a new one built from the card. The adapter copies the card's theme list, capped at ten, and
 * gives each theme to an inner row holder. That holder loads the author avatar, shows the title
 * and, on tap, calls the outer holder's action helper and submits a report.
 */
package com.wellatro.news.ui.newslist.cardWidgets.daily

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalrelia.wellatro.R
import com.wellatro.news.image.YdNetworkImageView
import com.wellatro.news.ui.content.YdRecyclerView
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData
import com.wellatro.news.ui.newslist.data.daily.DailySubscribeCard
import com.wellatro.news.ui.newslist.data.daily.DailyThemeInfoBean
import com.wellatro.news.ui.newslist.newstructure.card.helper.DailyCardViewHelper
import com.wellatro.news.util.ResourceUtil
import com.wellatro.news.util.nightmodereceiver.INightModeObserver
import com.wellatro.news.util.nightmodereceiver.NightModeObservable
import com.wellatro.nightmode.preference.NightModeConfig
import com.wellatro.nightmode.widget.YdTextView
import com.wellatro.report.Report

class DailySubscribeCardViewHolder(parent: ViewGroup?, actionHelper: DailyCardViewHelper<DailySubscribeCard>?) : BaseItemViewHolderWithExtraData<DailySubscribeCard, DailyCardViewHelper<DailySubscribeCard>>(parent, R.layout.item_daily_subscribe, actionHelper) , INightModeObserver {
    lateinit var recyclerView: YdRecyclerView
    lateinit var loadMoreItem: DailySubscribeItemCardView

    /**
     * Gives a single-argument constructor that supplies a new DailyCardViewHelper as the action
     * helper.
     */
    constructor(parent: ViewGroup?) : this(parent, DailyCardViewHelper())

    init {
        loadMoreItem = itemView.findViewById(R.id.load_more)
        // The icon follows the night mode in force when the holder is built; later changes arrive
        // through onNightModeChange.
        loadMoreItem.bindData(if (NightModeConfig.getInstance().nightMode) R.drawable.daily_subscribe_item_icon_nt else R.drawable.daily_subscribe_item_icon, ResourceUtil.getString(R.string.daily_square))
        loadMoreItem.setOnClickListener {
            this.actionHelper?.subscribeSquare()
            Report.Builder(801).page(6062).channelFromId("e2721317").actionId("btn_theme_square").submit()

        }
        recyclerView = itemView.findViewById(R.id.recycle)
        recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        // Once registered, onNightModeChange rebinds the square entry whenever the mode changes.
        NightModeObservable.getInstance().registerAsWeakReference(this)
    }

    override fun onNightModeChange(isNightMode: Boolean) {
        loadMoreItem.bindData(if (isNightMode) R.drawable.daily_subscribe_item_icon_nt else R.drawable.daily_subscribe_item_icon, ResourceUtil.getString(R.string.daily_square))
    }

    override fun onBindViewHolder(item: DailySubscribeCard?, relatedData: ActionHelperRelatedData?) {
        super.onBindViewHolder(item, relatedData)
        // The !! throws if the primary constructor was given a null helper.
        actionHelper!!.updateRelatedData(relatedData)
        // A new adapter is built on every bind, so rows never carry themes over from a previously
        // bound card.
        this.recyclerView.adapter = DailySubscribeAdapter(item)
    }


    inner class DailySubscribeAdapter(card: DailySubscribeCard?) : RecyclerView.Adapter<SubscribeItemViewHolder>() {
        var list: ArrayList<DailyThemeInfoBean> = arrayListOf()
        var allDataList: List<DailyThemeInfoBean> = ArrayList()

        init {
            // The !! throws when the card or its list is null, so the check below only handles an
            // empty list.
            allDataList = card?.dailyChannelList!!
            if (!allDataList.isNullOrEmpty()) {
                // only the first 10 themes are shown
                if (allDataList.size > 10) {
                    // For example, with 14 themes, indices 0 to 9 are copied and 4 are dropped;
                    // with 7 themes, the else branch copies all 7.
                    for (i in 0 until 10) {
                        list.add(allDataList[i])
                    }
                } else {
                    allDataList.forEach {
                        list.add(it)
                    }
                }
            }
        }

        /**
         * There is only one view type, so every row uses the same layout.
         */
        override fun getItemViewType(position: Int): Int {
            return 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscribeItemViewHolder {
            // Inflates using the outer holder's context; attachToRoot is false because
            // RecyclerView adds the row itself.
            return SubscribeItemViewHolder(LayoutInflater.from(itemView.context).inflate(R.layout.item_daily_subscribe_item, parent, false))
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: SubscribeItemViewHolder, position: Int) {
            holder.bindData(list[position])

        }
    }

    inner class SubscribeItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: YdNetworkImageView
        var textView: YdTextView

        init {
            imageView = itemView.findViewById(R.id.image_view)
            textView = itemView.findViewById(R.id.text_view)
        }

        fun bindData(bean: DailyThemeInfoBean?) {
            if (bean == null) return
            // The avatar URL is null when author_info is missing.
            imageView.withImageUrl(bean.author_info?.profile).withPlaceHolderImage(R.drawable.avatar_placeholder).withCustomizedImageSize(50, 50).build()
            textView.text = bean.daily_theme_title
            // The listener is set again on each bind, so it captures the bean for this position.
            this.itemView.setOnClickListener {
                (actionHelper as DailyCardViewHelper<*>?)?.profile(bean)
                // The report records the tapped theme's title and id.
                Report.Builder(2402).page(6062)
                    .channelFromId("e2721317")
                    .extraParams("theme_name", bean.daily_theme_title).extraParams("theme_id", bean.daily_theme_id).submit()
            }
        }
    }


}
