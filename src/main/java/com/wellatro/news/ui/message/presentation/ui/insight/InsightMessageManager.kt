/*
 * Fetches the latest insight notice from the server and caches it in a process-wide singleton for
 * other code to read. Each getMessage call raises a request counter and sends it along with the
 * last stored show time. The result's insight_update object is then parsed with Gson on an IO
 * thread. Only a response with a non-empty title replaces the cached one and advances the stored
 * last time, so the next request carries the newest time seen.
 */
package com.wellatro.news.ui.message.presentation.ui.insight

import android.annotation.SuppressLint
import android.text.TextUtils
import com.google.gson.Gson
import com.wellatro.network.ApiGenerator
import com.wellatro.news.util.PopupTipsManager
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

object InsightMessageManager {
    @JvmField
    var response: InsightMessageResponse? = null

    @JvmField
    var currentRequestTime = 0

    /**
     * True only when the parsed object exists and its title is non-null and non-empty; a notice
     * without a title is never cached.
     */
    fun validResponse(response: InsightMessageResponse?): Boolean {
        return response != null && !TextUtils.isEmpty(response.themeTitle)
    }

    @SuppressLint("CheckResult")
    fun getMessage() {
        // number of requests so far, sent to the server as "launch"
        if (currentRequestTime < Int.MAX_VALUE) {
            // Stopping at Int.MAX_VALUE keeps the counter from wrapping to a negative launch
            // value.
            currentRequestTime++
        }
        // Both subscribe and observe run on the IO scheduler, so the callback and the write to
        // response happen off the main thread.
        ApiGenerator.createApi(InsightMessageApi::class.java)
            .getInsightMessage(
                PopupTipsManager.getInstance().insightMessageLastTime,
                currentRequestTime
            )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe { obj: JSONObject? ->
                if (obj != null && obj.getString("status") == "success" && obj.getInt("code") == 0) {
                    // A missing result or insight_update object ends the callback without touching
                    // the cache.
                    val result = obj.optJSONObject("result")
                    if (result != null) {
                        val jsonObject = result.optJSONObject("insight_update")
                        if (jsonObject != null) {
                            val response: InsightMessageResponse? = Gson().fromJson(
                                jsonObject.toString(),
                                InsightMessageResponse::class.java
                            )
                            if (validResponse(
                                    response
                                )
                            ) {
                                this@InsightMessageManager.response = response
                                // A valid response with no showTime is still cached, but the
                                // callback returns before the stored time is updated.
                                PopupTipsManager.getInstance().insightMessageLastTime = response?.showTime?.toLong() ?: return@subscribe
                            }
                        }
                    }
                }
            }
    }
}
