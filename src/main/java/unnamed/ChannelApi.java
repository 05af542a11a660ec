/*
 * Declares Retrofit endpoints for channel operations. Each method returns an RxJava Observable
 * that carries the response. Most calls hand back a raw JSONObject; setChannelAsHome and the
 * switch calls map to EmptyBean. Relative paths resolve against the Retrofit base URL.
 */
package unnamed;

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
    @POST("channel/create")
    Observable<JSONObject> createChannel(@Body CreateChannelRequest request);

    /**
     * Posts to the same path with the same body type as createChannel; the two differ only in
     * name.
     */
    @POST("channel/create")
    Observable<JSONObject> createChannelLegacy(@Body CreateChannelRequest request);

    @POST("channel/delete")
    Observable<JSONObject> deleteChannel(@Body DeleteChannelRequest deleteChannelRequest);

    @GET("interact/dislike-list")
    Observable<JSONObject> getDislikeList();

    /**
     * The leading slash makes Retrofit resolve from the host root and drop any path segment of the
     * base URL.
     */
    @GET("/website_v2/api/hot_words/search/query_effect")
    Observable<JSONObject> getHotWordsSearchEffect();

    @GET("channel/recommend-news-card")
    Observable<JSONObject> getRecommendNewsCard(@Query("docid") String docId);

    @GET("channel/recommend-channel")
    Observable<JSONObject> getRecommendChannels(@QueryMap Map<String, String> map);

    @GET("/website_v2/content/new_boiling")
    Observable<JSONObject> getNewBoilingContent();

    @POST
    Observable<JSONObject> postUrl(@Url String url, @QueryMap(encoded = true) Map<String, String> map, @Body JSONObject body, @Query(encoded = true, value = "fields") String... fields);

    @POST("channel/short-content-recommend-list")
    Observable<JSONObject> getShortContentRecommendList(@QueryMap(encoded = true) Map<String, String> map, @Body JSONObject body, @Query(encoded = true, value = "fields") String... fields);

    @GET("channel/set-as-home")
    Observable<EmptyBean> setChannelAsHome(@Query("from_id") String fromId, @Query("group_from_id") String groupFromId);

    /**
     * Adds a fixed ApiName header whose value repeats the path.
     */
    @Headers({"ApiName:channel/news-list-for-keyword"})
    @POST("channel/news-list-for-keyword")
    Observable<JSONObject> getNewsListForKeyword(@QueryMap(encoded = true) Map<String, String> map, @Body JSONObject body, @Query(encoded = true, value = "fields") String... fields);

    @GET("user/switch-location")
    Observable<EmptyBean> switchLocation(@Query("channel_id") String channelId, @Query("fromid") String fromId, @Query("location") String location, @Query("position") String position);

    /**
     * freeze=true is fixed in the path string, and Retrofit appends channel_id and position after
     * it.
     */
    @GET("user/switch-location?freeze=true")
    Observable<EmptyBean> switchLocationFrozen(@Query("channel_id") String channelId, @Query("position") String position);

    @GET("user/switch-realestate")
    Observable<EmptyBean> switchRealEstate(@Query("channel_id") String channelId, @Query("fromId") String fromId);
}
