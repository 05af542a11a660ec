/*
 * Parses a system notification with text content, an optional first image and an action for the
 * app to take, such as opening a web view. Unlike the other messages, its reported type is a
 * settable field that starts as NOTIFICATION, and equality compares content and id.
 */
package com.wellatro.news.data.message;

import android.text.TextUtils;

import androidx.annotation.CallSuper;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationMessage extends BaseMessage {

    private static final long serialVersionUID = -3459517774649790686L;
    public String actionName;
    @BaseMessage.MSG_TYPE
    private int messageType;
    public int action;
    public String actionParam;
    public String content;
    public String imageUrl;

    /**
     * The defaults make a fresh notification do nothing and report NOTIFICATION until it is parsed
     * or changed.
     */
    public NotificationMessage() {
        action = MessageActionUtils.NoticeActionType.DONOTHING;
        messageType = NOTIFICATION;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof NotificationMessage) {
            NotificationMessage that = (NotificationMessage) object;
            return this.content.equals(that.content)
                    && this.id.equals(that.id);
        }
        return false;
    }

    @Override
    public int getMessageType() {
        return messageType;
    }

    /**
     * Changes the type reported by getMessageType; parseFromJson never changes this field, so the
     * JSON type key only reaches the base type field.
     */
    public void setMessageType(int type) {
        this.messageType = type;
    }

    @Override
    @CallSuper
    public void parseFromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        super.parseFromJson(jsonObject);
        action = MessageActionUtils.parseAction(jsonObject.optString("action"));
        actionName = jsonObject.optString("actionName");
        content = jsonObject.optString("content");
        actionParam = jsonObject.optString("actionParam");
        // Turns a web-view action whose parameter ends in .apk into a download: action "url" with
        // actionParam "x/app.apk" gives DOWNLOADAPK (4) instead of OPENWEBVIEW (1).
        if (action == MessageActionUtils.NoticeActionType.OPENWEBVIEW && !TextUtils.isEmpty(actionParam) && actionParam.endsWith(".apk")) {
            action = MessageActionUtils.NoticeActionType.DOWNLOADAPK;
        }
        JSONArray imagesJsonArray = jsonObject.optJSONArray("image_urls");
        if (imagesJsonArray != null) {
            int length = imagesJsonArray.length();
            // Keeps the first non-empty URL and stops; if there is none, imageUrl is left
            // unchanged.
            for (int i = 0; i < length; i++) {
                String jsonString = imagesJsonArray.optString(i);
                if (!TextUtils.isEmpty(jsonString)) {
                    imageUrl = jsonString;
                    break;
                }
            }
        }
    }
}
