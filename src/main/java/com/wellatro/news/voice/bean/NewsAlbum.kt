/*
 * Data model for a news audio album: the album carries an albumMid, each track (NewsMusic) adds a
 * Card, source type, summary and AI prompts, and each artist adds a birthday.
 */
package com.wellatro.news.voice.bean

import com.wellatro.news.data.card.Card
import com.wellatro.player.bean.base.BaseAlbumItem
import com.wellatro.player.bean.base.BaseArtistItem
import com.wellatro.player.bean.base.BaseMusicItem

class NewsAlbum : BaseAlbumItem<NewsAlbum.NewsMusic, NewsAlbum.NewsArtist>() {

    var albumMid: String? = null

    class NewsMusic : BaseMusicItem<NewsAlbum.NewsArtist>() {
        var card: Card? = null
        var sourceType = 0
        var summary = ""
        /**
         * Starts as an empty mutable list, so readers see an empty list rather than null until
         * another list is assigned.
         */
        var aiRecommendPrompts: List<AiRecommendPrompt> = mutableListOf()
    }

    class NewsArtist : BaseArtistItem() {
        var birthday: String? = null
    }
}
