package com.wellatro.apidatasource.api;

import org.json.JSONObject;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Requests to any url. The third-party forms carry the ThirdParty header, so the app's own
 * interceptors leave them unchanged.
 */
public interface GeneralApi {

    @GET
    Observable<JSONObject> getRequest(@Url String url, @HeaderMap Map<String, String> headers,
                                      @QueryMap Map<String, String> query);

    @GET
    @Headers("ThirdParty: 1")
    Observable<JSONObject> thirdPartyGetRequest(@Url String url, @HeaderMap Map<String, String> headers,
                                                @QueryMap Map<String, String> query);

    @POST
    Observable<JSONObject> postRequest(@Url String url, @HeaderMap Map<String, String> headers,
                                       @QueryMap Map<String, String> query, @Body JSONObject body);

    @POST
    @Headers("ThirdParty: 1")
    Observable<JSONObject> thirdPartyPostRequest(@Url String url, @HeaderMap Map<String, String> headers,
                                                 @QueryMap Map<String, String> query, @Body JSONObject body);
}
