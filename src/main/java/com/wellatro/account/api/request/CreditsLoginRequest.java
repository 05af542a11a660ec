package com.wellatro.account.api.request;

import android.text.TextUtils;

import com.wellatro.network.QueryMap;
import com.wellatro.news.util.AppInfoUtil;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.LocationInfoUtil;

/**
 * Login with a stored account name and its encrypted password.
 */
public class CreditsLoginRequest extends QueryMap {
    public CreditsLoginRequest(String username, String credits) {
        putSafety("username", username)
                .putSafety("password", credits)
                .putSafety("appid", AppInfoUtil.getOEMAppId())
                // MD5加密的IMEI
                .putSafety("deviceId", DeviceInfoUtil.getMD5RealIMEI());
    }

    public CreditsLoginRequest syncAccountData(boolean bSyncData) {
        if (bSyncData) {
            putSafety("sync", 1);
        }
        return this;
    }

    /**
     * 设置验证码，同时附带设备ID和位置信息
     */
    public CreditsLoginRequest setVcode(String vcode) {
        if (!TextUtils.isEmpty(vcode)) {
            putSafety("vcode", vcode)
                    .putSafety("deviceid", DeviceInfoUtil.getDeviceId())
                    .putSafety("lbs", "" + LocationInfoUtil.getLongitude() + "," + LocationInfoUtil.getLatitude());
        }
        return this;
    }

    public CreditsLoginRequest setRpwd(String rpwd) {
        if (!TextUtils.isEmpty(rpwd)) {
            putSafety("rpwd", rpwd);
        }
        return this;
    }
}
