/*
 * Retrofit endpoints for mall, ranking, payment and like/dislike calls. Each is sent as a GET and
 * tagged with a fixed ApiName header equal to its path. Three methods share mall/miscellaneous and
 * differ only in how the response is deserialized: a raw JSONObject, an album list or a rank list.
 * Responses arrive through RxJava Observables.
 */
package unnamed;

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

public interface XimaMallApi {
    @Headers({"ApiName:interact/get-like"})
    @GET("interact/get-like")
    Observable<JSONObject> getLike(@QueryMap Map<String, String> map);

    /**
     * uri and params are sent as separate query values, and Retrofit URL-encodes them because
     * encoded is not set.
     */
    @Headers({"ApiName:mall/miscellaneous"})
    @GET("mall/miscellaneous")
    Observable<JSONObject> miscellaneous(@Query("uri") String uri, @Query("params") String params);

    /**
     * Sends the same request as miscellaneous; the caller must pick the variant whose bean matches
     * what the given uri returns.
     */
    @Headers({"ApiName:mall/miscellaneous"})
    @GET("mall/miscellaneous")
    Observable<XimaAlbumListBean> miscellaneousAlbumList(@Query("uri") String uri, @Query("params") String params);

    @Headers({"ApiName:mall/miscellaneous"})
    @GET("mall/miscellaneous")
    Observable<XimaRankListBean> miscellaneousRankList(@Query("uri") String uri, @Query("params") String params);

    @Headers({"ApiName:pay/order"})
    @GET("pay/order")
    Observable<JSONObject> payOrder(@QueryMap Map<String, String> map);

    @Headers({"ApiName:mall/product-category"})
    @GET("mall/product-category")
    Observable<JSONObject> productCategory();

    @Headers({"ApiName:mall/product-detail"})
    @GET("mall/product-detail")
    Observable<XimaDetailBean> productDetail(@QueryMap Map<String, String> map);

    @Headers({"ApiName:mall/rank-list"})
    @GET("mall/rank-list")
    Observable<XimaRankDataV2> rankList();

    /**
     * Calls that change state, such as update, like and dislike, still go out as GET, with all
     * their arguments in the query map.
     */
    @Headers({"ApiName:interact/update-like"})
    @GET("interact/update-like")
    Observable<UpdateLikeBean> updateLike(@QueryMap Map<String, String> map);

    @Headers({"ApiName:interact/dislike-news"})
    @GET("interact/dislike-news")
    Observable<DislikeNewsBean> dislikeNews(@QueryMap Map<String, String> map);

    @Headers({"ApiName:interact/like-news"})
    @GET("interact/like-news")
    Observable<LikeDocBean> likeNews(@QueryMap Map<String, String> map);
}
