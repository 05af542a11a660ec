/*
 * Binds one theme category from a shared theme list into a row: the category name as a label, plus
 * one toggleable button for each valid entry of its themes, placed in a flow layout. bindData
 * stores the card, the list and the position, then builds the buttons through createButtonView. A
 * button click flips its selected state and bold style, writes the new highlight into the bean and
 * the selected theme, passes the bean to the card's treatSelectBean, and hands the whole list to
 * clickCallBack. Buttons are built only when a card is bound, because createButtonView returns
 * null without one.
 */
package unnamed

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
import com.wellatro.nightmode.widget.YdTextView

class InsightThemeViewHolder(
    itemView: View, insightViewHelper: InsightViewHelper?,
    private val clickCallBack: (ArrayList<InsightRecommendThemeBean>?) -> Unit
) : RecyclerView.ViewHolder(itemView) {
    val categoryText: YdTextView = itemView.findViewById(R.id.themeName)
    val flowLayout: FlowLayoutWithGravity = itemView.findViewById(R.id.flowLayout)
    /**
     * These fields keep the state of the last bindData call, so click listeners that run later
     * update the same list slot and card.
     */
    private var themeList: ArrayList<InsightRecommendThemeBean>? = null
    private var position: Int = 0
    private var card: InsightRecommendCard? = null
    private var selectedTheme: InsightRecommendThemeBean? = null

    fun bindData(
        card: InsightRecommendCard?,
        themeList: ArrayList<InsightRecommendThemeBean>?,
        position: Int
    ) {
        // A null list leaves the holder's earlier state and views as they were.
        if (themeList == null) {
            return
        }
        this.themeList = themeList
        this.position = position
        this.card = card
        // position indexes themeList, so it must lie in 0 until themeList.size.
        val themeBean = themeList[position]
        selectedTheme = themeBean

        themeBean?.also {
            categoryText.text = it.category
            val buttonList = it.themes
            if (buttonList == null || buttonList.isEmpty()) {
                return
            } else {
                val buttonsNum = buttonList.size
                // Clears buttons left from an earlier bind before adding the new ones, because
                // holders are reused.
                flowLayout.removeAllViews()
                var i = 0
                while (i < buttonsNum) {
                    val btnBean = buttonList[i]
                    // i is the index in the themes list, not the child index, so the listener
                    // finds the same entry even when beans before it were skipped and never added.
                    val aButton = createButtonView(itemView.context, btnBean, i)
                    aButton?.let {
                        flowLayout.addView(it)
                    }
                    i++
                }
            }
        }
    }

    /**
     * 创建按钮并为按钮添加相关属性与点击事件
     */
    private fun createButtonView(
        context: Context?,
        bean: InsightRecommendButtonBean?,
        i: Int
    ): View? {
        // Rejects beans with no name, a null id or the id -1, and any call made before a card is
        // bound.
        if (bean == null || TextUtils.isEmpty(bean.name) || bean.id == null || bean.id != null && bean.id == -1 || card == null || context == null) {
            return null
        }

        val inflater = LayoutInflater.from(context)
        val buttonView: View =
            inflater.inflate(R.layout.fake_rec_topic_item_layout, flowLayout, false)
        val mButton: YdTextView = buttonView.findViewById(R.id.item_choose_text_view)
        mButton.text = bean.name
        mButton.isSelected = bean.highlight
        buttonView.isSelected = bean.highlight
        // Highlighted buttons are bold and others normal; the click listener applies the same rule
        // after each toggle.
        if (mButton.isSelected) {
            mButton.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            mButton.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        // The bean is stored as the view's tag so the listener can read it back from the clicked
        // view.
        buttonView.tag = bean
        buttonView.setOnClickListener { view ->
            view.isSelected = !view.isSelected
            if (view.isSelected) {
                mButton.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                mButton.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }

            if (view.tag is InsightRecommendButtonBean) {
                val tempBean = view.tag as InsightRecommendButtonBean
                tempBean.highlight = view.isSelected
                view.tag = tempBean
                // Mirrors the new state into entry i of the selected theme; for example, toggling
                // the button built from themes[2] updates themes[2] even if themes[1] was skipped.
                var tmpBlean = selectedTheme?.themes?.get(i)
                if (tmpBlean != null) {
                    tmpBlean.highlight = view.isSelected
                }
                selectedTheme?.let {
                    if (themeList != null) {
                        // Writes the selected theme back into its slot so the list passed to
                        // clickCallBack carries the change.
                        themeList!![position] = it
                    }
                }

                card?.treatSelectBean(tempBean)
                clickCallBack(themeList)
            }
        }

        return buttonView
    }
}
