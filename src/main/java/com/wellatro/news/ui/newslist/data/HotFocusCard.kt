/*
 * Builds a hot-event focus card from JSON. The doc_infos array under hot_event_focus_list is
 * parsed into child cards. Only news, video_live, zhibo_video and hotevent cards are kept, and
 * each one gets this card as its parent.
 */
package com.wellatro.news.ui.newslist.data

import com.wellatro.news.data.card.Card
import com.wellatro.news.data.card.ComplexListCard
import com.wellatro.yd_annotations.card.CreateByFactory
import java.io.Serializable
import org.json.JSONObject

@CreateByFactory(contentType = ["hotevent"], createBy = "CardFactoryForHotEvent")
class HotFocusCard : ComplexListCard<Card>(), Serializable {

    companion object {
        @JvmStatic
        fun fromJSON(json: JSONObject?): HotFocusCard? {
            json ?: return null
            val sc = HotFocusCard()
            val focusListJsonObject = json.optJSONObject("hot_event_focus_list")
            sc.contentArray = focusListJsonObject?.optJSONArray("doc_infos")
            // The list must exist before parseContentCards runs, since parseContentCard appends to
            // it.
            sc.contentList = ArrayList()
            sc.playMode = json.optString("focus_video_play_mode")
            sc.url = json.optString("url")
            ComplexListCard.fromJSON(sc, json)
            sc.parseContentCards()
            // A card with no kept item yields null rather than an empty card. That happens when
            // doc_infos is missing or holds only other types.
            return if (sc.contentList.size == 0) null else sc
        }
    }

    var playMode: String? = null

    override fun createFrom(json: JSONObject): Card? {
        return fromJSON(json)
    }

    override fun parseContentCard(card: Card?, pos: Int) {
        if (isSupportCard(card)) {
            card?.parentCard = this
            contentList.add(card)
        }
    }

    fun setParentCard() {
        // Sets the parent link on every child again. Cards kept during parsing already got it in
        // parseContentCard.
        contentList.forEach { it.parentCard = this }
    }

    private fun isSupportCard(card: Card?): Boolean {
        return card!!.cTypeIs("news", "video_live", "zhibo_video", "hotevent")
    }

    override fun canScroll(): Boolean {
        return true
    }

    override fun canShowCard(): Boolean {
        return true
    }
}
