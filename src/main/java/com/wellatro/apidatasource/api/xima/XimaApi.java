/*
 * Retrofit declarations for audio mall, ordering and like/dislike endpoints. Every call tags its
 * request with an ApiName header equal to its own path. Most calls take their query from a map the
 * caller builds, so the parameter names are set by callers rather than here. Results arrive either
 * as typed beans or as raw JSONObject.
 */
package com.wellatro.apidatasource.api.xima;

import com.wellatro.apidatasource.api.doc.reponse.DislikeNewsBean;
import com.wellatro.apidatasource.api.doc.reponse.LikeDocBean;
import com.wellatro.apidatasource.api.doc.reponse.UpdateLikeBean;
import com.wellatro.apidatasource.api.xima.reponse.XimaAlbumListBean;
import com.wellatro.apidatasource.api.xima.reponse.XimaDetailBean;
import com.wellatro.apidatasource.api.xima.reponse.XimaRankDataV2;
import com.wellatro.apidatasource.api.xima.reponse.XimaRankListBean;

import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface XimaApi {
    @GET("mall/product-category")
    @Headers("ApiName:mall/product-category")
    Observable<JSONObject> getAudioCategory();



    @GET("mall/rank-list")
    @Headers("ApiName:mall/rank-list")
    Observable<XimaRankDataV2> getRankList();

    @GET("mall/product-detail")
    @Headers("ApiName:mall/product-detail")
    Observable<XimaDetailBean> getAlbumDetail(@QueryMap Map<String, String> map);

    @GET("pay/order")
    @Headers("ApiName:pay/order")
    Observable<JSONObject> order(@QueryMap Map<String, String> map);

    /**
     * getRankAlbumList, getAlbumList and getMetadataList all hit this endpoint with the same uri
     * and params query. Only the type the body is parsed into differs, so callers pick the method
     * by the shape of the result they expect.
     */
    @GET("mall/miscellaneous")
    @Headers("ApiName:mall/miscellaneous")
    Observable<XimaRankListBean> getRankAlbumList(@Query("uri") String uri, @Query("params") String params);

    @GET("mall/miscellaneous")
    @Headers("ApiName:mall/miscellaneous")
    Observable<XimaAlbumListBean> getAlbumList(@Query("uri") String uri, @Query("params") String params);

    @GET("mall/miscellaneous")
    @Headers("ApiName:mall/miscellaneous")
    Observable<JSONObject> getMetadataList(@Query("uri") String uri, @Query("params") String params);

    /**
     * The like endpoints take every parameter from the map, so any key the caller leaves out is
     * simply not sent.
     */
    @GET("interact/like-news")
    @Headers("ApiName:interact/like-news")
    Observable<LikeDocBean>likeDoc(@QueryMap Map<String, String> map);

    @GET("interact/get-like")
    @Headers("ApiName:interact/get-like")
    Observable<JSONObject>getLike(@QueryMap Map<String, String> map);

    @GET("interact/dislike-news")
    @Headers("ApiName:interact/dislike-news")
    Observable<DislikeNewsBean>dislikeNews(@QueryMap Map<String, String> map);

    @GET("interact/update-like")
    @Headers("ApiName:interact/update-like")
    Observable<UpdateLikeBean> updateLike(@QueryMap Map<String, String> map);
}
