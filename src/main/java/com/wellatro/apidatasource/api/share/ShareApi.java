package com.wellatro.apidatasource.api.share;

import io.reactivex.Observable;

import org.json.JSONObject;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ShareApi {

    @GET("interact/share-report")
    Observable<JSONObject> shareReport(@Query("docid") String docId);
}
