/*
 * Handles a tap on one entry of a hot-ranking card. An entry with an action goes through the
 * template action pipeline with its JSON parameters. Otherwise, an entry with a doc id opens an
 * in-app web page built from that id and its position.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.wellatro.news.CommonBusinessModule
import com.wellatro.news.report.card.CardClickReporter
import com.wellatro.news.ui.content.HipuWebViewActivity
import com.wellatro.news.ui.newslist.data.HotNewReBangCard
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateProcessor
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter
import com.wellatro.news.util.LogUtils
import org.json.JSONException
import org.json.JSONObject

class HotRankingCardPresenter<Card : HotNewReBangCard?> : NewsCardClickHandler<Card> {

	constructor() : super()
	constructor(rf: INewsAdapter?, context: Context?, data: RefreshData?) : super(rf, context, data)

	/**
	 * The click report at the end runs whether or not either branch fired. An entry with neither
	 * an action nor a doc id is therefore still reported, with code 55.
	 */
	fun handleCardClick(card: HotNewReBangCard.HotNewModule, position: Int) {
		if (!TextUtils.isEmpty(card.action)) {
			try {
				// If actionParams is not valid JSON, the JSONException is caught and logged and no
				// action runs, but the click is still reported.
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
			// The debug-server flag on the shared business module selects the staging prefix
			// instead of the production one.
			val prefix = if (CommonBusinessModule.getInstance().isDebugServer) {
				"http://staging.news.example:7066/app/hot-ranking?docid="
			} else {
				"https://www.news.example/app/hot-ranking?docid="
			}
			// Example: docid "abc" at position 3 gives the prefix plus
			// "abc&number=3&action_src=4". The position is appended as given, with no offset.
			val url = prefix + card.docid.toString() + "&number=" + position.toString() + "&action_src=4"
			HipuWebViewActivity.launch(
				HipuWebViewActivity.IntentBuilder(context)
					.card(card)
					.actionSrc(4)
					.toolbarType("image")
					.setUrl(url)
					.title(""))
		}
		CardClickReporter.getInstance().reportClickEventKt(refreshData.uniqueId, card, 55)
	}

	companion object
}
