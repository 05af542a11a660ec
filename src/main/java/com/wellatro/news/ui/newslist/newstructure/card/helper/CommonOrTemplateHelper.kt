/*
 * Routes a card click either to the ordinary document opener or to a template action processor,
 * depending on whether the card carries an action. The no-action case goes to the lazily built
 * plain helper. The action case parses the action parameters as JSON, gives a fresh template
 * processor the context, runs the action and then reports the click against the current refresh's
 * unique id.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper

import android.content.Context
import android.text.TextUtils
import com.wellatro.news.data.card.Card
import com.wellatro.news.report.card.CardClickReporter
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData
import com.wellatro.news.ui.newslist.data.MajorHotSpotCard
import com.wellatro.news.ui.newslist.data.template.BaseTemplate
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateHelper
import com.wellatro.news.util.LogUtils
import org.json.JSONException
import org.json.JSONObject

class CommonOrTemplateHelper : NewsBaseCardViewHelper<MajorHotSpotCard>() {
    val normalHelper: NewsBaseCardViewHelper<Card> by lazy { NewsBaseCardViewHelper<Card>() }

    fun generalAction(context: Context?, card: Card) {
        // An empty action falls back to opening the document, while a card with an action but
        // empty params matches neither branch and nothing happens.
        if (TextUtils.isEmpty(card.action)) {
            normalHelper.openDoc(card)
        } else if (!TextUtils.isEmpty(card.action) && !TextUtils.isEmpty(card.actionParams)) {
            try {
                val params = JSONObject(card.actionParams)
                val processor = TemplateHelper<BaseTemplate>()
                processor.updateRelatedData(ActionHelperRelatedData(null, context))
                processor.processAction(null, card.action, params)
                CardClickReporter
                    .getInstance()
                    .reportClickEvent(refreshData.uniqueId, card)
            } catch (e: JSONException) {
                // Malformed params are only logged, and because the report sits inside the try,
                // the click is then not reported either.
                LogUtils.printStackTrace(e)
            }
        }
    }
}
