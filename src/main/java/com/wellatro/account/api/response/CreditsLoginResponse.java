/*
 * Handles a username/password login reply. It builds the account from JSON, reads the cookie and
 * passes the JSON to the app service for extra data. It then saves the account and registers it
 * with its cookie in the account service. The account is adjusted before saving, so both the
 * stored and the published copy carry the adjustments.
 */
package com.wellatro.account.api.response;

import android.text.TextUtils;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.common_business.api.AppApiService;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.util.JsonUtil;

import org.json.JSONObject;

public class CreditsLoginResponse {

    public HipuAccount mAccount;
    public String cookie;
    public CreditsLoginResponse() {

    }

    public HipuAccount getAccount(){
        return mAccount;
    }
    public String getCookie(){
        return cookie;
    }

    public CreditsLoginResponse parseFromJson(JSONObject jsonObject, String username, String password) {
        if (null == jsonObject) {
            return this;
        }
        mAccount = HipuAccount.fromJSON(jsonObject);
        cookie = JsonUtil.readStringFromJson(jsonObject, "cookie");
        ApiServiceManager.get(AppApiService.class).parseAccountExtraData(jsonObject, 1);

        // When the server returns the same username, the account's credits field receives the
        // password passed in.
        if (!TextUtils.isEmpty(mAccount.username) && mAccount.username.equals(username)) {
            mAccount.username = username;
            mAccount.credits = password;
        }
        if (TextUtils.isEmpty(mAccount.nickname)) {
            int index = username.indexOf('@');
            if (index > 0) {
                username = username.substring(0, index);
            }
            mAccount.nickname = username;
        }
        mAccount.saveAccount();
        ApiServiceManager.get(AccountApiService.class).setAccountAndCookie(cookie, mAccount);
        return this;
    }
}
