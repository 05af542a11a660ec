package com.wellatro.apidatasource.api.config;

import io.reactivex.Observable;

import org.json.JSONObject;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ConfigApi {

    @GET("config/qudao-package")
    Observable<JSONObject> getQudaoPackage(@Query("preset_id") String presetId);
}
