/*
 * Holds one process-wide JikeCard reference, null until some code assigns it.
 */
package unnamed

import com.wellatro.news.ui.newslist.data.JikeCard

object CurrentCardHolder {
    var currentCard: JikeCard? = null
}
