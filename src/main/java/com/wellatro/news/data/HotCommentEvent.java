/*
 * Holds a hot-comment entry made of a link path and a prompt text. It is filled either by Gson
 * through the SerializedName keys or by fromJSON from org.json, and two events are equal when both
 * fields match.
 */
package com.wellatro.news.data;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.wellatro.apidatasource.api.BaseBean;

import java.io.Serializable;
import java.util.Objects;

import org.json.JSONObject;

@Keep
/**
 * {
 *   "hot_comment_list_path":"/detail/comment?app=999000&ios=1&channel_id=HOT-comment",
 *   "comment_prompt":"219条用户评论"
 * }
 */
public class HotCommentEvent extends BaseBean implements Serializable, Cloneable {
    private static final long serialVersionUID = 6;
    /**
     * Shared empty instance with both fields null. Any event whose two fields are null equals it.
     */
    public static final HotCommentEvent NONE = new HotCommentEvent();

    @SerializedName("hot_comment_list_path")
    public String clickUrl;

    @SerializedName("comment_prompt")
    public String commentPrompt;

    /**
     * A null object gives null. Otherwise the fields are filled into a new instance.
     */
    @Nullable
    public static HotCommentEvent fromJSON(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        return fromJSON(new HotCommentEvent(), jsonObject);
    }

    /**
     * Fills the given instance in place and returns it. Missing keys become "" through optString,
     * so parsing an empty object gives "" fields, which does not equal NONE.
     */
    public static HotCommentEvent fromJSON(HotCommentEvent hotCommentEvent, JSONObject jsonObject) {
        hotCommentEvent.clickUrl = jsonObject.optString("hot_comment_list_path");
        hotCommentEvent.commentPrompt = jsonObject.optString("comment_prompt");
        return hotCommentEvent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HotCommentEvent that = (HotCommentEvent) o;
        return Objects.equals(clickUrl, that.clickUrl) &&
                Objects.equals(commentPrompt, that.commentPrompt);
    }

    @Override
    public int hashCode() {
        return Objects.hash(clickUrl, commentPrompt);
    }

    @Override
    public String toString() {
        return "HotCommentEvent{" +
                "clickUrl='" + clickUrl + '\'' +
                ", commentPrompt='" + commentPrompt + '\'' +
                '}';
    }
}
