/*
 * Parameters for sending a verification code during a password reset. The user is identified by
 * credits, and the request is signed with a secret from the lower-cased device ID and the OEM app
 * ID.
 */
package com.wellatro.account.api.request;

import com.wellatro.network.QueryMap;
import com.wellatro.news.util.AppInfoUtil;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.EncryptUtil;

public class SendCodeWhenResetPasswordRequest extends QueryMap {
    public SendCodeWhenResetPasswordRequest(String credits) {
        String appid = AppInfoUtil.getOEMAppId();
        String deviceid = DeviceInfoUtil.getDeviceId();
        String secret1 = EncryptUtil.encryptCredits(deviceid.toLowerCase(), appid);
        // The username is sent as given, without the lower-casing that the login requests apply.
        putSafety("username", credits)
                .putSafety("appid", appid)
                .putSafety("secret", secret1)
                .putSafety("deviceid", deviceid);
    }
}
