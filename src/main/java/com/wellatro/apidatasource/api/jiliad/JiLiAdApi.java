/*
 * Retrofit interface for ad endpoints: two POSTs send a query map plus a JSON body, and one GET
 * sends only a query map. All three return the raw response as a JSONObject for callers to parse.
 */
package com.wellatro.apidatasource.api.jiliad;

import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface JiLiAdApi {

    /**
     * encoded = true tells Retrofit the map values are already URL-encoded, so callers must escape
     * them themselves.
     */
    @POST("activity/task-center-ad")
    Observable<JSONObject> getJiLiAd(@QueryMap(encoded = true) Map<String, String> options, @Body JSONObject adRequestBody);

    @POST("activity/task-center-ad-point")
    Observable<JSONObject> reportJiLiAdPoint(@QueryMap(encoded = true) Map<String, String> options, @Body JSONObject reportAdRequestBody);

    @GET("activity/task-center-ad-click")
    Observable<JSONObject> reportH5JiLiAdClick(@QueryMap(encoded = true) Map<String, String> map);

}
