package com.wellatro.account.api.request;

import com.wellatro.network.QueryMap;
import com.wellatro.news.util.AppInfoUtil;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.EncryptUtil;

/**
 * Asks for a code to bind a mobile number to the account. force confirms taking the number over
 * from another account.
 */
public class SendCodeWhenBindMobileRequest extends QueryMap {
    public SendCodeWhenBindMobileRequest(String mobile, String captcha, boolean force) {
        String appid = AppInfoUtil.getOEMAppId();
        String deviceId = DeviceInfoUtil.getDeviceId();
        putSafety("mobile", mobile)
                .putSafety("captcha", captcha)
                .putSafety("force", force ? 1 : 0)
                .putSafety("appid", appid)
                .putSafety("secret", EncryptUtil.encryptCredits(deviceId.toLowerCase(), appid))
                .putSafety("deviceid", deviceId);
    }
}
