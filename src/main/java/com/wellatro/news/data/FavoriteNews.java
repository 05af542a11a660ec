/*
 * Parses a favorited news item from JSON into a News subclass that also carries the favorite's
 * create and delete times. The inherited parseNewsFields runs first, and the explicit reads after
 * it overwrite the fields they share. Any exception is logged, and the partly filled object is
 * still returned as long as its id is not null.
 */
package com.wellatro.news.data;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.news.data.card.News;
import com.wellatro.news.util.JsonUtil;
import com.wellatro.news.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public class FavoriteNews extends News {
    private static final long serialVersionUID = -747911199246418063L;
    private static final String TAG = "FavoriteNews";

    public String createTime, deleteTime;

    @Nullable
    public static FavoriteNews fromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }

        FavoriteNews news = new FavoriteNews();

        try {
            parseNewsFields(json, news);

            news.content = JsonUtil.readStringFromJson(json, "content");
            // The full JSON text is kept only for items that carry content.
            if (!TextUtils.isEmpty(news.content)) {
                news.fullJsonContent = json.toString();
            }
            news.id = JsonUtil.readStringFromJson(json, "docid");
            news.image = JsonUtil.readStringFromJson(json, "image");
            news.isFavorite = JsonUtil.readBooleanFromJson(json, "is_favorite", false);
            news.isLike = JsonUtil.readBooleanFromJson(json, "is_like", false);
            news.commentCount = JsonUtil.readIntFromJson(json, "comment_count", 0);
            news.likeCount = JsonUtil.readIntFromJson(json, "like", 0);
            news.channelId = JsonUtil.readStringFromJson(json, "channel_id");
            news.channelName = JsonUtil.readStringFromJson(json, "channel_name");
            news.date = JsonUtil.readStringFromJson(json, "date");
            news.source = JsonUtil.readStringFromJson(json, "source");
            news.url = JsonUtil.readStringFromJson(json, "url");
            news.title = JsonUtil.readStringFromJson(json, "title");
            news.log_meta = JsonUtil.readStringFromJson(json, "meta");
            news.displayType = json.optInt("dtype", 0);
            news.summary = JsonUtil.readStringFromJson(json, "summary");

            try {
                // Resolve personalization and weibo tags
                JSONArray tags = json.getJSONArray("tags");
                if (tags != null && tags.length() > 0) {
                    for (int i = 0; i < tags.length(); ++i) {
                        String tagStr = tags.getString(i);
                        if ("tag_personalize".equals(tagStr)) {
                            news.tag |= 4;
                        } else if ("tag_weibo_pop".equals(tagStr)) {
                            news.tag |= 2;
                        }
                    }
                }
            } catch (Exception e) {
            }

            // images
            if (json.has("image_urls")) {
                // get JSONArray of image urls
                JSONArray array = json.getJSONArray("image_urls");

                // parse image urls
                for (int i = 0; i < array.length(); ++i) {
                    // If image_urls is not an array, getJSONArray throws to the outer catch, and
                    // this loop never runs.
                    news.imageUrls.add(array.getString(i));
                }
            }
            // Read after the image URLs, so a failure there skips these three fields.
            news.mediaType = JsonUtil.readIntFromJson(json, "mtype", 0);
            news.createTime = JsonUtil.readStringFromJson(json, "createTime");
            news.deleteTime = JsonUtil.readStringFromJson(json, "deleteTime");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "parse News item failed");
        }

        // Only a null id rejects the item; an empty id, or a parse that failed partway, is still
        // returned.
        if (news.id == null) {
            return null;
        }

        return news;
    }
}
