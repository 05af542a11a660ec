package com.wellatro.account.api.request;

import android.text.TextUtils;

import com.wellatro.network.QueryMap;
import com.wellatro.news.util.AppInfoUtil;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.EncryptUtil;
import com.wellatro.news.util.LocationInfoUtil;

/**
 * Login with a mobile number and the code sent to it.
 */
public class MobileFastLoginRequest extends QueryMap {
    public MobileFastLoginRequest(String mobile, String code, String vcode) {
        String appid = AppInfoUtil.getOEMAppId();
        String deviceId = DeviceInfoUtil.getDeviceId();
        putSafety("mobile", mobile)
                .putSafety("code", code)
                .putSafety("appid", appid)
                .putSafety("secret", EncryptUtil.encryptCredits(deviceId.toLowerCase(), appid))
                .putSafety("deviceid", deviceId)
                // MD5加密的IMEI
                .putSafety("deviceId", DeviceInfoUtil.getMD5RealIMEI());
        if (!TextUtils.isEmpty(vcode)) {
            putSafety("vcode", vcode)
                    .putSafety("lbs", "" + LocationInfoUtil.getLongitude() + "," + LocationInfoUtil.getLatitude());
        }
    }
}
