/*
 * Holds the logged-in account and its cookie, filled from a login JSON response by updateFromJson,
 * which also marks the account as logged in, saves it and hands both to AccountManager.
 */
package unnamed;

import com.wellatro.data.DataProviderManager;

import com.wellatro.news.data.HipuAccount;

import org.json.JSONObject;
import com.wellatro.news.util.JsonUtil;

public class UserSession {
    public HipuAccount account;
    public String cookie;

    public UserSession() {
    }

    public HipuAccount getAccount() {
        return account;
    }

    public String getCookie() {
        return cookie;
    }

    public UserSession updateFromJson(JSONObject json) {
        if (json == null) {
            return this;
        }
        int userId = JsonUtil.readIntFromJson(json, "userid", -1);
        // A missing or -1 userid clears the account but keeps the previous cookie; a null json
        // changes nothing at all.
        if (-1 == userId) {
            account = null;
            return this;
        }
        account = HipuAccount.fromJson(json);

        cookie = JsonUtil.readStringFromJson(json, "cookie");

        DataProviderManager.get(RichTextHandler.class).bindJson(json, 1);
        account.loggedIn = true;
        account.save();
        DataProviderManager.get(AccountManager.class).saveAccount(cookie, account);

        return this;
    }
}
