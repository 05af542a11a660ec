/*
 * Parses a share notice from a flat JSON object after the base class's fields, keeping content,
 * action, its parameter and a single image URL; getMessageType reports 21.
 */
package com.wellatro.news.data.message;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShareNoticeMessage extends BaseMessage {
    public String mContent;
    public String mImageUrl;
    public String mAction;
    public String mActionParam;
    public boolean mIsVideo;

    @Override
    public void parseFromJson(JSONObject jsonObject) {
        super.parseFromJson(jsonObject);

        JSONObject payload = jsonObject;
        mContent = payload.optString("content");
        mAction = payload.optString("action");
        // True only for the exact action value "video".
        mIsVideo = TextUtils.equals(mAction, "video");
        JSONArray images = payload.optJSONArray("image_urls");
        // Keeps just the first non-empty entry of image_urls, e.g. ["", "b"] gives "b"; with no
        // such entry mImageUrl stays null.
        if (images != null) {
            int imgLength = images.length();
            for (int i = 0; i < imgLength; i++) {
                String imgUrl = images.optString(i);
                if (!TextUtils.isEmpty(imgUrl)) {
                    mImageUrl = imgUrl;
                    break;
                }
            }
        }
        mActionParam = payload.optString("actionParam");
    }

    @Override
    public int getMessageType() {
        return 21;
    }
}
