/*
 * Declares a Retrofit GET call that returns an RxJava Observable of the overseas result.
 */
package unnamed

import com.wellatro.news.ui.content.paikePreview.getTempPlayUrl.api.GetOverSeasInfoNetRequest.OverSeasResult

import io.reactivex.Observable

import retrofit2.http.GET

interface OverSeasApi {

    @GET("/Website/debug/get-kss-overseas")
    fun getOverSeas(): Observable<OverSeasResult>

}
