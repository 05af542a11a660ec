/*
 * Parses a like on the user's own posted content: the common fields first, then the title, content
 * text, docid, the first non-empty image URL and whether ctype is video_live.
 */
package com.wellatro.news.data.message;

import android.text.TextUtils;

import androidx.annotation.CallSuper;

import org.json.JSONArray;
import org.json.JSONObject;

public class FavoriteContentMessage extends BaseMessage {
    private static final long serialVersionUID = 1781905571651410676L;
    public String title;
    public String docid;
    public String content;
    public String imageUrl;
    public boolean isVideo;

    @Override
    @CallSuper
    public void parseFromJson(JSONObject jsonObject) {
        // A null object returns before the base parse, so every field keeps its default.
        if (jsonObject == null) {
            return;
        }
        super.parseFromJson(jsonObject);
        title = jsonObject.optString("title");
        content = jsonObject.optString("content");
        docid = jsonObject.optString("docid");
        JSONArray imagesJsonArray = jsonObject.optJSONArray("image_urls");
        if (imagesJsonArray != null) {
            int length = imagesJsonArray.length();
            // Stops at the first non-empty entry; if there is none, imageUrl keeps its previous
            // value.
            for (int i = 0; i < length; i++) {
                String jsonString = imagesJsonArray.optString(i);
                if (!TextUtils.isEmpty(jsonString)) {
                    imageUrl = jsonString;
                    break;
                }
            }
        }
        isVideo = "video_live".equals(jsonObject.optString("ctype"));
    }

    @Override
    public int getMessageType() {
        return FAVOURITE_CONTENT;
    }
}
