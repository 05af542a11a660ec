package com.wellatro.account.api.request;

import android.text.TextUtils;

import com.wellatro.network.QueryMap;
import com.wellatro.news.util.AppInfoUtil;
import com.wellatro.news.util.EncryptUtil;

/**
 * Checks the code sent to the mobile number being bound. password and deviceId may be null and are
 * then left out; a password is sent encrypted with the number.
 */
public class VerifyCodeWhenBindMobileRequest extends QueryMap {
    public VerifyCodeWhenBindMobileRequest(String mobile, String code, String password, String deviceId) {
        putSafety("mobile", mobile)
                .putSafety("code", code)
                .putSafety("appid", AppInfoUtil.getOEMAppId())
                .putSafety("deviceid", deviceId);
        if (!TextUtils.isEmpty(password) && mobile != null) {
            putSafety("password", EncryptUtil.encryptCredits(mobile.toLowerCase(), password));
        }
    }
}
