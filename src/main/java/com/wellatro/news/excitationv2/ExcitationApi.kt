/*
 * Declares two GET endpoints that send a map as query parameters; one returns raw JSON and the
 * other a typed TaskReadResponse.
 */
package com.wellatro.news.excitationv2

import com.wellatro.news.excitationv2.response.TaskReadResponse
import io.reactivex.Observable
import org.json.JSONObject
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface ExcitationApi {

    @GET("activity/task-interest-push")
    fun pushInterestTask(@QueryMap() map: Map<String, String>): Observable<JSONObject>

    @GET("activity/task-read")
    fun readTask(@QueryMap() map: Map<String, String>): Observable<TaskReadResponse>

}
