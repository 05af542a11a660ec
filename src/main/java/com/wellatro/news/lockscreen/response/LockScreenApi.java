package com.wellatro.news.lockscreen.response;

import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Retrofit service of the lock screen list (platform and push token in the query).
 */
public interface LockScreenApi {
    @GET("lockscreen/list")
    Observable<JSONObject> getLockScreenList(@QueryMap Map<String, String> params);
}
