/*
 * Process-wide holder for one JikeCard, which DNRListActivity sets and clears.
 */
package com.wellatro.news.ui.newslist.newstructure.duanneirongList

import com.wellatro.news.ui.newslist.data.JikeCard

object DNRFirstCardBridget {
    var card: JikeCard? = null
}
