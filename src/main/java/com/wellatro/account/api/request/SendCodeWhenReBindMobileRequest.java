package com.wellatro.account.api.request;

import com.wellatro.network.QueryMap;
import com.wellatro.news.util.AppInfoUtil;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.EncryptUtil;

/**
 * Asks for a code to move the account from its old mobile number to a new one. force confirms
 * taking the new number over from another account.
 */
public class SendCodeWhenReBindMobileRequest extends QueryMap {
    public SendCodeWhenReBindMobileRequest(String oldMobile, String mobile, String captcha, boolean force) {
        String appid = AppInfoUtil.getOEMAppId();
        String deviceId = DeviceInfoUtil.getDeviceId();
        putSafety("old_mobile", oldMobile)
                .putSafety("mobile", mobile)
                .putSafety("captcha", captcha)
                .putSafety("force", force ? 1 : 0)
                .putSafety("appid", appid)
                .putSafety("secret", EncryptUtil.encryptCredits(deviceId.toLowerCase(), appid))
                .putSafety("deviceid", deviceId);
    }
}
