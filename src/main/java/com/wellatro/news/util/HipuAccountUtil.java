/*
 * Static helpers that read the current account from AccountApiService through ApiServiceManager on
 * every call, with nothing cached. They cover OPPO guest auto-login gating, a registration
 * template built from the guest name, identity comparison by user id, and Sina Weibo third-party
 * state, where third-party type 0 is used throughout.
 */
package com.wellatro.news.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.preference.GlobalConfig;

public class HipuAccountUtil {

    public static boolean isOppoAccout() {
        HipuAccount account = ApiServiceManager.get(AccountApiService.class).getAccount();
        // A null or empty username gives false; otherwise only the "OPPO_" prefix decides.
        return !TextUtils.isEmpty(account.username) && account.username.startsWith("OPPO_");
    }

    //about  oppo account  start.
    public static void initForbidOppoAutoLogin() {
        // Once a valid non-guest account is seen, sets the GlobalConfig flag that makes
        // allowOppoAutoLogin return false from then on.
        HipuAccount account = ApiServiceManager.get(AccountApiService.class).getAccount();
        if (account.isValidAccount() && !account.isGuestAccount()) {
            GlobalConfig.getInstance().setForbidOppoAutoLogin();
        }
    }

    public static boolean allowOppoAutoLogin() {
        // All three must hold: the forbid flag is unset, RomUtil reports an OPPO device, and the
        // current account is a guest.
        return !GlobalConfig.getInstance().isForbidOppoAutoLogin()
                && RomUtil.isOppo()
                && ApiServiceManager.get(AccountApiService.class).getAccount().isGuestAccount();
    }
    //about  oppo account  end.


    public static HipuAccount prepareRegisterAccount() {
        HipuAccount userAccount = new HipuAccount();
        // Username and credits both get the guest name from the account service, and accountType
        // is 0.
        userAccount.username = ApiServiceManager.get(AccountApiService.class).getGuestName();
        userAccount.credits = userAccount.username;
        userAccount.accountType = 0;
        return userAccount;
    }

    public static boolean accountEquals(HipuAccount a, HipuAccount b) {
        // Same reference, including both null, is equal; one null is not; otherwise only userid is
        // compared.
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        return a.userid == b.userid;
    }

    //about weibo account  start.
    public static boolean isWeiboPrimaryAccount() {
        return ApiServiceManager.get(AccountApiService.class).getAccount().thirdPartyType == 0;
    }

    public static boolean isSinaWeiboBind() {
        return ApiServiceManager.get(AccountApiService.class).getAccount().isThirdPartyBinded(0);
    }

    @Nullable
    public static String getSinaWeiboToken() {
        // Returns null when the account holds no token for type 0.
        HipuAccount.ThirdPartyToken token = ApiServiceManager.get(AccountApiService.class).getAccount().getThirdPartyToken(0);
        if (token != null) {
            return token.access_token;
        }
        return null;
    }
    //about weibo account  end.
}
