/*
 * Parses the token reply from WeChat's OAuth code exchange into an access token, an open id and an
 * expiry value.
 */
package com.wellatro.share2.auth.wechat;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class WechatAuthToken {
    public String accessToken;
    public String openId;
    public long expiresIn;

    /**
     * Returns null only for an empty or non-JSON string. Missing keys fall back to optString's
     * empty string and optLong's 0, so {"openid":"o"} gives accessToken "" and expiresIn 0.
     */
    @Nullable
    public static WechatAuthToken parse(String result) {
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);
        } catch (JSONException e) {
            return null;
        }
        WechatAuthToken wechatAuthToken = new WechatAuthToken();
        wechatAuthToken.accessToken = jsonObject.optString("access_token");
        wechatAuthToken.openId = jsonObject.optString("openid");
        wechatAuthToken.expiresIn = jsonObject.optLong("expires_in");
        return wechatAuthToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public long getExpiresIn() {
        return expiresIn;
    }
}
