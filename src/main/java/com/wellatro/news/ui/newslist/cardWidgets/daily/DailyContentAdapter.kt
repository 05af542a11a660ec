/*
 * Shows the item titles of a daily paper as a list and turns a tap on an item into navigation plus
 * an online click report. setDataFrom stores the card and its source context, and update replaces
 * the items. sourceFrom, channelFromId and parentDocId are lateinit, so setDataFrom must run
 * before the first tap. An item whose action is url opens a web page, and one whose action is doc
 * opens an article. Either of these builds an entity for the report. The report is sent for every
 * DailyPagerItemCard tap, even when no navigation happens.
 */
package com.wellatro.news.ui.newslist.cardWidgets.daily

import com.jalrelia.wellatro.R

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.wellatro.news.CommonBusinessModule
import com.wellatro.news.data.Channel
import com.wellatro.news.data.card.ContentCard
import com.wellatro.news.ui.content.HipuWebViewActivity
import com.wellatro.news.ui.navibar.GroupDataManager
import com.wellatro.news.ui.newslist.data.daily.DailyPaperCard
import com.wellatro.news.ui.newsmain.NewsActivity
import com.wellatro.nightmode.widget.YdTextView
import com.wellatro.report.OnlineReport

import wellatro.data.rawlog.online.nano.OnlineEntity

class DailyContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val dataList: ArrayList<ContentCard> by lazy {
        ArrayList()
    }
    private var dailyPaperCard: DailyPaperCard? = null
    private lateinit var sourceFrom: String
    private lateinit var channelFromId: String
    private lateinit var parentDocId: String

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_daily_paper_content, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ViewHolder
        val card = dataList.get(position)
        holder.setData(card.title)
        // Only DailyPagerItemCard items react to taps. Other ContentCard types show their title
        // but do nothing when tapped.
        holder.itemView.setOnClickListener {
            if (card is DailyPaperCard.DailyPagerItemCard) {
                var action = card.action
                var actionParams = card.actionParams
                var entityBuilder: OnlineEntity? = null
                // toPage starts at 32 and becomes 8 only when a doc is opened, so url taps and
                // unknown actions report 32.
                var toPage = 32
                when {
                    "url" == action -> {
                        actionParams.optString("url")?.let {
                            // An empty value skips both the navigation and the entity, and the
                            // report then goes out with a null entity.
                            if (it.isNotEmpty()) {
                                HipuWebViewActivity.launch(
                                    HipuWebViewActivity.IntentBuilder(
                                        holder.itemView.context
                                    ).url(it).title("").build()
                                )
                                // The entity uses the url itself as its id and records the list
                                // index as its position, with the other two position slots set to
                                // -1.
                                entityBuilder =
                                    OnlineReport.OnlineEntityBuilder().id(13, it)
                                        .position(position, -1, -1)
                                        .impid(dailyPaperCard?.impId)
                                        .pageId(dailyPaperCard?.pageId)
                                        .ctype(card.cType)
                                        .dtype("")
                                        .algoMeta(null)
                                        .srcId(parentDocId)
                                        .build()
                            }
                        }
                    }
                    "doc" == action -> {
                        actionParams.optString("docid")?.let {
                            if (it.isNotEmpty()) {
                                // The item view's context is cast to Activity, so this list must
                                // be hosted in an Activity context or the tap throws.
                                NewsActivity.launchActivity(
                                    holder.itemView.context as Activity, it, null, 0, null, ""
                                )
                                entityBuilder =
                                    OnlineReport.OnlineEntityBuilder().id(1, it)
                                        .position(position, -1, -1)
                                        .impid(dailyPaperCard?.impId)
                                        .pageId(dailyPaperCard?.pageId)
                                        .ctype(card.cType)
                                        .dtype("")
                                        .algoMeta(null)
                                        .srcId(parentDocId)
                                        .build()
                                toPage = 8
                            }
                        }
                    }
                }

                // 61 for the channel page, 69 for the theme page
                var pageId = if (sourceFrom == "dailyFromChannel") {
                    61
                } else {
                    if (sourceFrom == "dailyThemePage") {
                        69
                    } else {
                        // Any sourceFrom other than the two known tags also falls back to 61.
                        61
                    }
                }
                // The report is built whether or not a branch above produced an entity, so a
                // missing url or docid, or an unknown action, still submits it.
                val reportBuilder = OnlineReport.newBuilder(3)
                reportBuilder.onlineEntity(entityBuilder)
                    .toPage(toPage)
                    .channelId(getChannelId())
                    .fromId(channelFromId)
                    .page(pageId)
                    .actionSrc(4)
                    .groupFromId(CommonBusinessModule.getInstance().currentGroupFromId)
                    .groupId(CommonBusinessModule.getInstance().currentGroupId)
                    .previousPage(0)
                    .submit()
            }
        }
    }

    /**
     * Searches the current group's full channel list for the channel whose fromId equals
     * channelFromId. It returns an empty id when the list is null or nothing matches. Each element
     * is cast to Channel while searching.
     */
    private fun getChannelId(): String {
        var channelId = ""
        val fullChannelList = GroupDataManager.getInstance()
            .getFullChnList(CommonBusinessModule.getInstance().currentGroupId)
        fullChannelList?.let {
            val channel = fullChannelList.firstOrNull { (it as Channel).fromId == channelFromId }
            channel?.let {
                channelId = channel.id
            }
        }
        return channelId
    }


    /**
     * These fields are read when a tap happens, not at bind time, so new values apply to rows that
     * are already bound without needing a refresh.
     */
    fun setDataFrom(dailyPaperCard: DailyPaperCard?, sourceFrom: String, channelFromId: String, parentDocId: String) {
        this.dailyPaperCard = dailyPaperCard
        this.sourceFrom = sourceFrom
        this.channelFromId = channelFromId
        this.parentDocId = parentDocId
    }

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list
     * don't appear. notifyDataSetChanged then rebinds every row.
     */
    fun update(newData: ArrayList<ContentCard>) {
        dataList.clear()
        dataList.addAll(newData)
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvContent: YdTextView = itemView.findViewById(R.id.tv_content)
        fun setData(content: String) {
            tvContent.text = content
        }
    }
}
