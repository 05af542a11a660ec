package com.wellatro.account.api.request;

import com.wellatro.network.QueryMap;
import com.wellatro.news.util.AppInfoUtil;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.EncryptUtil;

/**
 * Asks for a code on the old mobile number before the account moves to a new one.
 */
public class SendCodeWithOldMobileWhenReBindMobileRequest extends QueryMap {
    public SendCodeWithOldMobileWhenReBindMobileRequest(String mobile) {
        String appid = AppInfoUtil.getOEMAppId();
        String deviceId = DeviceInfoUtil.getDeviceId();
        putSafety("mobile", mobile)
                .putSafety("appid", appid)
                .putSafety("secret", EncryptUtil.encryptCredits(deviceId.toLowerCase(), appid))
                .putSafety("deviceid", deviceId);
    }
}
