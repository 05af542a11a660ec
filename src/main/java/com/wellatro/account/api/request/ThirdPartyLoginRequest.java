/*
 * Parameters for logging in through a third-party account. The constructor sets the token, its
 * expiry and the identifiers. The optional chained setters add sync, URL-encoded extra info, or a
 * verification code together with the device ID and a location pair. Each setter returns this and
 * adds nothing when its input is false or empty.
 */
package com.wellatro.account.api.request;

import android.text.TextUtils;

import com.wellatro.network.QueryMap;
import com.wellatro.news.util.AppInfoUtil;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.LocationInfoUtil;

import java.net.URLEncoder;

/**
 * 第三方登录接口
 */
public class ThirdPartyLoginRequest extends QueryMap {
    public ThirdPartyLoginRequest(String sid, String accessToken, int tokenFrom, String expiresIn) {
        // 默认90天
        long tokenExpire = 7776000000L;
        try {
            tokenExpire = Long.valueOf(expiresIn);
        } catch (Exception e) {
            // Do nothing here. We already init tokenExpire value.
        }

        putSafety("sid", sid)
                .putSafety("access_token", accessToken)
                .putSafety("expires_in", tokenExpire)
                .putSafety("token_from", tokenFrom)
                .putSafety("unionid", sid)
                .putSafety("appid", AppInfoUtil.getOEMAppId())
                // MD5加密的IMEI
                .putSafety("deviceId", DeviceInfoUtil.getMD5RealIMEI());
    }

    public ThirdPartyLoginRequest syncAccountData(boolean bSyncData) {
        if (bSyncData) {
            putSafety("sync", 1);
        }
        return this;
    }

    public ThirdPartyLoginRequest setThirdPartyExtraInfo(String extraInfo) {
        if (!TextUtils.isEmpty(extraInfo)) {
            try {
                // A failure while encoding leaves extra_info unset instead of breaking the chain.
                putSafety("extra_info", URLEncoder.encode(extraInfo));
            } catch (Exception e) {
                // Do nothing when encode errors;
            }
        }
        return this;
    }

    /**
     * 设置验证码，同时附带设备ID和位置信息
     */
    public ThirdPartyLoginRequest setVcode(String vcode) {
        if (!TextUtils.isEmpty(vcode)) {
            putSafety("vcode", vcode)
                    .putSafety("deviceid", DeviceInfoUtil.getDeviceId())
                    .putSafety("lbs", "" + LocationInfoUtil.getLongitude() + "," + LocationInfoUtil.getLatitude());
        }
        return this;
    }

}
