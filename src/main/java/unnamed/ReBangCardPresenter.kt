/*
 * Handles a click on a ReBang card. When the card has an action, its actionParams JSON and the
 * action go to a TemplateProcessor. Otherwise, when it has a docid, a hot-ranking web page opens
 * for that docid and the clicked number. Every non-null card then saves the number in UserConfig
 * and reports the click and its position.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.wellatro.news.CommonBusinessModule
import com.wellatro.news.preference.UserConfig
import com.wellatro.news.ui.content.HipuWebViewActivity
import com.wellatro.news.ui.newslist.data.ReBangCard
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateProcessor
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter
import com.wellatro.news.util.LogUtils
import org.json.JSONException
import org.json.JSONObject

class ReBangCardPresenter<Card : ReBangCard?> : NewsCardClickHandler<Card> {
    fun onCardClick(card: Card, number: Int) {
        if (card == null) {
            return
        }

        // The action takes priority over docid. When both are empty, no page opens, but the number
        // is still saved and both reports still run.
        if (!TextUtils.isEmpty((card as ReBangCard).action)) {
            try {
                // If actionParams is not valid JSON, the stack trace is logged. The code does not
                // fall back to the doc page, and the steps after the if still run.
                val card2 = JSONObject(card.actionParams)
                TemplateProcessor()
                    .actionProcessor(card.action)
                    .dataParser(card as Card, card2)
                    .updateContext(context)
                    .updateRefreshData(refreshData)
                    .processAction()
            } catch (e: JSONException) {
                LogUtils.printStackTrace(e)
            }
        } else if (!TextUtils.isEmpty(card.docid)) {
            var url = if (CommonBusinessModule.getInstance().isDebugServer) {
                "http://test.web.example:7066/app/hot-ranking?docid=" + card.docid + "&number=" + number
            } else {
                "https://web.example/app/hot-ranking?docid=" + card.docid + "&number=" + number
            }
            HipuWebViewActivity.launch(
                HipuWebViewActivity.IntentBuilder(context)
                    .card(card)
                    .toolbarType("image")
                    .setUrl(url)
                    .title("")
            )
        }

        UserConfig.getInstance().setReBangItemNumber(number)

        reportCardClick(card)
        reportCardPosition(card, TYPE_CARD_REBANG)
    }

    constructor() {}

    constructor(rf: INewsAdapter?, context: Context?, data: RefreshData?) : super(rf, context, data) {}

    companion object {
        /**
         * Card type value that reportCardPosition receives for every ReBang click.
         */
        const val TYPE_CARD_REBANG = 55
    }
}
