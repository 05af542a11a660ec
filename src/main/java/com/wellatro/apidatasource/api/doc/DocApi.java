/*
 * Declares Retrofit endpoints for article content and interactions, each returning an RxJava
 * Observable. Requests take either a free query map or fixed query parameters, and an ApiName
 * header tags some calls. Calls marked ThirdParty take a full @Url, so they go to the given
 * address instead of a path under the base URL. getEpidemicPushInfo declares its map encoded, so
 * its keys and values are sent as given.
 */
package com.wellatro.apidatasource.api.doc;

import com.wellatro.apidatasource.api.doc.reponse.LikeDocBean;

import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface DocApi {

    /**
     * 内容、文章加载的 Api
     */
    @GET("contents/content")
    Observable<JSONObject> getNewsContent(@QueryMap Map<String, String> params);

    @Headers("ApiName:thumbsdown-news")
    @GET("interact/thumbsdown-news")
    Observable<JSONObject> thumbDownNews(
                                         @Query("docid")     String docId,
                                         @Query("itemid")    String itemId,
                                         @Query("meta")      String meta,
                                         @Query("impid")     String impId,
                                         @Query("page_id")   String pageId);

    /**
     * 点赞
     */
    @Headers("ApiName:thumbsup-news")
    @GET("interact/thumbsup-news")
    Observable<JSONObject> thumbUpNews(
                                       @Query("docid") String docId,
                                       @Query("itemid") String itemId,
                                       @Query("meta") String meta,
                                       @Query("impid") String impId,
                                       @Query("title_sn") int titleSn,
                                       @Query("page_id") String pageId);

    /**
     * 点赞
     */
    @GET("interact/like-news")
    Observable<LikeDocBean> likeDoc(@QueryMap Map<String, String> params);

    /**
     * 上报广告点击数据
     */
    @GET
    @Headers("ThirdParty:true")
    Observable<JSONObject> reportSkinAdvertiseClick(@Url String url);

    /**
     * The entries of the header map are added to the request alongside the ThirdParty header.
     */
    @GET
    @Headers("ThirdParty:true")
    Observable<JSONObject> reportSearchWord(@Url String url, @HeaderMap Map<String, String> header);

    @GET("channel/news-list-for-insight-collection")
    Observable<JSONObject> getInsightCollection(@QueryMap Map<String, String> params);


    @GET("contents/video-collection")
    Observable<JSONObject> getVideoCollection(@QueryMap Map<String, String> params);

    /**
     * 疫情添加push-box的开关
     */
    @GET("contents/push-box-config")
    @Headers("ApiName:contents/push-box-config")
    Observable<JSONObject> getEpidemicPushInfo(@QueryMap(encoded = true) Map<String, String> params);
}
