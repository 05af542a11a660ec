/*
 * Declares two Retrofit GET calls to the same notice endpoint, each emitting the raw JSON body
 * through an RxJava Observable; they differ only in the query parameters sent.
 */
package com.wellatro.news.ui.message.presentation.ui.insight

import io.reactivex.Observable
import org.json.JSONObject
import retrofit2.http.GET
import retrofit2.http.Query

interface InsightMessageApi {
    @GET("message/get-notice")
    fun getInsightMessage(
        @Query("insight_notice_last_time") lastTime: Long,
        @Query("launch") launchedCount: Int
    ): Observable<JSONObject>

    @GET("message/get-notice")
    fun getInsightPopMessage(
        @Query("types") type: String,
        @Query("insight_popup_last_time") lastTime: Long
    ): Observable<JSONObject>
}
