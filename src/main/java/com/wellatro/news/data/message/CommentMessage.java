/*
 * Parses a comment notification: BaseMessage reads the common fields, and then this class reads
 * the comment id and text, the title and docid of the commented item, the plus_v value, the first
 * image and whether the item is a video_live.
 */
package com.wellatro.news.data.message;

import android.text.TextUtils;

import androidx.annotation.CallSuper;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentMessage extends BaseMessage {

    private static final long serialVersionUID = 4790260340385621473L;
    public String commentId;
    public String comment;
    public String title;
    public String docid;
    public String imageUrl;
    public int plusV;
    public boolean isVideo;

    @Override
    @CallSuper
    public void parseFromJson(JSONObject jsonObject) {
        // Null input returns before the base parse, so the common fields are left untouched as
        // well.
        if (jsonObject == null) {
            return;
        }
        super.parseFromJson(jsonObject);
        commentId = jsonObject.optString("comment_id");
        comment = jsonObject.optString("comment");
        title = jsonObject.optString("title");
        docid = jsonObject.optString("docid");
        plusV = jsonObject.optInt("plus_v", 0);
        JSONArray imagesJsonArray = jsonObject.optJSONArray("image_urls");
        if (imagesJsonArray != null) {
            int length = imagesJsonArray.length();
            // Keeps only the first non-empty URL; for ["", "a.jpg", "b.jpg"] imageUrl becomes
            // a.jpg, and it stays null if no entry qualifies.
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
        return COMMENT;
    }
}
