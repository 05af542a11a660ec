package com.wellatro.news.data.card;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.wellatro.news.data.Comment;

import java.util.ArrayList;
import java.util.List;

/** An article of a news list. */
public class News extends ContentCard {
    private static final long serialVersionUID = 1L;

    public boolean hardSticky;
    public boolean hardStickyFirst;
    public boolean hardStickyLast;
    public boolean mOfflineContent;
    public boolean disableLeftSlice;
    public boolean smallFront;
    public String viewMonitorStrs;
    public String vineTopicPlayNumDesc;
    public String banner_vertical_media;
    public List<Comment> amazingComments;
    private String editorTopComment;
    private boolean hideFlashComment;

    public static News fromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        News news = new News();
        parseNewsFields(json, news);
        return news;
    }

    /** Fills the news fields after the ContentCard base fields. */
    public static void parseNewsFields(JSONObject json, News news) {
        if (json == null || news == null) {
            return;
        }
        ContentCard.fromJSON(news, json);
        news.hardSticky = json.optBoolean("hard_sticky");
        news.hardStickyFirst = json.optBoolean("hard_sticky_first");
        news.hardStickyLast = json.optBoolean("hard_sticky_last");
        news.disableLeftSlice = json.optBoolean("disable_left_slice");
        news.smallFront = json.optBoolean("small_front");
        news.viewMonitorStrs = json.optString("view_monitor_urls");
        news.hideFlashComment = json.optBoolean("hide_flash_comment");
        news.vineTopicPlayNumDesc = json.optString("vine_topic_play_num_desc");
        news.banner_vertical_media = json.optString("banner_vertical_media");
        JSONArray comments = json.optJSONArray("amazing_comments");
        if (comments != null) {
            news.amazingComments = new ArrayList<>();
            for (int i = 0; i < comments.length(); i++) {
                Comment comment = Comment.fromJSON(comments.optJSONObject(i));
                if (comment != null) {
                    news.amazingComments.add(comment);
                }
            }
        }
        JSONObject topComment = json.optJSONObject("editor_top_comment");
        news.editorTopComment = topComment == null ? null : topComment.toString();
    }

    /** A plain article: no picture gallery, video or audio. */
    public static boolean isNormalNews(Card card) {
        return card instanceof News && card.mediaType == 0;
    }

    /** The cover images are the content images of the article unless the server sent its own. */
    public void copyCoverImages() {
        if (coverImages == null || coverImages.isEmpty()) {
            coverImages = imageUrls == null ? new ArrayList<String>() : new ArrayList<>(imageUrls);
        }
    }

    public boolean hideFlashComment() {
        return hideFlashComment;
    }

    public JSONObject getEditorTopComment() throws JSONException {
        if (editorTopComment == null) {
            return null;
        }
        return new JSONObject(editorTopComment);
    }
}
