/*
 * Holds a normal user's public profile parsed from JSON. Instances come only from fromJSON, or
 * from the shared EMPTY_NORMAL_USER that fromJSON returns for null input. equals compares all
 * seven fields, using null-safe TextUtils.equals for the strings.
 */
package com.wellatro.news.profile.data;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.Serializable;

import org.json.JSONObject;

public class NormalUserInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Its string fields are null, while fromJSON turns missing keys into "". So the empty user
     * does not equal a user parsed from {}: name is null in one and "" in the other.
     */
    public static NormalUserInfo EMPTY_NORMAL_USER = new NormalUserInfo();

    public String name;
    public String profile;
    public long userId;
    public String intro;
    public boolean isDeleted;
    public String utk;
    public String type;//类型usertype

    /**
     * Being private, the constructor leaves fromJSON and EMPTY_NORMAL_USER as the only ways to get
     * an instance.
     */
    private NormalUserInfo() {

    }

    public static NormalUserInfo fromJSON(@Nullable JSONObject json) {
        if (json == null) {
            return EMPTY_NORMAL_USER;
        } else {
            NormalUserInfo user = new NormalUserInfo();
            // optString, optLong and optBoolean fall back to "", 0 and false when a key is
            // missing, so every parsed string field is non-null.
            user.name = json.optString("nickname");
            user.profile = json.optString("profile");
            user.userId = json.optLong("userid");
            user.utk = json.optString("utk");
            user.isDeleted = json.optBoolean("deleted");
            user.intro = json.optString("intro");
            user.type = json.optString("usertype");
            return user;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NormalUserInfo)) {
            return false;
        }
        NormalUserInfo other = (NormalUserInfo) o;
        if (this.userId != other.userId) {
            return false;
        }
        if (!TextUtils.equals(name, other.name)) {
            return false;
        }
        if (!TextUtils.equals(profile, other.profile)) {
            return false;
        }
        if (!TextUtils.equals(intro, other.intro)) {
            return false;
        }
        if (this.isDeleted != other.isDeleted) {
            return false;
        }
        if (!TextUtils.equals(this.utk, other.utk)) {
            return false;
        }
        if (!TextUtils.equals(this.type, other.type)) {
            return false;
        }
        return true;
    }
}
