/*
 * Picks the maximum text line count for a Jike card from its fold value.
 */
package com.wellatro.news.ui.newslist.cardWidgets.jike.builder

import com.wellatro.news.ui.newslist.data.JikeCard

class JikeContentBuilder {
    companion object {
        fun getContentMaxLine(card: JikeCard?): Int {
            card?.fold?.let {
                if (it == 1) {
                    val jikeImgItemInfos = card?.jikeImgItemInfos
                    // Fold 1 gives 5 lines only when the image list is present and empty; a null
                    // list gives 2. Fold 2 gives 5, and any other or null fold gives no limit.
                    val isVideoType = card != null && jikeImgItemInfos?.size == 0

                    return if (isVideoType) {
                        5
                    } else {
                        2
                    }
                }
                if (it == 2) {
                    return 5
                }
            }
            return Int.MAX_VALUE
        }
    }
}
