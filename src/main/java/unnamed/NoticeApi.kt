/*
 * Declares two Retrofit GETs on the same notice endpoint that differ only in their query
 * parameters; each emits the raw reply as a JSONObject.
 */
package unnamed

import io.reactivex.Observable

import org.json.JSONObject

import retrofit2.http.GET
import retrofit2.http.Query

interface NoticeApi {
    @GET("message/get-notice")
    fun getPopupNotice(
            @Query("types") types: String,
            @Query("insight_popup_last_time") insightPopupLastTime: Long,
    ): Observable<JSONObject>

    @GET("message/get-notice")
    fun getLaunchNotice(
        @Query("insight_notice_last_time") insightNoticeLastTime: Long,
        @Query("launch") launch: Int,
    ): Observable<JSONObject>
}
