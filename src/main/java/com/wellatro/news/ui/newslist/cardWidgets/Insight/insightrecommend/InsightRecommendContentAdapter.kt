/*
 * Feeds the category list to the nested RecyclerView and adds one placeholder row at the end. The
 * placeholder uses a separate view type and is never bound. When a child holder reports a toggle,
 * the adapter takes the list it returns and signals its owner through clickCallBack.
 */
package com.wellatro.news.ui.newslist.cardWidgets.Insight.insightrecommend

import com.jalrelia.wellatro.R

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.wellatro.news.ui.newslist.Insight.InsightRecommendCard
import com.wellatro.news.ui.newslist.Insight.InsightRecommendThemeBean
import com.wellatro.news.ui.newslist.cardWidgets.insightrecommend.InsightFakeViewHolder
import com.wellatro.news.ui.newslist.newstructure.card.helper.insight.InsightRecommendViewHelper

class InsightRecommendContentAdapter(insightViewHelper: InsightRecommendViewHelper?, private val clickCallBack: () -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * FAKE_ITEM marks the placeholder row at the end; every other row is NORMAL_ITEM.
     */
    companion object {
        const val FAKE_ITEM = 1
        const val NORMAL_ITEM = 0
    }

    var parentCard: InsightRecommendCard? = null

    var dataList: ArrayList<InsightRecommendThemeBean> = ArrayList()

    var actionHelper: InsightRecommendViewHelper? = insightViewHelper

    /**
     * The count includes the placeholder. For example, 3 categories give 4 rows.
     */
    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == FAKE_ITEM) {
            return InsightFakeViewHolder(parent)
        }

        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.insight_recommend_item, parent, false)

        // Child holders are bound with this adapter's dataList, so the list they return is
        // normally the same one. A null list is ignored and does not trigger the callback.
        return InSightRecommendChildViewHolder(itemView, actionHelper) { data ->
            data?.run {
                this@InsightRecommendContentAdapter.dataList = this
                clickCallBack.invoke()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The placeholder holder is never bound, so the empty bean at the end is never read.
        if (holder is InSightRecommendChildViewHolder) {
            holder.bindData(parentCard, dataList, position)
        }
    }


    /**
     * Only the last position is the placeholder. With 4 rows, position 3 gets FAKE_ITEM and
     * positions 0 to 2 get NORMAL_ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return if (itemCount - 1 == position) {
            FAKE_ITEM
        } else {
            NORMAL_ITEM
        }
    }

    /**
     * A null list keeps the old rows without a refresh, but parentCard is still replaced. A
     * non-null list replaces the rows and appends one empty bean for the placeholder.
     */
    fun setData(contentList: java.util.ArrayList<InsightRecommendThemeBean>?, parentCard: InsightRecommendCard?) {
        contentList?.run {
            dataList.clear()
            dataList.addAll(this)
            dataList.add(InsightRecommendThemeBean())
            notifyDataSetChanged()
        }
        this.parentCard = parentCard
    }
}
