/*
 * Query parameters for binding a WeChat login. The constructor puts the user-confirm flag, bind
 * type, identifiers, access token and expiry into the map in one chain.
 */
package com.wellatro.account.api.request;

import com.wellatro.network.QueryMap;

public class BindWeChatRequest extends QueryMap {
    /**
     * Time units in milliseconds, so DAY is 86,400,000.
     */
    public static final long SECOND = 1000;
    public static final long MINUTE = 60 * SECOND;
    public static final long HOUR = 60 * MINUTE;
    public static final long DAY = 24 * HOUR;
    private static final long serialVersionUID = -8055194156286023230L;

    public String extraInfo;

    public BindWeChatRequest(boolean isUserConfirm, int bindtype, String openId, String accessToken, String expiresIn, String unionId) {
        // The 90-day default (7,776,000,000) is used when expiresIn is null or not a number,
        // because Long.valueOf then throws and the empty catch keeps this value.
        long tokenExpire = 90 * DAY;
        try {
            tokenExpire = Long.valueOf(expiresIn);
        } catch (Exception e) {
        }

        putSafety("user_confirm", isUserConfirm)
                .putSafety("bind_type", bindtype)
                .putSafety("sid", openId)
                .putSafety("openid", unionId)
                .putSafety("unionid", openId)
                .putSafety("access_token", accessToken)
                .putSafety("expires_in", tokenExpire);
    }
}
