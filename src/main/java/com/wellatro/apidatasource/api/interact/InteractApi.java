package com.wellatro.apidatasource.api.interact;

import com.wellatro.apidatasource.api.EmptyBean;
import com.wellatro.apidatasource.api.doc.reponse.DislikeNewsBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface InteractApi {

    /**
     * uids: ids joined by ';'
     */
    @GET("interact/dislike-news")
    Observable<DislikeNewsBean> dislikeNews(@Query("uids") String uids);

    @GET("interact/dislike-news")
    Observable<DislikeNewsBean> dislikeNews(@QueryMap Map<String, String> params);

    @GET("interact/dislike-news")
    Observable<EmptyBean> dislikeNews(@QueryMap Map<String, String> params, @Query("cancel") int cancel);
}
