/*
 * Retrofit GET calls for two user-generated-content endpoints, each emitting the raw response body
 * as a JSONObject.
 */
package com.wellatro.apidatasource.api.ugc;

import io.reactivex.Observable;

import org.json.JSONObject;

import retrofit2.http.GET;

public interface UgcApi {
    @GET("ugc/is-original-media")
    Observable<JSONObject> isOriginalAccount();

    @GET("ugc/prize_activity")
    Observable<JSONObject> prizeActivity();
}
