/*
 * A process-wide holder for one WinterOlympicBackgroundCard. get and set synchronize on the
 * companion, so readers see the latest card, and getCard returns null until setCard runs.
 */
package unnamed

import com.wellatro.news.ui.newslist.data.WinterOlympicBackgroundCard

class WinterOlympicCardHolder {

    companion object {
        private var cachedCard: WinterOlympicBackgroundCard? = null

        @JvmStatic
        @Synchronized
        fun getCard(): WinterOlympicBackgroundCard? {
            return cachedCard
        }

        @JvmStatic
        @Synchronized
        fun setCard(card: WinterOlympicBackgroundCard) {
            cachedCard = card
        }
    }
}
