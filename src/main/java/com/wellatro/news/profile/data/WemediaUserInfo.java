/*
 * Holds an account profile parsed from a server JSON object and implements IWeMediaInfo by
 * exposing a Channel built from that same object. Instances come only from fromJSON, which maps
 * JSON keys onto the fields with fallback defaults, or from the shared empty instance that
 * fromJSON returns for null input. equals and hashCode cover the same thirteen profile fields, and
 * the has* helpers turn sentinel and flag values into booleans.
 */
package com.wellatro.news.profile.data;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.newslist.data.IWeMediaInfo;

import java.io.Serializable;
import java.util.Objects;

import org.json.JSONObject;

public class WemediaUserInfo implements Serializable, IWeMediaInfo {
    /**
     * fromJSON returns this one object for every null input. Its strings stay null except the
     * three service fields, which are "", and its numbers are zero. So hasPublishCount and
     * hasReadCount both report true for it, because 0 >= 0.
     */
    public static WemediaUserInfo EMPTY_WEMEDIA_INFO = new WemediaUserInfo();
    private static final long serialVersionUID = 1;
    /**
     * Set to -1 when the JSON has no "account_click"; hasReadCount treats any negative value as no
     * count.
     */
    private int accountClickCount;
    public String authentication;
    public String ban_msg;
    /**
     * Read from "is_changfeng"; hasChangFengTag counts any positive value as set.
     */
    private int changFengTag;
    public String channelId;
    public int copyRightMark;
    public String domain;
    public String intro;
    public String mcn;
    public int mPuppet;
    public String name;
    public int plusV;
    /**
     * Set to -1 when "postcount" is absent, which lets hasPublishCount tell a missing count from a
     * real zero.
     */
    public int postCount;
    public String profile;
    public String qualification;
    /**
     * Initialised to "" so the empty instance holds non-null values; fromJSON replaces them with a
     * placeholder text when the key is missing.
     */
    public String serviceCategory = "";
    public String serviceLicense = "";
    public String serviceUnit = "";
    public int sourceType;
    public long userId;
    private Channel wemediaChannel;

    /**
     * Private, so instances can only come from fromJSON or the static empty instance.
     */
    private WemediaUserInfo() {
    }

    /**
     * Missing string keys become "" through optString and missing numbers become 0, except
     * postCount and accountClickCount, which fall back to -1.
     */
    public static WemediaUserInfo fromJSON(JSONObject obj) {
        if (obj == null) {
            return EMPTY_WEMEDIA_INFO;
        }
        WemediaUserInfo userInfo = new WemediaUserInfo();
        userInfo.name = obj.optString("name");
        userInfo.profile = obj.optString("image");
        userInfo.channelId = obj.optString("channel_id");
        userInfo.intro = obj.optString("summary");
        userInfo.domain = obj.optString("media_domain");
        userInfo.qualification = obj.optString("qualification");
        userInfo.ban_msg = obj.optString("ban_msg");
        userInfo.sourceType = obj.optInt("source_type");
        userInfo.plusV = obj.optInt("plus_v");
        userInfo.postCount = obj.optInt("postcount", -1);
        userInfo.authentication = obj.optString("authentication");
        userInfo.mcn = obj.optString("mcn", "");
        userInfo.copyRightMark = obj.optInt("copy_right_mark");
        userInfo.userId = obj.optLong("userid");
        // The channel is parsed from the whole account object rather than from a nested one, so it
        // reads the same keys as the fields above.
        userInfo.wemediaChannel = Channel.fromJSON(obj);
        userInfo.changFengTag = obj.optInt("is_changfeng");
        userInfo.accountClickCount = obj.optInt("account_click", -1);
        userInfo.mPuppet = obj.optInt("is_puppet");
        // These three fall back to a fixed placeholder text rather than "" when their key is
        // absent.
        userInfo.serviceLicense = obj.optString("service_license", "未知");
        userInfo.serviceUnit = obj.optString("service_unit", "未知");
        userInfo.serviceCategory = obj.optString("service_category", "未知");
        return userInfo;
    }

    /**
     * Compares userId and twelve other profile fields. channelId, qualification, ban_msg, mPuppet,
     * the service fields and the channel are ignored, so two objects that differ only there are
     * equal.
     */
    @Override // java.lang.Object
    public boolean equals(Object o) {
        // Also rejects null, since instanceof is false for null.
        if (!(o instanceof WemediaUserInfo)) {
            return false;
        }
        WemediaUserInfo userInfo = (WemediaUserInfo) o;
        // TextUtils.equals treats two null strings as equal, so unparsed and parsed-empty values
        // are not mixed up only when both sides match.
        if (this.userId != userInfo.userId || !TextUtils.equals(this.name, userInfo.name) || !TextUtils.equals(this.profile, userInfo.profile) || !TextUtils.equals(this.intro, userInfo.intro) || this.sourceType != userInfo.sourceType || this.plusV != userInfo.plusV || this.postCount != userInfo.postCount || !TextUtils.equals(this.domain, userInfo.domain) || !TextUtils.equals(this.authentication, userInfo.authentication) || !TextUtils.equals(this.mcn, userInfo.mcn) || this.changFengTag != userInfo.changFengTag || this.accountClickCount != userInfo.accountClickCount || this.copyRightMark != userInfo.copyRightMark) {
            return false;
        }
        return true;
    }

    @Override // com.wellatro.news.ui.newslist.data.IWeMediaInfo
    public Channel getWeMediaChannel() {
        return this.wemediaChannel;
    }

    /**
     * Hashes exactly the thirteen fields that equals compares, so equal objects always hash alike;
     * Objects.hash accepts null strings.
     */
    @Override // java.lang.Object
    public int hashCode() {
        return Objects.hash(Long.valueOf(this.userId), this.name, this.profile, this.intro, Integer.valueOf(this.sourceType), Integer.valueOf(this.plusV), Integer.valueOf(this.postCount), this.domain, this.authentication, Integer.valueOf(this.changFengTag), Integer.valueOf(this.accountClickCount), Integer.valueOf(this.copyRightMark), this.mcn);
    }

    public int getAccountClickCount() {
        return this.accountClickCount;
    }

    public boolean hasChangFengTag() {
        return this.changFengTag > 0;
    }

    /**
     * True unless postCount is negative, as with the -1 default for a missing key; a zero sent by
     * the server still counts as present.
     */
    public boolean hasPublishCount() {
        return this.postCount >= 0;
    }

    /**
     * Same rule for accountClickCount: -1 from a missing "account_click" gives false, while 0
     * gives true.
     */
    public boolean hasReadCount() {
        return this.accountClickCount >= 0;
    }
}
