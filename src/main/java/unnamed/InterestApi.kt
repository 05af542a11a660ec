/*
 * Sends a custom interest string as content_interest through TaskApi.fetchInterestPush. It maps
 * the JSON reply to an InsightResponse and delivers it on the main thread, with default retry, to
 * the given listener.
 */
package unnamed

import com.wellatro.network.ApiDispatcher
import com.wellatro.network.ApiGenerator
import com.wellatro.network.QueryMap
import com.wellatro.network.listener.ApiListenerWrapper
import io.reactivex.Observable
import org.json.JSONObject

/**
 * 兴趣相关接口。
 */
object InterestApi {

    fun requestContentInterest(customContent: String, apiListener: ApiListenerWrapper<InsightResponse?>) {
        val queryMap: QueryMap = QueryMap.newInstance()
        queryMap.putSafety("content_interest", customContent)
        createInterestObservable(queryMap).compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(null)).subscribe(apiListener)
    }

    fun createInterestObservable(map: QueryMap): Observable<InsightResponse?> {
        return ApiGenerator.createApi(TaskApi::class.java).fetchInterestPush(map).map { jsonObject -> parseResponse(jsonObject) }
    }

    /**
     * The object passed here is never null, so fromJson always returns a new response.
     */
    private fun parseResponse(it: JSONObject) = InsightResponse().fromJson(it)
}
