/*
 * Declares Retrofit endpoints for comments, each returning an RxJava Observable. They cover
 * fetching expressions and template comments, reporting, deleting and liking comments or replies,
 * and loading hot and own comments. Several pairs share one path and differ only in their query
 * parameters, such as comment_id versus reply_id, or the is_mine flag written into the path.
 */
package com.wellatro.apidatasource.api.comment;

import com.wellatro.apidatasource.api.EmptyBean;
import com.wellatro.apidatasource.api.comment.response.HotSpotCommentsResponse;
import com.wellatro.apidatasource.api.comment.response.MoreHotCommentsResponse;
import com.wellatro.apidatasource.api.comment.response.MoreMyAndHotCommentsResponse;
import com.wellatro.apidatasource.api.comment.response.MoreMyCommentsResponse;

import io.reactivex.Observable;

import org.json.JSONObject;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CommentApi {

    /**
     * 获取评论表情
     */
    @GET("contents/comments-expression")
    Observable<JSONObject> getGifEmotions();

    /**
     * Uses the same path as getGifEmotions, adding a type query.
     */
    @GET("contents/comments-expression")
    Observable<JSONObject> getTemplateComments(@Query("type") String typeName);

    @GET("interact/report-comment")
    Observable<EmptyBean> accuseComment(@Query("docid") String docid, @Query("comment_id") String commentId, @Query("reason") String reasonId);

    /**
     * Same endpoint as accuseComment, but the target id is sent as reply_id instead of comment_id.
     */
    @GET("interact/report-comment")
    Observable<EmptyBean> accuseCommentReply(@Query("docid") String docid, @Query("reply_id") String commentId, @Query("reason") String reasonId);

    @GET("interact/del-comment")
    Observable<JSONObject> deleteComment(@Query("docid") String docid, @Query("itemid") String referToId, @Query("comment_id") String commentId);

    /**
     * Mirrors deleteComment but identifies the target by reply_id; referToId is sent as itemid in
     * both.
     */
    @GET("interact/del-comment")
    Observable<JSONObject> deleteCommentReply(@Query("docid") String docid, @Query("itemid") String referToId, @Query("reply_id") String replyId);

    /**
     * 获取热点评论数据
     *
     * @param docId     文档 id
     * @param count     要获取的评论的数量
     */
    @GET("contents/comments-hotspot")
    Observable<HotSpotCommentsResponse> getHotSpotComment(@Query("docid") String docId, @Query("count") int count,
                                                          @Query("fromid") String tianxunId);

    /**
     * is_mine is fixed to false in the path, while getMoreMyComment sends true and
     * getMoreMyAndHotComment leaves it out; last_hot_score is sent as a string.
     */
    @GET("contents/comments-by-hot?is_mine=false")
    Observable<MoreHotCommentsResponse> getMoreHotComment(@Query("docid") String docId, @Query("last_hot_score") String lastHotScore,
                                                          @Query("fromid") String tianxunId);

    @GET("contents/comments-by-hot?is_mine=true")
    Observable<MoreMyCommentsResponse> getMoreMyComment(@Query("docid") String docId, @Query("last_hot_score") String lastHotScore,
                                                        @Query("fromid") String tianxunId);

    @GET("contents/comments-by-hot")
    Observable<MoreMyAndHotCommentsResponse> getMoreMyAndHotComment(@Query("docid") String docId, @Query("fromid") String tianxunId);

    /**
     * Same path as getHotSpotComment, with an extra last_hot_score query.
     */
    @GET("contents/comments-hotspot")
    Observable<HotSpotCommentsResponse> getMyAndHotSpotComment(@Query("docid") String docId, @Query("last_hot_score") String hotScore,
                                                               @Query("count") int count, @Query("fromid") String tianxunId);

    /**
     * The op value and reply_root_id are passed through unchanged as query strings.
     */
    @GET("interact/like-comment")
    Observable<JSONObject> likeComment(@Query("comment_id") String comment_id, @Query("reply_root_id") String reply_root_id, @Query("op") String op);

}
