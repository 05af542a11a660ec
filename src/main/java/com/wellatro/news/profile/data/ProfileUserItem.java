/*
 * Models a profile header user, who may be a normal user or a wemedia account, parsed from JSON.
 * fromJSON fills both nested info objects, the type and the counters; getProfile, getNickName and
 * getIntro then read from the wemedia info only when type is exactly "wemedia", and from the
 * normal info otherwise. getUtk always reads the normal info. For null input fromJSON returns the
 * shared EMPTY_USER_ITEM, whose type is null, so its getters read the empty normal user.
 */
package com.wellatro.news.profile.data;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.news.util.ObjectUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class ProfileUserItem implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * This one instance is returned for every null input, so changing its public fields affects
     * every holder.
     */
    public static ProfileUserItem EMPTY_USER_ITEM = new ProfileUserItem();

    public NormalUserInfo normalUserInfo;
    public WemediaUserInfo wemediaUserInfo;
    private MedalInfo medalInfo;
    public String type;//类型,有user和wemedia两种, 所有跟用户相关的接口都会带有这两个字段
    public boolean isSelf;
    public int followingCount;
    public int followerCount;
    public String licenseUrl;
    public String ipLocation;//IP归属地

    /**
     * Every nested reference starts as a shared empty object instead of null, so the getters below
     * can dereference nested info without checking.
     */
    private ProfileUserItem() {
        normalUserInfo = NormalUserInfo.EMPTY_NORMAL_USER;
        wemediaUserInfo = WemediaUserInfo.EMPTY_WEMEDIA_INFO;
        medalInfo = MedalInfo.EMPTY_MEDAL_INFO;
        licenseUrl = "";
    }

    public static ProfileUserItem fromJSON(@Nullable JSONObject json) {
        if (json == null) {
            return EMPTY_USER_ITEM;
        } else {
            ProfileUserItem user = new ProfileUserItem();
            user.normalUserInfo = NormalUserInfo.fromJSON(json.optJSONObject("user_info"));
            user.wemediaUserInfo = WemediaUserInfo.fromJSON(json.optJSONObject("wemedia_info"));
            user.isSelf = json.optBoolean("self");
            user.type = json.optString("type");
            user.licenseUrl = json.optString("license_url");
            // Missing counts become 0, so a user with no counts cannot be told apart from a user
            // with zero followers.
            user.followingCount = json.optInt("following_count", 0);
            user.followerCount = json.optInt("follower_count", 0);
            // When "area" is absent, a fixed placeholder text is used instead of "".
            user.ipLocation = json.optString("area", "未知");
            user.setMedalInfo(MedalInfo.fromJSON(json.optJSONObject("medal_info")));
            return user;
        }
    }

    /**
     * medalInfo, licenseUrl and ipLocation are left out of the comparison, so two items that
     * differ only in those fields are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ProfileUserItem)) {
            return false;
        }
        ProfileUserItem other = (ProfileUserItem) o;
        if (!ObjectUtils.equals(this.normalUserInfo, other.normalUserInfo)) {
            return false;
        }
        if (!ObjectUtils.equals(this.wemediaUserInfo, other.wemediaUserInfo)) {
            return false;
        }
        if (!TextUtils.equals(this.type, other.type)) {
            return false;
        }
        if (this.isSelf != other.isSelf) {
            return false;
        }
        if (this.followingCount != other.followingCount) {
            return false;
        }
        if (this.followerCount != other.followerCount) {
            return false;
        }
        return true;
    }

    /**
     * The match is exact and case-sensitive; any other type, including null or "Wemedia", is
     * treated as a normal user.
     */
    public boolean isWemediaUser() {
        return TextUtils.equals(type, "wemedia");
    }

    public String getProfile() {
        return isWemediaUser() ? wemediaUserInfo.profile : normalUserInfo.profile;
    }

    public String getNickName() {
        return isWemediaUser() ? wemediaUserInfo.name : normalUserInfo.name;
    }

    public String getIntro() {
        return isWemediaUser() ? wemediaUserInfo.intro : normalUserInfo.intro;
    }

    /**
     * Unlike the getters above, this one ignores the type and always reads the normal user's
     * token.
     */
    public String getUtk() {
        return normalUserInfo.utk;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public MedalInfo getMedalInfo() {
        return medalInfo;
    }

    public void setMedalInfo(MedalInfo medalInfo) {
        this.medalInfo = medalInfo;
    }
}
