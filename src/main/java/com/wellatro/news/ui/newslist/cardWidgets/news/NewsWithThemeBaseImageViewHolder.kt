/*
 * Binds a hot-spot card whose first entry is drawn by a view the subclass supplies, and whose
 * second and third entries fill two fixed rows, each with a short tag and a title. Construction
 * looks up the rows, wires their clicks and asks the subclass for the first-entry view. It then
 * registers for font changes. Each bind stores the card, hides both rows and reveals those with a
 * title. It then calls showItemDate, which reapplies scaled text sizes before a subclass draws the
 * first entry.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.jalrelia.wellatro.R
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData
import com.wellatro.news.ui.newslist.data.MajorHotSpotCard
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonOrTemplateHelper
import com.wellatro.news.util.FontUtil
import com.wellatro.nightmode.widget.YdLinearLayout
import com.wellatro.nightmode.widget.YdTextView

abstract class NewsWithThemeBaseImageViewHolder(parent: ViewGroup) : BaseItemViewHolderWithExtraData<MajorHotSpotCard, CommonOrTemplateHelper>(parent, R.layout.news_with_theme_base_layout, CommonOrTemplateHelper()), FontUtil.OnFontSizeChangeListener {

    lateinit var mTag2View: YdTextView

    lateinit var mTag2Content: YdTextView

    lateinit var mTag3View: YdTextView

    lateinit var mTag3Content: YdTextView

    lateinit var mYdContainerView: YdLinearLayout

    lateinit var mYdTop1LinearLayout: View

    lateinit var mYdTop2LinearLayout: YdLinearLayout

    lateinit var mYdTop3LinearLayout: YdLinearLayout

    /**
     * The last bound card. The row listeners are created once in init and read entries 1 and 2
     * from it when clicked, so they follow whatever card is shown now.
     */
    lateinit var Card: MajorHotSpotCard

    /** Creates the first (highlighted) entry and attaches it to the container. */
    abstract val children: View

    override fun onBindViewHolder(item: MajorHotSpotCard, relatedData: ActionHelperRelatedData?) {
        super.onBindViewHolder(item, relatedData)
        if (actionHelper != null) {
            if (actionHelper!!.normalHelper != null) {
                if (relatedData != null) {
                    actionHelper!!.normalHelper.updateRelatedData(relatedData)
                }
            }
        }
        Card = item
        // Both rows are hidden first because holders are reused, so a card with fewer entries must
        // not keep rows left visible by an earlier card.
        mYdTop2LinearLayout.setVisibility(View.GONE)
        mYdTop3LinearLayout.setVisibility(View.GONE)

        if (!item.contentList.isNullOrEmpty() && item.contentList.size >= 2) {
            val len: Int = item.contentList.size
            // Index 0 is left to the subclass, and only indices 1 and 2 map to rows, so later
            // entries are ignored. An empty title keeps its row hidden: with three entries and an
            // empty middle title, only the third row shows.
            for (i in 1 until len) {
                if (!TextUtils.isEmpty(item.contentList[i].title)) {
                    var majorHotSpotCardContent = item.contentList[i].sub_title
                    when (i) {
                        1 -> {
                            mYdTop2LinearLayout.setVisibility(View.VISIBLE)
                            if (!TextUtils.isEmpty(majorHotSpotCardContent)) {
                                mTag2View.setVisibility(View.VISIBLE)
                                // The tag is capped at 4 characters, so "ABCDEF" shows "ABCD"
                                // while "ABC" is shown whole.
                                mTag2View.setText(if (majorHotSpotCardContent.length >= 4) majorHotSpotCardContent.substring(0, 4) else majorHotSpotCardContent)
                            } else {
                                mTag2View.setVisibility(View.GONE)
                            }
                            mTag2Content.setText(item.contentList[i].title)
                        }
                        2 -> {
                            mYdTop3LinearLayout.setVisibility(View.VISIBLE)
                            if (!TextUtils.isEmpty(majorHotSpotCardContent)) {
                                mTag3View.setVisibility(View.VISIBLE)
                                mTag3View.setText(if (majorHotSpotCardContent.length >= 4) majorHotSpotCardContent.substring(0, 4) else majorHotSpotCardContent)
                            } else {
                                mTag3View.setVisibility(View.GONE)
                            }
                            mTag3Content.setText(item.contentList[i].title)
                        }
                    }
                }
            }
        }
        // Runs after the rows are filled, so a subclass draws the first entry last.
        showItemDate(item)
    }

    open fun showItemDate(item: MajorHotSpotCard) {
        //根据字体设置
        onFontSizeChange()
    }

    open fun updateFontSize() {}
    /**
     * Tags get a base size of 12 and titles 16, both scaled by FontUtil and set in dip. The
     * subclass hook then sizes its own views.
     */
    override fun onFontSizeChange() {
        if (mTag2View != null) {
            mTag2View.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontUtil.getScaleTextSize(12F))
        }
        if (mTag3View != null) {
            mTag3View.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontUtil.getScaleTextSize(12F))
        }
        if (mTag2Content != null) {
            mTag2Content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontUtil.getScaleTextSize(16F))
        }
        if (mTag3Content != null) {
            mTag3Content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontUtil.getScaleTextSize(16F))
        }
        updateFontSize()
    }

    /**
     * The container must be looked up before children is read, because the subclass getter adds
     * its view to it at index 0, above the two rows.
     */
    init {
        mYdContainerView = itemView.findViewById<YdLinearLayout>(R.id.ll_news_with_theme_card)
        mYdTop2LinearLayout = itemView.findViewById<YdLinearLayout>(R.id.ll_top2)
        mYdTop3LinearLayout = findViewById<YdLinearLayout>(R.id.ll_top3)
        mTag2View = itemView.findViewById<YdTextView>(R.id.ll_top2_news_tag)
        mTag2Content = itemView.findViewById<YdTextView>(R.id.ll_top2_news_content)
        mTag3View = itemView.findViewById<YdTextView>(R.id.ll_top3_news_tag)
        mTag3Content = itemView.findViewById<YdTextView>(R.id.ll_top3_news_content)
        mYdTop2LinearLayout.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v:View){
                actionHelper?.generalAction(context, Card.contentList.get(1)) }
        })
        mYdTop3LinearLayout.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                actionHelper?.generalAction(context, Card.contentList.get(2))
            }
        })
        // The returned root replaces whatever the getter itself stored in mYdTop1LinearLayout.
        mYdTop1LinearLayout = children

        // Lets later font-size changes resize the text without a rebind.
        FontUtil.addFontSizeChangeListener(this)
    }
}
