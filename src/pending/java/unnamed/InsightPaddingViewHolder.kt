/*
 * Styles each insight card by position through padding. The first card gets sideArc on its left,
 * the last card gets it on its right, and inner sides get middleArc. Top padding is always sideArc
 * and bottom padding is always bottomMargin, and a single card takes the first-card padding.
 */
package unnamed

import com.wellatro.news.util.ResourceUtil

import android.view.View

class InsightPaddingViewHolder(itemView: View, clickListener: InsightCardHelper?)
    : InsightCardViewHolder(itemView, clickListener) {
    override fun applyPositionStyle(position: Int, count: Int) {
        super.applyPositionStyle(position, count)
        val sideArc: Int = ResourceUtil.getDimensionPixelSize(2131165521)
        val middleArc: Int = ResourceUtil.getDimensionPixelSize(2131165550)
        val bottomMargin: Int = ResourceUtil.getDimensionPixelSize(2131165525)
        if (position == 0) {
            // 第一个
            getContentLayout()?.setPadding(sideArc, sideArc, middleArc, bottomMargin)
        } else if (position == count - 1) {
            // 最后一个
            getContentLayout()?.setPadding(middleArc, sideArc, sideArc, bottomMargin)
        } else {
            getContentLayout()?.setPadding(middleArc, sideArc, middleArc, bottomMargin)
        }
    }
}
