/*
 * Handles a mobile login reply. A missing userid, or one of -1, means there is no account.
 * Otherwise the account is built, marked as mobile-bound, saved and published with its cookie.
 */
package com.wellatro.account.api.response;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.common_business.api.AppApiService;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.util.JsonUtil;

import org.json.JSONObject;

public class MobileLoginResponse {

    public HipuAccount mAccount;
    public String cookie;
    public MobileLoginResponse() {

    }

    public HipuAccount getAccount(){
        return mAccount;
    }

    public String getCookie(){
        return cookie;
    }

    public MobileLoginResponse parseFromJson(JSONObject jsonObject) {
        if (null == jsonObject) {
            return this;
        }

        // In that case it returns with mAccount null and cookie unchanged, and skips all saving
        // and publishing.
        if (-1 == JsonUtil.readIntFromJson(jsonObject, "userid", -1)) {
            mAccount = null;
            return this;
        }

        mAccount = HipuAccount.fromJSON(jsonObject);
        cookie = JsonUtil.readStringFromJson(jsonObject, "cookie");
        ApiServiceManager.get(AppApiService.class).parseAccountExtraData(jsonObject, 1);
        // The flag is set before saveAccount, so both the stored and the published account carry
        // the mobile binding.
        mAccount.isbindmobile = true;
        mAccount.saveAccount();
        ApiServiceManager.get(AccountApiService.class).setAccountAndCookie(cookie, mAccount);
        return this;
    }
}
