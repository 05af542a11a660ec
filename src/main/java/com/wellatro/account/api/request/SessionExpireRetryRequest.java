/*
 * Re-login parameters sent after a session expires, built like a registration: a normalized
 * username, a hashed password and a hashed IMEI, with optional sync=1 through syncAccountData.
 */
package com.wellatro.account.api.request;

import com.wellatro.network.QueryMap;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.EncryptUtil;

public class SessionExpireRetryRequest extends QueryMap {
    public SessionExpireRetryRequest(String credits, String pwd) {
        String id = credits;
        // username start with "HG_" && not contain "@", do not toLowerCase
        if (!(credits.startsWith("HG_") && !credits.contains("@"))) {
            id = credits.toLowerCase();
        }
        // The hash input is the lower-cased credits whichever branch ran above.
        String pp = EncryptUtil.encryptCredits(credits.toLowerCase(), pwd);
        putSafety("username", id)
                .putSafety("password", pp)
                // MD5加密的IMEI
                .putSafety("deviceId", DeviceInfoUtil.getMD5RealIMEI());
    }

    public SessionExpireRetryRequest syncAccountData(boolean bSyncData) {
        if (bSyncData) {
            putSafety("sync", 1);
        }
        return this;
    }
}
