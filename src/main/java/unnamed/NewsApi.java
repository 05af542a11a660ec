/*
 * Declares Retrofit GET endpoints for liked news, thumbs up and down, push box config, collections
 * and content. Each returns an RxJava Observable that sends its request when subscribed. Paths are
 * relative to the Retrofit base URL, except in the two third-party calls, which take a full URL.
 */
package unnamed;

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

public interface NewsApi {

    @GET("interact/like-news")
    Observable<LikeDocBean> fetchLikeNews(@QueryMap Map<String, String> queryMap);

    /**
     * encoded = true tells Retrofit that the map's names and values are already URL-encoded, so
     * they are sent without being encoded again.
     */
    @Headers("ApiName:contents/push-box-config")
    @GET("contents/push-box-config")
    Observable<JSONObject> fetchPushBoxConfig(@QueryMap(encoded = true) Map<String, String> queryMap);

    @GET("channel/news-list-for-insight-collection")
    Observable<JSONObject> fetchInsightCollectionList(@QueryMap Map<String, String> queryParams);

    /**
     * infoPosition is sent as title_sn, and a null String argument leaves its parameter out of the
     * URL instead of sending an empty value.
     */
    @Headers("ApiName:thumbsup-news")
    @GET("interact/thumbsup-news")
    Observable<JSONObject> thumbsUpNews(@Query("docid") String docId,
                                        @Query("itemid") String itemId,
                                        @Query("meta") String meta,
                                        @Query("impid") String impId,
                                        @Query("title_sn") int infoPosition,
                                        @Query("page_id") String pageId);

    @Headers("ApiName:thumbsdown-news")
    @GET("interact/thumbsdown-news")
    Observable<JSONObject> thumbsDownNews(@Query("docid") String docId,
                                          @Query("itemid") String itemId,
                                          @Query("meta") String meta,
                                          @Query("impid") String impId,
                                          @Query("page_id") String pageId);

    @Headers("ThirdParty:true")
    @GET
    Observable<JSONObject> fetchThirdParty(@Url String url);

    @Headers("ThirdParty:true")
    @GET
    Observable<JSONObject> fetchThirdPartyWithHeaders(@Url String url, @HeaderMap Map<String, String> headers);

    @GET("contents/video-collection")
    Observable<JSONObject> fetchVideoCollection(@QueryMap Map<String, String> queryParams);

    @GET("contents/content")
    Observable<JSONObject> fetchContent(@QueryMap Map<String, String> queryParams);
}
