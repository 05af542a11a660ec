/*
 * Retrofit endpoint that POSTs a JSON body to the play-url path and emits the parsed result as an
 * Observable.
 */
package com.wellatro.news.ui.content.paikePreview.getTempPlayUrl.api;

import io.reactivex.Observable;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PreVideoTempUrlApi {
    @POST("boiling/get-play-url")
    Observable<PreVideoTempUrlResult> getPlayVideoTempUrl(@Body JSONObject body);
}
