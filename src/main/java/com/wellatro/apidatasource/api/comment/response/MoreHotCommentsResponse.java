/*
 * Gson model for a further page of hot comments; the "total" and "comments" keys fill totalCount
 * and commentList.
 */
package com.wellatro.apidatasource.api.comment.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.wellatro.apidatasource.api.BaseBean;
import com.wellatro.news.data.Comment;

import java.util.List;

@Keep
public class MoreHotCommentsResponse extends BaseBean {
    @SerializedName("total")
    public int totalCount;

    @SerializedName("comments")
    public List<Comment> commentList;
}
