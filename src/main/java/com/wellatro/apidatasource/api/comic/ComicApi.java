package com.wellatro.apidatasource.api.comic;

import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ComicApi {

    @GET("comic/rank-list")
    Observable<JSONObject> getComicRankList();

    @GET("comic/rank-albums")
    Observable<JSONObject> getComicRankAlbums(@QueryMap Map<String, String> params);

    @GET("comic/classify")
    Observable<JSONObject> getComicClassify(@QueryMap Map<String, String> params);

    @GET("comic/detail")
    Observable<JSONObject> getComicDetail(@QueryMap Map<String, String> params);

    /**
     * 收藏列表，cstart 到 cend 的一段
     */
    @GET("interact/get-like")
    Observable<JSONObject> getComicFavoriteList(@Query("ctype") String ctype, @Query("cstart") int start,
                                                @Query("cend") int end);
}
