/*
 * Declares the Retrofit endpoints for channel management and channel content: creating, deleting
 * and recommending channels, switching location or real estate, setting a home channel, and
 * fetching news lists, hot words and hot topics. Each method returns an RxJava Observable, and no
 * request is sent until it is subscribed. Bodies and most results are raw JSONObject values, so
 * the Retrofit instance needs a converter for that type. The switch and set-as-home calls map to
 * EmptyBean instead.
 */
package com.wellatro.apidatasource.api.channel;

import com.wellatro.apidatasource.api.EmptyBean;
import com.wellatro.apidatasource.api.channel.request.CreateChannelRequest;
import com.wellatro.apidatasource.api.channel.request.DeleteChannelRequest;

import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ChannelApi {

    /**
     * 删除频道 数据格式 json
     *
     * @param deleteChannelRequest
     */
    @POST("channel/delete")
    Observable<JSONObject> deleteChannel(@Body DeleteChannelRequest deleteChannelRequest);

    /**
     * 创建(新增)频道  数据格式 json
     *
     * @param createChannelRequest
     */

    @POST("channel/create")
    Observable<JSONObject> createChannel(@Body CreateChannelRequest createChannelRequest);

    /**
     * 创建关键词频道
     *
     * @param createChannelRequest
     */
    @POST("channel/create")
    Observable<JSONObject> createKeywordChannel(@Body CreateChannelRequest createChannelRequest);

    /**
     * 选择某一地址（省市区或区县）
     *
     * @param channelId
     * @param position
     */
    @GET("user/switch-location?freeze=true")
    Observable<EmptyBean> changeLocationWithOutSwitch(@Query("channel_id") String channelId, @Query("position") String position);

    /**
     * 切换省市
     *
     * @param channelId
     * @param fromid
     * @param location
     * @param position
     */
    @GET("user/switch-location")
    Observable<EmptyBean> swithLocation(@Query("channel_id") String channelId, @Query("fromid") String fromid, @Query("location") String location, @Query("position") String position);

    /**
     * 切换楼盘
     *
     * @param channelId
     * @param fromId
     */
    @GET("user/switch-realestate")
    Observable<EmptyBean> switchRealEstate(@Query("channel_id") String channelId, @Query("fromId") String fromId);


    /**
     * 频道推荐接口
     * 查询所有可推荐的频道
     *
     * @param params
     */
    @GET("channel/recommend-channel")
    Observable<JSONObject> getRecommendChannel(@QueryMap Map<String, String> params);

    /**
     * 频道推荐查询
     *
     * @param docId
     */
    @GET("channel/recommend-news-card")
    Observable<JSONObject> getRecommendNewsCard(@Query("docid") String docId);

    /**
     * 获取站内热词列表
     */
    @GET("/website_v2/api/hot_words/search/query_effect")
    Observable<JSONObject> getHotWords();

    /**
     * 获取不感兴趣列表
     */
    @GET("interact/dislike-list")
    Observable<JSONObject> getDislikeList();


    /**
     * 频道拉取数据接口
     *
     * @param url         请求地址
     * @param params      查询参数
     * @param requestBody JSONObject Body
     * @param fields      请求字段
     */
    @POST
    Observable<JSONObject> getChannelList(@Url String url, @QueryMap(encoded = true) Map<String, String> params,
                                          @Body JSONObject requestBody, @Query(value = "fields", encoded =
                                          true) String... fields);

    /**
     * 单独关键词频道
     *
     * @param params      查询参数，直接拼接，不转码
     * @param requestBody JSONObject Body
     * @param fields      请求字段
     */
    @Headers("ApiName:channel/news-list-for-keyword")
    @POST("channel/news-list-for-keyword")
    Observable<JSONObject> getChannelListByKeyword(@QueryMap(encoded = true) Map<String, String> params,
                                                   @Body JSONObject requestBody, @Query(value = "fields", encoded =

                                                           true) String... fields);

    /**
     * 获取短内容推荐列表
     */
    @POST("channel/short-content-recommend-list")
    Observable<JSONObject> getDuanNeiRongList(@QueryMap(encoded = true) Map<String, String> params,
                                              @Body JSONObject requestBody, @Query(value = "fields", encoded =
                                              true) String... fields);

    /**
     * 设置为首页
     *
     * @param fromId
     * @param userFromId
     */
    @GET("channel/set-as-home")
    Observable<EmptyBean> setAsHome(@Query("from_id") String fromId, @Query("group_from_id") String userFromId);

    /**
     * 获取当前热点话题
     */
    @GET("/website_v2/content/new_boiling")
    Observable<JSONObject> getNewBoiling();

}
