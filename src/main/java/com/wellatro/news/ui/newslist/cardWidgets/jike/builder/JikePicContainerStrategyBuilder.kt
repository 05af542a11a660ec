/*
 * Chooses the picture-container strategy for a Jike card from its fold value, each time wrapping a
 * new JikeSingleImageWithRectangleStrategy.
 */
package com.wellatro.news.ui.newslist.cardWidgets.jike.builder

import com.wellatro.news.ui.newslist.cardWidgets.jike.strategy.image.IJikePictureContainerShowStrategy
import com.wellatro.news.ui.newslist.cardWidgets.jike.strategy.image.JikePictureContainerShowPartImageStrategy
import com.wellatro.news.ui.newslist.cardWidgets.jike.strategy.image.JikeSingleImageWithRectangleStrategy
import com.wellatro.news.ui.newslist.data.JikeCard

class JikePicContainerStrategyBuilder {
    companion object {
        /**
         * Only fold 1 passes 3 as the second argument. Fold 2, any other value and a null card or
         * fold all build the same strategy with 9, so the fold-2 branch gives the same result as
         * the default.
         */
        fun getPicContainerStrategy(card: JikeCard?): IJikePictureContainerShowStrategy {
            card?.fold?.let {
                if (it == 1) {
                    return JikePictureContainerShowPartImageStrategy(
                        JikeSingleImageWithRectangleStrategy(),
                        3
                    )
                }
                if (it == 2) {
                    return JikePictureContainerShowPartImageStrategy(
                        JikeSingleImageWithRectangleStrategy(),
                        9
                    )
                }
            }
            return JikePictureContainerShowPartImageStrategy(
                JikeSingleImageWithRectangleStrategy(),
                9
            )
        }
    }
}
