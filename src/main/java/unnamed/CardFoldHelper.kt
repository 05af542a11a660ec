/*
 * Maps a card's fold value to a column span.
 */
package unnamed

import com.wellatro.news.ui.newslist.data.JikeCard

class CardFoldHelper {
    companion object {
        fun resolveColumnSpan(card: JikeCard?): Int =
            when (card?.fold) {
                1 -> {
                    // Only an empty, non-null image list gives 5; a null list gives 2.
                    if (card != null && card.jikeImgItemInfos?.size == 0) {
                        5
                    } else {
                        2
                    }
                }
                2 -> 5
                else -> Int.MAX_VALUE
            }
    }

}
