/*
 * Binds a ReBangCard's title into a header row, handing a new CommonNewsCardViewHelper to the base
 * holder. Both views are found lazily on first access. Every bind rewrites the title and its size,
 * and resets the container's click listener.
 */
package com.wellatro.news.ui.newslist.cardWidgets.rebang

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.wellatro.news.R
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData
import com.wellatro.news.ui.newslist.data.ReBangCard
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper
import com.wellatro.news.util.FontUtil

class ReBangCardTopViewHolder(parent: ViewGroup?) : NewsBaseViewHolder<ReBangCard, CommonNewsCardViewHelper<ReBangCard>>(parent, 2131559032, CommonNewsCardViewHelper()) {

    /**
     * Looked up once on first access, so findViewById runs only on the first bind of this holder.
     */
    val cl_rebang_top: ConstraintLayout by lazy {
        itemView.findViewById<ConstraintLayout>(R.id.cl_rebang_top)
    }
    val tv_rebang_top: TextView by lazy {
        itemView.findViewById<TextView>(R.id.tv_rebang_top)
    }

    /**
     * The base bind runs first; a null card leaves the title text null.
     */
    override fun onBindViewHolder(card: ReBangCard?, relatedData: ActionHelperRelatedData?) {
        super.onBindViewHolder(card, relatedData)
        tv_rebang_top.run {
            text = card?.title
            // The base size of 13 goes through FontUtil.getAdjustFixedFontSize, and the result is
            // applied in sp.
            setTextSize(TypedValue.COMPLEX_UNIT_SP , FontUtil.getAdjustFixedFontSize(13f))
        }
        cl_rebang_top.run {
            // The header consumes clicks without any action
            setOnClickListener{
            }
        }
    }

}
