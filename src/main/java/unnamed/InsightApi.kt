/*
 * Declares three Retrofit endpoints that return RxJava Observables of raw JSONObject: a status
 * query built from a query map, a form-encoded subscribe post, and a report fetch with no
 * parameters.
 */
package unnamed

import io.reactivex.Observable
import org.json.JSONObject
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface InsightApi {

    @GET("insight/subscribe-status")
    fun fetchSubscribeStatus(@retrofit2.http.QueryMap map: Map<String, Any>): Observable<JSONObject>


    @FormUrlEncoded
    @POST("insight/subscribe")
    fun subscribe(@FieldMap map: Map<String, Any>): Observable<JSONObject>

    @GET("insight/browse-record-report")
    fun fetchBrowseRecordReport(): Observable<JSONObject>
}
