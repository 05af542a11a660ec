/*
 * Fetches the launch insight notice off the main thread and caches the last valid one. fetchUpdate
 * sends a growing request count along with the stored last show time. handleUpdate digs
 * result.insight_update out of a successful reply and parses it with Gson. If the theme title is
 * non-empty, it keeps the response and saves its showTime, which the next request sends back.
 */
package unnamed

import android.annotation.SuppressLint
import android.text.TextUtils

import com.google.gson.Gson
import com.wellatro.news.ui.message.presentation.ui.insight.InsightMessageResponse
import com.wellatro.news.util.PopupTipsManager

import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

/**
 * 请求并缓存 insight 更新通知
 */
object InsightUpdateManager {
    var requestCount = 0
    var response: InsightMessageResponse? = null

    @SuppressLint("CheckResult")
    fun fetchUpdate() {
        // Stops at Int.MAX_VALUE so the count cannot wrap negative; the first call sends 1.
        if (requestCount < Int.MAX_VALUE) {
            requestCount++
        }
        val noticeApi = ServiceCache.getService(NoticeApi::class.java)
        val lastShowTime = PopupTipsManager.getInstance().insightMessageLastTime.toLong()
        noticeApi.getLaunchNotice(lastShowTime, requestCount)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe { jsonObject -> handleUpdate(jsonObject) }
    }

    @JvmStatic
    fun handleUpdate(jsonObject: JSONObject?) {
        // A null level or a non-zero code leaves the cached response and the last time unchanged.
        if (jsonObject != null && jsonObject.getString("status") == "success") {
            if (jsonObject.getInt("code") == 0) {
                val result = jsonObject.optJSONObject("result")
                if (result != null) {
                    val updateObject = result.optJSONObject("insight_update")
                    if (updateObject != null) {
                        val response = Gson().fromJson(updateObject.toString(), InsightMessageResponse::class.java)
                        if (isValidResponse(response)) {
                            this.response = response
                            // A null showTime keeps the old last time.
                            val time = response?.showTime
                            time?.also {
                                PopupTipsManager.getInstance().setInsightMessageLastTime(it.toLong())
                            }
                        }
                    }
                }
            }
        }
    }

    fun isValidResponse(response: InsightMessageResponse?): Boolean {
        return !(response == null || TextUtils.isEmpty(response.themeTitle))
    }
}
