/*
 * Handles a tap on one entry of the hot-ranking module. An entry with an action runs through the
 * template processor. An entry without an action but with a document id opens the ranking web page
 * at the tapped position. The processor is set up in order with the action name, the parsed data,
 * the context and the refresh data before processAction runs. The click is reported with code 55
 * on every call, even when neither branch opens anything.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper

import android.content.Context
import android.text.TextUtils
import com.wellatro.news.CommonBusinessModule
import com.wellatro.news.report.card.CardClickReporter
import com.wellatro.news.ui.content.HipuWebViewActivity
import com.wellatro.news.ui.newslist.data.HotNewReBangCard
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateProcessor
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData
import com.wellatro.news.util.LogUtils
import org.json.JSONException
import org.json.JSONObject

class HotNewReBangCardViewHelper<Card : HotNewReBangCard> : NewsBaseCardViewHelper<Card> {

    constructor()

    constructor(adapter: INewsAdapter?,
                context: Context?,
                refreshData: RefreshData?)
            : super(adapter, context, refreshData)

    fun openItem(card: HotNewReBangCard.HotNewModule, adapterPosition: Int) {
        if (!TextUtils.isEmpty(card.action)) {
            try {
                // The params are parsed before the processor is built. Invalid JSON only logs and
                // skips the action, but the click report below still runs.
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
            // The adapter position becomes number and action_src is fixed at 4. For example, docid
            // abc at position 2 ends in ?docid=abc&number=2&action_src=4.
            val url = if (CommonBusinessModule.getInstance().isDebugServer)
                "http://debug.news.example:7066/app/hot-ranking?docid=" + card.docid + "&number=" + adapterPosition + "&action_src=" + 4
            else
                "https://web.news.example/app/hot-ranking?docid=" + card.docid + "&number=" + adapterPosition + "&action_src=" + 4

            // The builder is also given actionSrc(4), the same value as action_src in the URL.
            val intent = HipuWebViewActivity.IntentBuilder(context).card(card).actionSrc(4)
                    .toolbarType("image")
                    .url(url).title("")
            HipuWebViewActivity.launch(intent)
        }

        CardClickReporter.getInstance().reportClickEventKt(refreshData.uniqueId, card, 55)

    }

    companion object
}
