/*
 * Sends the chosen interests to the task-interest-push endpoint. transformRequest builds the
 * Retrofit API and turns the raw JSON into an ExcitationResponse. pushInterestTask puts the given
 * string under content_interest, composes the ApiDispatcher transformer and subscribes the
 * caller's listener.
 */
package com.wellatro.news.excitationv2

import com.wellatro.network.ApiDispatcher
import com.wellatro.network.ApiGenerator
import com.wellatro.network.QueryMap
import com.wellatro.network.listener.ApiListenerWrapper
import io.reactivex.Observable

object ExcitationNetworkManage {

    private fun transformRequest(map: QueryMap): Observable<ExcitationResponse> {
        return ApiGenerator.createApi(ExcitationApi::class.java)
            .pushInterestTask(map)
            .map { jsonObject -> ExcitationResponse().fromJson(jsonObject) }
    }

    fun pushInterestTask(customContent: String, apiListener: ApiListenerWrapper<ExcitationResponse>) {
        val map = QueryMap.newInstance()
        map.putSafety("content_interest", customContent)
        transformRequest(map)
            .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(null))
            .subscribe(apiListener)
    }
}
