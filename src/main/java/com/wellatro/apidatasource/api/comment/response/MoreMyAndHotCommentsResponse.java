/*
 * Gson model that carries both comment lists in one response: "comments" fills commentList,
 * "my_comments" fills myCommentList, and "hot_comment_activity" maps to a HotCommentEvent,
 * alongside the "total" count.
 */
package com.wellatro.apidatasource.api.comment.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.wellatro.apidatasource.api.BaseBean;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.HotCommentEvent;

import java.util.List;

@Keep
public class MoreMyAndHotCommentsResponse extends BaseBean {
    @SerializedName("total")
    public int totalCount;

    @SerializedName("comments")
    public List<Comment> commentList;

    @SerializedName("my_comments")
    public List<Comment> myCommentList;

    @SerializedName("hot_comment_activity")
    public HotCommentEvent hotCommentEvent;
}
