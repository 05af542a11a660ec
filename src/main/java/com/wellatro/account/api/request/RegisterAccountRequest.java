/*
 * Parameters for registering an account from credits and a password. syncAccountData optionally
 * adds sync=1 and returns this for chaining.
 */
package com.wellatro.account.api.request;

import com.wellatro.network.QueryMap;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.EncryptUtil;

public class RegisterAccountRequest extends QueryMap {
    public RegisterAccountRequest(String credits, String pwd) {
        String id = credits;
        // username start with "HG_" && not contain "@", do not toLowerCase
        if (!(credits.startsWith("HG_") && !credits.contains("@"))) {
            id = credits.toLowerCase();
        }
        // The password hash always uses the lower-cased credits, even when the username that is
        // sent keeps its case.
        String pp = EncryptUtil.encryptCredits(credits.toLowerCase(), pwd);
        putSafety("username", id)
                .putSafety("password", pp)
                // MD5加密的IMEI
                .putSafety("deviceId", DeviceInfoUtil.getMD5RealIMEI());
    }

    public RegisterAccountRequest syncAccountData(boolean bSyncData) {
        if (bSyncData) {
            putSafety("sync", 1);
        }
        return this;
    }
}
