/*
 * Styles each insight card by its place in the row, giving the first, last and middle cards
 * different background attributes. With a count of 1, position 0 takes the first-card style, not
 * the last.
 */
package unnamed

import android.view.View

/**
 * 使用背景实现
 */
class InsightBackgroundViewHolder(itemView: View, clickListener: InsightCardHelper?)
    : InsightCardViewHolder(itemView, clickListener) {
    override fun applyPositionStyle(position: Int, count: Int) {
        super.applyPositionStyle(position, count)
        if (position == 0) {
            // 第一个
            getContentLayout()?.setBackgroundAttr(2130969508)
        } else if (position == count - 1) {
            // 最后一个
            getContentLayout()?.setBackgroundAttr(2130969510)
        } else {
            getContentLayout()?.setBackgroundAttr(2130969509)
        }
    }
}
