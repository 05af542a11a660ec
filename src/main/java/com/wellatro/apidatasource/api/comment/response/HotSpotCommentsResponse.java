/*
 * Gson model for a hot-spot comment response, mapping JSON "total" to totalCount and "comments" to
 * commentList.
 */
package com.wellatro.apidatasource.api.comment.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.wellatro.apidatasource.api.BaseBean;
import com.wellatro.news.data.Comment;

import java.util.List;

@Keep
public class HotSpotCommentsResponse extends BaseBean {
    @SerializedName("total")
    public int totalCount;

    @SerializedName("comments")
    public List<Comment> commentList;
}
