/*
 * Opens a hot-list item from its card. A card with an action runs through the template processor,
 * and otherwise a card with a document id opens the hot-ranking web page for the tapped position.
 * After either path, the position is saved in user config and the open is reported twice, once
 * through reportOpenDoc and once through the online report with code 55. A null card returns
 * before any of this, reports included.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper

import android.content.Context
import android.text.TextUtils
import com.wellatro.news.CommonBusinessModule
import com.wellatro.news.preference.UserConfig
import com.wellatro.news.ui.content.HipuWebViewActivity
import com.wellatro.news.ui.newslist.data.ReBangCard
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateProcessor
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData
import com.wellatro.news.util.LogUtils
import org.json.JSONException
import org.json.JSONObject

class ReBangCardViewHelper<Card : ReBangCard> : NewsBaseCardViewHelper<Card> {

    constructor()

    constructor(adapter: INewsAdapter?,
                context: Context?,
                refreshData: RefreshData?)
            : super(adapter, context, refreshData)

    fun openItem(card: Card?, adapterPosition: Int) {
        if (card == null) {
            return
        }
        if (!TextUtils.isEmpty(card.action)) {
            try {
                // Invalid JSON only logs. Saving the position and both reports still follow.
                val params = JSONObject(card.actionParams)
                TemplateProcessor()
                        .actionProcessor(card.action)
                        .dataParser(card, params)
                        .updateContext(context)
                        .updateRefreshData(refreshData)
                        .processAction()
            } catch (e: JSONException) {
                LogUtils.printStackTrace(e)
            }
        } else if (!TextUtils.isEmpty(card.docid)) {
            // This URL carries no action_src. For example, docid x at position 3 ends in
            // ?docid=x&number=3.
            val url = if (CommonBusinessModule.getInstance().isDebugServer)
                "http://debug.news.example:7066/app/hot-ranking?docid=" + card.docid + "&number=" + adapterPosition
            else
                "https://web.news.example/app/hot-ranking?docid=" + card.docid +
                        "&number=" + adapterPosition
            val intent = HipuWebViewActivity.IntentBuilder(context).card(card)
                    .toolbarType("image")
                    .url(url).title("")
            HipuWebViewActivity.launch(intent)
        }

        // The position is stored even when neither branch ran, as with an empty action and an
        // empty docid.
        UserConfig.getInstance().setReBangItemNumber(adapterPosition)

        reportOpenDoc(card)

        reportOnlineOpenDoc(card, 55)

    }

    companion object
}
