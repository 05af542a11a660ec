/*
 * Chooses the picture-container strategy for a card from its fold value; every branch wraps a
 * single-image rectangle strategy and differs only in the second constructor argument.
 */
package unnamed

import com.wellatro.news.ui.newslist.cardWidgets.jike.strategy.image.IJikePictureContainerShowStrategy
import com.wellatro.news.ui.newslist.cardWidgets.jike.strategy.image.JikePictureContainerShowPartImageStrategy
import com.wellatro.news.ui.newslist.cardWidgets.jike.strategy.image.JikeSingleImageWithRectangleStrategy
import com.wellatro.news.ui.newslist.data.JikeCard

class CardStyleFactory {
    companion object {
        fun createCardStyle(card: JikeCard?): IJikePictureContainerShowStrategy =
            when (card?.fold) {
                // Fold 1 passes 3; fold 2, any other value and a null card pass 9.
                1 ->  JikePictureContainerShowPartImageStrategy(JikeSingleImageWithRectangleStrategy(), 3)
                2 ->  JikePictureContainerShowPartImageStrategy(JikeSingleImageWithRectangleStrategy(), 9)
                else -> JikePictureContainerShowPartImageStrategy(JikeSingleImageWithRectangleStrategy(), 9)
            }
    }
}
