/*
 * Builds a major-hot-spot card from JSON. Base fields come from Card.fromJson and the text comes
 * from cardExtend.content. The items array is parsed into at most three child cards.
 */
package com.wellatro.news.ui.newslist.data

import com.wellatro.news.data.card.Card
import com.wellatro.news.data.card.ComplexListCard
import com.wellatro.yd_annotations.card.CreateByFactory
import org.json.JSONObject

@CreateByFactory(contentType = ["major_hot_spot"], createBy = "CardFactoryForThemeNews")
class MajorHotSpotCard : ComplexListCard<Card>() {

    var majorHotSpotCardContent: String = ""

    var action: String = ""

    var actionParams: String = ""

    var canShow: Boolean = true

    /**
     * Returns a new instance and leaves this one unchanged, so callers must use the returned card.
     */
    fun fromJSON(jsonObj: JSONObject?): MajorHotSpotCard? {
        if (jsonObj == null) {
            return null
        }
        return MajorHotSpotCard().apply {
            Card.fromJson(this, jsonObj)
            // A missing "cardExtend" object leaves the content empty.
            val extend: JSONObject? = jsonObj.optJSONObject("cardExtend")
            majorHotSpotCardContent = extend?.optString("content") ?: ""
            // The list is reset before parsing, so the three-item limit in parseContentCard counts
            // from zero.
            contentList = ArrayList()
            contentArray = jsonObj.optJSONArray("items")
            parseContentCards()
        }
    }

    override fun parseContentCard(card: Card?, pos: Int) {
        // keeps at most three items
        if (card != null && contentList.size < 3) {
            contentList.add(card)
        }
        canShow = null == contentList || contentList.isEmpty()
    }

    override fun canShowCard(): Boolean {
        return true
    }

}
