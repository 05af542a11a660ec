/*
 * Retrofit declarations for account and feedback endpoints, covering log upload, paging and
 * sending feedback, the nickname and a comment-protection preference; each Observable issues its
 * request only when subscribed.
 */
package com.wellatro.apidatasource.api.user;

import com.wellatro.apidatasource.api.EmptyBean;
import com.wellatro.apidatasource.api.user.response.FeedbackMessageResponse;
import com.wellatro.news.data.FeedbackMessageWrapper;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AccountApi {

    /**
     * Option values enter the query string exactly as given, without further URL encoding, and the
     * file is the single multipart part.
     */
    @Headers({"ApiName:feedback/upload-file", "DisableGzip:true"})
    @Multipart
    @POST("feedback/upload-file")
    Observable<EmptyBean> feedbackLog(@QueryMap(encoded = true) Map<String, String> options,
                                      @Part MultipartBody.Part file);

    /**
     * Same endpoint as getOldestFeedback; only the cursor parameter differs, gt_msgid here and
     * lt_msgid there.
     */
    @GET("feedback/get-feedback")
    Observable<FeedbackMessageResponse> getLatestFeedback(@Query("gt_msgid") String gtMsgId, @Query("count") int count);

    @GET("feedback/get-feedback")
    Observable<FeedbackMessageResponse> getOldestFeedback(@Query("lt_msgid") String ltMsgId, @Query("count") int count);

    @GET("user/set-nickname")
    Observable<EmptyBean> setNickName(@Query("nickname") String nickName);

    /**
     * The leading slash resolves this path from the host root, bypassing any path in the base URL.
     */
    @GET("/Website/user/set-preference")
    Observable<JSONObject> openSafe(@Query("comment_protection_setting") int type);

    @POST("feedback/send-feedback")
    Observable<FeedbackMessageWrapper> sendFeedback(@Body JSONObject body);

}
