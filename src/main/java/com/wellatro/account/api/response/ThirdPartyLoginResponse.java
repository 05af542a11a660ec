/*
 * Handles a third-party login reply. It builds the account from JSON, reads the cookie and passes
 * extra data to the app service with type 2, then saves the account and publishes it with its
 * cookie.
 */
package com.wellatro.account.api.response;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.common_business.api.AppApiService;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.util.JsonUtil;

import org.json.JSONObject;

public class ThirdPartyLoginResponse {
    public HipuAccount mAccount;
    public String cookie;

    public ThirdPartyLoginResponse() {

    }

    public HipuAccount getAccount() {
        return mAccount;
    }

    public String getCookie() {
        return cookie;
    }

    public ThirdPartyLoginResponse parseFromJson(JSONObject jsonObject) {
        if (null == jsonObject) {
            // A null reply clears mAccount but leaves any earlier cookie in place, and nothing is
            // saved or published.
            mAccount = null;
        } else {
            mAccount = HipuAccount.fromJSON(jsonObject);
            cookie = JsonUtil.readStringFromJson(jsonObject, "cookie");
            JsonUtil.readBooleanFromJson(jsonObject, "freshuser", false);
            ApiServiceManager.get(AppApiService.class).parseAccountExtraData(jsonObject, 2);
            mAccount.saveAccount();
            ApiServiceManager.get(AccountApiService.class).setAccountAndCookie(cookie, mAccount);
        }
        return this;
    }
}
