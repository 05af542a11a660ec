/*
 * Styles the card container by row position: the first row gets top-rounded corners, the last row
 * gets bottom-rounded corners, and every other row gets the default radius.
 */
package com.wellatro.news.ui.newslist.cardWidgets.Insight.child

import android.view.View

import com.wellatro.news.R
import com.wellatro.news.ui.newslist.newstructure.card.helper.insight.InsightViewHelper

class Insight1016SmallItemViewHolder(itemView: View, actionHelper: InsightViewHelper?) :
    Insight1016ItemViewHolder(itemView, actionHelper) {

    override fun changeStatus(posInParent: Int, size: Int) {
        super.changeStatus(posInParent, size)
        // When size is 1, position 0 matches this branch first, so a single item gets only the
        // top-rounded background.
        if (posInParent == 0) {
            cardContainer?.setBackgroundAttr(R.attr.largeImageCardBackgroundWithTopRadius)
        } else if (posInParent == size - 1) {
            cardContainer?.setBackgroundAttr(R.attr.largeImageCardBackgroundWithBottomRadius)
        } else {
            cardContainer?.setBackgroundAttr(R.attr.largeImageCardBackgroundWithDefaultRadius)
        }
    }
}
