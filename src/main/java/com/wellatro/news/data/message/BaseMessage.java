package com.wellatro.news.data.message;

import androidx.annotation.CallSuper;
import androidx.annotation.IntDef;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONObject;

/**
 * Base of all message types
 */
public abstract class BaseMessage implements Serializable {
    /**
     * Allowed values for type, checked only at compile time since retention is SOURCE.
     * NESTED_FAVORITE and NESTED_FAVORITE_UGC are not in this list.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({NOTIFICATION, REPLY_COMMENT, FAVORITE_COMMENT, REPLY_COMMENT_TOPIC, FAVORITE_COMMENT_TOPIC,
            COMMENT, FAVOURITE_CONTENT, FANS, VIOLATION_WARNING,NESTED_FANS,SHARE_NOTICE,DELETE_COMMENT})
    public @interface MSG_TYPE {
    }

    /**
     * The values are codes read from the "type" key. They are not contiguous, and the declaration
     * order does not follow the values.
     */
    public static final int NOTIFICATION = 0; // default type: system notifications, open app
    public static final int REPLY_COMMENT = 1; // reply comment, nested with a comment type
    public static final int FAVORITE_COMMENT = 2; // favorite comment, nested with comment type
    public static final int REPLY_COMMENT_TOPIC = 9; // reply comment topic, nested with a comment topic type
    public static final int FAVORITE_COMMENT_TOPIC = 8; // favorite comment topic, nested with a comment topic type
    public static final int COMMENT = 7; // comment
    public static final int FAVOURITE_CONTENT = 11; // favorite your ugc content
    public static final int FANS = 13; // more fans
    public static final int VIOLATION_WARNING = 10; // violated
    public static final int DELETE_COMMENT = 22; // UGC 审核
    public static final int NESTED_FANS = 90; // more fans
    public static final int NESTED_FAVORITE = 80; // more comment favorites
    public static final int NESTED_FAVORITE_UGC = 110; // more favorites your ugc
    public static final int SHARE_NOTICE = 21; // sharing message

    private static final long serialVersionUID = 1L;
    public String id; // Message id
    public String userId; // user id
    public String nickName; // user nick name
    public String profile; // user's profile
    public String date; // message date
    public String utk; // unique token for a user
    /**
     * Raw value from JSON, not validated. getMessageType is what a subclass reports and may differ
     * from it.
     */
    @MSG_TYPE
    public int type;

    /**
     * common part of message parse
     */
    @CallSuper
    public void parseFromJson(JSONObject jsonObject) {
        // Subclasses call this first, after their own null check. Absent keys become empty
        // strings, and type becomes 0 (NOTIFICATION).
        id = jsonObject.optString("msgid");
        userId = jsonObject.optString("userid");
        nickName = jsonObject.optString("nickname");
        profile = jsonObject.optString("profile");
        date = jsonObject.optString("date");
        utk = jsonObject.optString("utk");
        type = jsonObject.optInt("type");
    }

    /**
     * type 不能精确表示返回类型,需要继承类覆写
     */

    public abstract int getMessageType();
}
