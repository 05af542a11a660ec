package com.wellatro.apidatasource.api.app;

import io.reactivex.Observable;

import org.json.JSONObject;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ClientApi {

    @GET("config/client-cpv")
    Observable<JSONObject> getClientCpv(@Query("apiv") String apiv, @Query("appid") String appId,
                                        @Query("cpv") String cpv);
}
