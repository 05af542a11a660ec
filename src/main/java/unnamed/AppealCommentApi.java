/*
 * Retrofit interface with one GET request that sends a comment id and emits the reply as a
 * JSONObject.
 */
package unnamed;

import io.reactivex.Observable;

import org.json.JSONObject;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AppealCommentApi {

    /**
     * 申诉评论
     * @param comment_id 评论id
     */
    @GET("feedback/appeal-comment")
    Observable<JSONObject> getAppealComment(@Query("comment_id") String comment_id);
}
