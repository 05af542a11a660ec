/*
 * Adjusts the padding of each child card so it depends on the card's place in its row, after the
 * parent class has applied its own status changes.
 */
package com.wellatro.news.ui.newslist.cardWidgets.Insight.child

import com.jalrelia.wellatro.R

import android.view.View
import android.view.ViewGroup

import com.wellatro.news.ui.newslist.newstructure.card.helper.insight.InsightViewHelper
import com.wellatro.news.util.DensityUtil

class Insight1017SmallItemViewHolder(
        itemView: View,
        actionHelper: InsightViewHelper?) : Insight1016ItemViewHolder(itemView, actionHelper) {

    override fun changeStatus(posInParent: Int, size: Int) {
        super.changeStatus(posInParent, size)
        val mar2dp = DensityUtil.dp2pxUsingDimenId(R.dimen.func_margin_left)
        val mar6dp = DensityUtil.dp2pxUsingDimenId(R.dimen.func_margin_top_and_botton)
        val mar1dp = DensityUtil.dp2pxUsingDimenId(R.dimen.func_margin_2dp)
        // The first item gets the narrow side padding on its left, the last item gets it on its
        // right, and middle items get the wide padding on both sides; top and bottom never change.
        // With size 1, position 0 matches the first branch.
        if (posInParent == 0) {
            cardContainer?.setPadding(mar2dp, mar2dp, mar6dp, mar1dp)
        } else if (posInParent == size - 1) {
            cardContainer?.setPadding(mar6dp, mar2dp, mar2dp, mar1dp)
        } else {
            cardContainer?.setPadding(mar6dp, mar2dp, mar6dp, mar1dp)
        }
    }


}
