/*
 * Gson model for the user's own comments. Here commentList is read from "my_comments", not from
 * "comments", and "total" goes to totalCount.
 */
package com.wellatro.apidatasource.api.comment.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.wellatro.apidatasource.api.BaseBean;
import com.wellatro.news.data.Comment;

import java.util.List;

@Keep
public class MoreMyCommentsResponse extends BaseBean {
    @SerializedName("total")
    public int totalCount;

    @SerializedName("my_comments")
    public List<Comment> commentList;
}
