/*
 * Holds one user from a follow list, parsed from JSON by fromJson with a caller-given relation
 * type as the fallback. Equality rests on utk or user id together with the relation type, and
 * clone copies every field shallowly.
 */
package com.wellatro.news.ui.follow;

import android.text.TextUtils;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONObject;

public class UserFriend implements Serializable, Cloneable {

    public static final int RE_FOLLOWER = 0;
    public static final int RE_FOLLOWING = 1;
    public static final int RE_BIO = 2;
    public static final int RE_UNKOWN = -1;

    private static final long serialVersionUID = 0L;

    /**
     * fromJson returns this one shared instance for a null object, so every such call gets the
     * same object with default fields.
     */
    public static UserFriend EMPTY_USER_FRIENT = new UserFriend();

    @Retention(RetentionPolicy.SOURCE)
    public @interface RELATION_TYPE {
    }

    public String mUserName = "";
    public String mNickName = "";
    public String mProfile = "";
    public String mUserId = "";
    public String mUtk = "";
    public String mDescription = "";
    public @RELATION_TYPE
    int mRelationType = RE_UNKOWN;

    public static UserFriend fromJson(JSONObject json, int relation_type) {
        if (json == null) {
            return EMPTY_USER_FRIENT;
        }
        UserFriend friend = new UserFriend();
        friend.mUserId = json.optString("userid");
        friend.mUserName = json.optString("username");
        friend.mProfile = json.optString("profile");
        friend.mUtk = json.optString("utk");
        friend.mNickName = json.optString("nickname");
        friend.mDescription = json.optString("description");
        // A numeric "relation" key in the JSON wins, and relation_type is used only when that key
        // is absent or not a number: {"relation":1} with 0 gives 1, while {} with 0 gives 0.
        int relation = json.optInt("relation", relation_type);
        friend.mRelationType = relation;
        return friend;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || (getClass() != obj.getClass())) {
            return false;
        }
        UserFriend friend = (UserFriend) obj;

        // A matching utk decides; otherwise fall back to comparing user ids
        if (!TextUtils.isEmpty(mUtk) && !TextUtils.isEmpty(friend.mUtk) && mUtk.equals(friend.mUtk)) {
            return mRelationType == friend.mRelationType;
        }
        // Reached when either utk is empty or the two utks differ; objects with neither key filled
        // are never equal.
        if (!TextUtils.isEmpty(mUserId) && !TextUtils.isEmpty(friend.mUserId)) {
            return mUserId.equals(friend.mUserId) && (mRelationType == friend.mRelationType);
        }
        return false;
    }

    @Override
    public UserFriend clone() {
        UserFriend friend = null;
        try {
            // Cloneable is implemented, so this copies all fields, which are only strings and an
            // int.
            friend = (UserFriend) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return friend;
    }
}
