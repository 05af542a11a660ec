/*
 * Declares two Retrofit calls returning Observables of JSONObject: a POST of a JSON body, and a
 * GET fixed to page 1 with 10 rows.
 */
package com.wellatro.apidatasource.api.olympic;

import io.reactivex.Observable;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Client requests for Olympics related
 */
public interface OlympicApi {

    @POST("olympic/match-order")
    Observable<JSONObject> matchLiveOrder(@Body JSONObject param);

    @GET("olympic/w-medal-list" + "?page=1&page_size=10")
    Observable<JSONObject> getWTop10Table();
}
