package com.wellatro.account.api.request;

import com.wellatro.network.QueryMap;
import com.wellatro.news.util.AppInfoUtil;
import com.wellatro.news.util.DeviceInfoUtil;

/**
 * Binds the mobile number verified by the one-tap login token. force unbinds it from another
 * account first.
 */
public class JiGuangBindVerificationRequest extends QueryMap {
    public JiGuangBindVerificationRequest(String token, boolean force) {
        putSafety("token", token)
                .putSafety("force", force ? 1 : 0)
                .putSafety("appid", AppInfoUtil.getOEMAppId())
                .putSafety("deviceid", DeviceInfoUtil.getDeviceId());
    }
}
