package unnamed

import com.wellatro.news.ui.newslist.data.JikeCard

class CardStyleFactory {
    companion object {
        /**
         * Fold 1 gets 3. Fold 2 and any other or null card get 9.
         */
        fun createCardStyle(card: JikeCard?): JikePicBinder =
            when (card?.fold) {
                1 ->  FixedCardStyle(ImageRatioResolver(), 3)
                2 ->  FixedCardStyle(ImageRatioResolver(), 9)
                else -> FixedCardStyle(ImageRatioResolver(), 9)
            }
    }
}
