package com.wellatro.account.api.request;

import com.wellatro.network.QueryMap;
import com.wellatro.news.util.AppInfoUtil;
import com.wellatro.news.util.DeviceInfoUtil;

/**
 * Deletes the logged-in account; the session cookie names it.
 */
public class DeleteAccountRequest extends QueryMap {
    public DeleteAccountRequest() {
        putSafety("appid", AppInfoUtil.getOEMAppId())
                .putSafety("deviceid", DeviceInfoUtil.getDeviceId());
    }
}
