package com.wellatro.account.api.request;

import com.wellatro.network.QueryMap;
import com.wellatro.news.util.AppInfoUtil;
import com.wellatro.news.util.DeviceInfoUtil;

/**
 * Sets a new password with the code sent for the reset. password is the new password encrypted,
 * sign its login signature.
 */
public class ChangePasswordRequest extends QueryMap {
    public ChangePasswordRequest(String username, String code, String password, String sign) {
        putSafety("username", username)
                .putSafety("code", code)
                .putSafety("password", password)
                .putSafety("sign", sign)
                .putSafety("appid", AppInfoUtil.getOEMAppId())
                .putSafety("deviceid", DeviceInfoUtil.getDeviceId());
    }
}
