package com.wellatro.apidatasource.api.migu;

import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface MiguApi {

    @GET("interact/get-like")
    Observable<JSONObject> getLike(@QueryMap Map<String, String> params);
}
