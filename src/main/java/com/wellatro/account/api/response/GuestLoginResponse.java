/*
 * Handles a guest login reply. It builds a guest account from the JSON and the given name, reads
 * the cookie and the fresh-user flag, and hands extra data to the app service with type 0. It then
 * stores the guest id, saves the account, publishes it with its cookie and stores the guest name.
 */
package com.wellatro.account.api.response;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.common_business.api.AppApiService;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.util.HideAccountUtil;
import com.wellatro.news.util.JsonUtil;

import org.json.JSONObject;

public class GuestLoginResponse {

    public HipuAccount mAccount;
    public String cookie;
    public Boolean freshuser;

    public GuestLoginResponse() {

    }

    public HipuAccount getAccount() {
        return mAccount;
    }

    public Boolean getFreshuser() {
        return freshuser;
    }

    public String getCookie() {
        return cookie;
    }

    public GuestLoginResponse parseFromJson(JSONObject jsonObject, String username) {
        if (null == jsonObject) {
            return this;
        }
        mAccount = HipuAccount.fromGuestJSON(jsonObject, username);
        cookie = JsonUtil.readStringFromJson(jsonObject, "cookie");
        // optBoolean gives false when the key is absent, so after a non-null parse freshuser is
        // never null. It stays null only when json was null or no parse happened.
        freshuser = jsonObject.optBoolean("freshuser");
        ApiServiceManager.get(AppApiService.class).parseAccountExtraData(jsonObject, 0);
        HideAccountUtil.saveGuestAccountId(mAccount.userid);
        mAccount.saveAccount();
        ApiServiceManager.get(AccountApiService.class).setAccountAndCookie(cookie, mAccount);
        HideAccountUtil.saveGuestName(mAccount.username);
        return this;
    }
}
