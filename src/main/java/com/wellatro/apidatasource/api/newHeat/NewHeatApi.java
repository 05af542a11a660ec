/*
 * Declares a Retrofit GET for the hotspot-paper news list returning an RxJava Observable of
 * JSONObject; the map's entries become query parameters and each varargs value adds a fields[]
 * parameter.
 */
package com.wellatro.apidatasource.api.newHeat;

import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface NewHeatApi {

    /**
     * GET /channel/news-list-for-hotspot-paper
     */
    @GET(value = "channel/news-list-for-hotspot-paper")
    Observable<JSONObject> getNewsData(@Header("UseHttps") boolean useHttps,
                                       @QueryMap Map<String, String> query,
                                       @Query("fields[]") String... fields);

}
