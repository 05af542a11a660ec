/*
 * Builds the parameters that ask the server to send a mobile verification code. The request is
 * signed with a secret derived from the device ID and the OEM app ID.
 */
package com.wellatro.account.api.request;

import com.wellatro.network.QueryMap;
import com.wellatro.news.util.AppInfoUtil;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.EncryptUtil;

public class GetMobileCodeRequest extends QueryMap {
    public GetMobileCodeRequest(String mobile, String capthca_value) {
        String deviceId = DeviceInfoUtil.getDeviceId();
        String appid = AppInfoUtil.getOEMAppId();
        // The lower-cased device ID is combined with the app ID to make the secret, while the
        // unlowered ID is still sent as deviceid.
        String secret = EncryptUtil.encryptCredits(deviceId.toLowerCase(), appid);
        putSafety("mobile", mobile)
                .putSafety("captcha", capthca_value)
                .putSafety("secret", secret)
                .putSafety("appid", appid)
                .putSafety("deviceid", deviceId)
                // MD5加密的IMEI
                .putSafety("deviceId", DeviceInfoUtil.getMD5RealIMEI());
    }
}
