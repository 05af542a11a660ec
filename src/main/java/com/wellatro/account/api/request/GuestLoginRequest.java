/*
 * Parameters for a guest login. The constructor derives both password and secret from the guest
 * name. The optional setters add channel and city fields only for non-empty text, and return this
 * so calls can be chained.
 */
package com.wellatro.account.api.request;

import android.text.TextUtils;

import com.wellatro.network.QueryMap;
import com.wellatro.news.util.AppInfoUtil;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.EncryptUtil;

import java.net.URLEncoder;

public class GuestLoginRequest extends QueryMap {
    public GuestLoginRequest(String guestname) {
        // The secret pairs the lower-cased guest name with the OEM app ID, while the password
        // pairs it with the original-case name.
        String secret = EncryptUtil.encryptCredits(guestname.toLowerCase(), AppInfoUtil.getOEMAppId());
        putSafety("username", guestname)
                .putSafety("password", EncryptUtil.encryptCredits(guestname.toLowerCase(), guestname))
                .putSafety("secret", secret)
                // 设备ID
                .putSafety("token", DeviceInfoUtil.getDeviceId())
                // MD5加密的IMEI
                .putSafety("deviceId", DeviceInfoUtil.getMD5RealIMEI())
                // MD5加密的AndroidId
                .putSafety("androidId", DeviceInfoUtil.getMD5AndroidId());
    }

    public GuestLoginRequest setPreservedChannel(String channel) {
        if (!TextUtils.isEmpty(channel)) {
            putSafety("keywords", channel)
                    .putSafety("keywords_index", 2);
        }
        return this;
    }

    public GuestLoginRequest setAddress(String address) {
        if (!TextUtils.isEmpty(address)) {
            // Encodes with the single-argument URLEncoder.encode, which uses the platform default
            // charset.
            putSafety("city_info", URLEncoder.encode(address));
        }
        return this;
    }

}
