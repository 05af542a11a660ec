/*
 * Models one message in a feedback conversation, mapped by Gson annotations or built by
 * parseFromJson from an org.json object. Equality and hashing use the message id alone. The
 * integer type code tells whether the message counts as sent and whether it carries an image.
 */
package com.wellatro.news.data;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.wellatro.apidatasource.api.BaseBean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

/**
 * Class that represent a feedback message.
 */
@Keep
public class FeedbackMessage extends BaseBean implements Serializable {
    private static final long serialVersionUID = 5587250051593871590L;

    /**
     * Shared by the SerializedName annotations and parseFromJson, so both paths read the same
     * keys.
     */
    public static final String COLUMN_MESSAGE_ID = "msgid";
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_UID = "userid";
    public static final String COLUMN_PROFILE = "profile";
    public static final String COLUMN_NICKNAME = "nickname";
    public static final String COLUMN_TEXT = "text";
    public static final String COLUMN_IMAGE = "image";
    public static final String COLUMN_TYPE = "type";

    @SerializedName(COLUMN_DATE)
    public String mDate;

    @SerializedName(COLUMN_PROFILE)
    public String mProfile;

    @SerializedName(COLUMN_NICKNAME)
    public String mNickname;

    // text content
    @SerializedName(COLUMN_TEXT)
    public String mText;

    /**
     * The UID of the sender.
     */
    @SerializedName(COLUMN_UID)
    public String mUserId;

    /**
     * Type of the message. This value represent who send the message.
     */
    @SerializedName(COLUMN_TYPE)
    public int mType;

    // image url.
    @SerializedName(COLUMN_IMAGE)
    public String mImage;

    @SerializedName(COLUMN_MESSAGE_ID)
    public String mMessageId;

    @SerializedName("address")
    public String mAddress;

    @SerializedName("agent")
    public String mAgent;

    @SerializedName("appid")
    public String mAppId;

    /**
     * manual list
     */
    @SerializedName("manual")
    public List<String> mManuals;

    @Nullable
    public static FeedbackMessage parseFromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        FeedbackMessage message = new FeedbackMessage();
        message.mType = json.optInt(COLUMN_TYPE);
        message.mDate = json.optString(COLUMN_DATE);
        message.mUserId = json.optString(COLUMN_UID);
        message.mProfile = json.optString(COLUMN_PROFILE);
        message.mNickname = json.optString(COLUMN_NICKNAME);
        message.mImage = json.optString(COLUMN_IMAGE);
        message.mText = json.optString(COLUMN_TEXT);
        message.mMessageId = json.optString(COLUMN_MESSAGE_ID);
        return message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedbackMessage)) {
            return false;
        }

        FeedbackMessage message = (FeedbackMessage) obj;
        // TextUtils.equals treats two null ids as equal, so two messages without an id compare
        // equal, consistent with hashCode returning 0 for both.
        return TextUtils.equals(message.mMessageId, mMessageId);
    }

    @Override
    public int hashCode() {
        return mMessageId == null ? 0 : mMessageId.hashCode();
    }

    public boolean isSentMessage() {
        // Type codes: 0 and 1 are sent, and 1 and 3 are images. So 1 is a sent image, 3 is an
        // image not counted as sent, and 2 is neither.
        return mType == 0 || mType == 1;
    }

    public boolean isImageMessage() {
        return mType == 1 || mType == 3;
    }
}
