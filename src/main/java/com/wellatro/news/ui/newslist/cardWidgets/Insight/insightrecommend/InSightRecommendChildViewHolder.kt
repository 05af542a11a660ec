/*
 * Shows one recommendation category: its name and a flow of toggle buttons, one per valid theme.
 * Selection state lives in the shared list passed to bindData. The click listener writes into that
 * list and tells the parent card. It then hands the whole list back through clickCallBack, so the
 * owner can refresh its own state.
 */
package com.wellatro.news.ui.newslist.cardWidgets.Insight.insightrecommend

import com.jalrelia.wellatro.R

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.wellatro.customwidgets.layout.FlowLayoutWithGravity
import com.wellatro.news.ui.newslist.Insight.InsightRecommendButtonBean
import com.wellatro.news.ui.newslist.Insight.InsightRecommendCard
import com.wellatro.news.ui.newslist.Insight.InsightRecommendThemeBean
import com.wellatro.news.ui.newslist.newstructure.card.helper.insight.InsightRecommendViewHelper
import com.wellatro.nightmode.widget.YdTextView

class InSightRecommendChildViewHolder(
        itemView: View,
        actionHelper: InsightRecommendViewHelper?,
        private val clickCallBack: (ArrayList<InsightRecommendThemeBean>?) -> Unit
) :
        RecyclerView.ViewHolder(itemView) {

    private val themeName: YdTextView = itemView.findViewById(R.id.themeName)
    private val flowLayout: FlowLayoutWithGravity = itemView.findViewById(R.id.flowLayout)

    /**
     * These hold the list and index from the latest bindData call, and the click listener reads
     * them later to write the selection back into the same list.
     */
    private var dataList: java.util.ArrayList<InsightRecommendThemeBean>? = null
    private var dataPosition: Int = 0
    private var themeBean: InsightRecommendThemeBean? = null

    private var mParentCard: InsightRecommendCard? = null

    /**
     * A null list returns early and keeps the previous binding. Otherwise dataPosition must be a
     * valid index, because the list is read directly and an index out of range throws.
     */
    fun bindData(parentCard: InsightRecommendCard?, dataList: java.util.ArrayList<InsightRecommendThemeBean>?, dataPosition: Int) {

        if (dataList == null) {
            return
        }

        this.dataList = dataList
        this.dataPosition = dataPosition

        this.mParentCard = parentCard

        this.themeBean = dataList[dataPosition]

        themeBean?.run {
            themeName.text = this.category
            this.themes?.let {
                if (it.isNotEmpty()) {
                    // Old buttons are cleared only when new themes exist, then one button is added
                    // per theme that makeRecommendItemView accepts.
                    flowLayout.removeAllViews()
                    it.forEachIndexed { index, insightRecommendButtonBean ->
                        val recommendView: View? = makeRecommendItemView(itemView.context, insightRecommendButtonBean, index)
                        if (recommendView != null) {
                            flowLayout.addView(recommendView)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null, so no button is added, when the bean has no name, has a null or -1 id, or when
     * the context or parent card is missing. Because of this, bindData must set mParentCard before
     * it builds any buttons.
     */
    fun makeRecommendItemView(context: Context?, bean: InsightRecommendButtonBean?, position: Int): View? {
        if (bean == null || TextUtils.isEmpty(bean.name) || bean.id == null || (bean.id != null && bean.id == -1) || mParentCard == null || context == null) {
            return null
        }
        // Inflates against flowLayout without attaching, so the layout params come from the flow
        // layout; bindData does the adding.
        val button = LayoutInflater.from(context).inflate(R.layout.insight_recommend_button, flowLayout, false)
        val title: YdTextView = button.findViewById(R.id.item_choose_text_view)
        title.text = bean.name
        // The button starts selected and bold only when highlight is exactly true, so a null
        // highlight counts as not selected.
        title.isSelected = bean.highlight == true
        if (title.isSelected) {
            title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            title.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        button.tag = bean

        // Each tap flips the selection and the bold style, then copies the new state into the
        // bean.
        button.setOnClickListener {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                title.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            if (it.tag is InsightRecommendButtonBean) {
                (it.tag as InsightRecommendButtonBean).highlight = it.isSelected
                it.tag = it.tag

                themeBean?.run {
                    this.themes?.let { array ->
                        array[position]?.highlight = it.isSelected
                    }
                    dataList?.set(dataPosition, this)
                }
                // The parent card is told about the changed bean before the callback runs, so the
                // card's selection is current when the owner checks it.
                mParentCard?.treatSelectBean(it.tag as InsightRecommendButtonBean)
                clickCallBack.invoke(this@InSightRecommendChildViewHolder.dataList)
            }
        }
        return button
    }

}
