/*
 * Parses WeChat's user-info reply. It keeps the union id and nickname as fields and packs the
 * avatar, open id, nickname and union id into a JSON string held in userInfo.
 */
package com.wellatro.share2.auth.wechat;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.news.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class WechatUser {
    public String unionId;
    public String nickname;
    public String userInfo;

    /**
     * Returns null only for an empty or non-JSON string. Absent keys become empty strings.
     */
    @Nullable
    public static WechatUser parse(String result) {
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);
        } catch (JSONException e) {
            return null;
        }
        WechatUser user = new WechatUser();
        user.unionId = jsonObject.optString("unionid");
        user.nickname = jsonObject.optString("nickname");
        // userInfo renames keys: headimgurl becomes avatar and openid becomes openId. The open id
        // is kept only inside this string.
        JSONObject userInfoObject = new JSONObject();
        try {
            userInfoObject.put("avatar", jsonObject.optString("headimgurl"));
            userInfoObject.put("openId", jsonObject.optString("openid"));
            userInfoObject.put("nickname", user.nickname);
            userInfoObject.put("unionId", user.unionId);
            user.userInfo = userInfoObject.toString();
        } catch (JSONException e) {
            // If a put throws, userInfo stays null while unionId and nickname are already set.
            LogUtils.printStackTrace(e);
        }
        return user;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserInfo() {
        return userInfo;
    }
}
