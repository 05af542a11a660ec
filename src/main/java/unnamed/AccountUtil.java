/*
 * Static helpers that read the account currently held by the AccountApiService from
 * ApiServiceManager and answer questions about it. They also manage the auto-login flag in
 * GlobalConfig. Each method fetches the account again, so results follow whatever account the
 * service holds at call time. syncAccountState is the only writer of the flag, and isLoggedIn
 * reads it.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.util.RomUtil;
import com.wellatro.news.preference.GlobalConfig;

public class AccountUtil {

    public static boolean isSameAccount(HipuAccount account1, HipuAccount account2) {
        // Reference equality covers the same-object case, so two nulls count as the same account.
        if (account1 == account2) {
            return true;
        }
        // Otherwise only the userid fields are compared, and every other field is ignored.
        return account1 != null && account2 != null
                && account1.userid == account2.userid;
    }

    /**
     * 本应用账号是否登录
     */
    public static boolean isLoggedIn() {
        // True only when the auto-login flag is unset, the ROM check passes and the current
        // account is a guest; once syncAccountState sets the flag, this returns false.
        return !GlobalConfig.getInstance().isForbidOppoAutoLogin() &&
                RomUtil.isOppo() && ApiServiceManager.get(AccountApiService.class).getAccount().isGuestAccount();
    }

    @Nullable
    public static String getThirdPartyAccessToken() {
        //oppo token
        final HipuAccount.ThirdPartyToken thirdPartyToken = ApiServiceManager.get(AccountApiService.class).getAccount()
                .getThirdPartyToken(0);

        // Token slot 0 is read, and null comes back when the account has no token there.
        if (thirdPartyToken != null) {
            return thirdPartyToken.access_token;
        }
        return null;
    }

    public static void syncAccountState() {
        final HipuAccount account = ApiServiceManager.get(AccountApiService.class).getAccount();
        // Only a valid, non-guest account sets the flag, and nothing in this class clears it.
        if (account.isValidAccount() && !account.isGuestAccount()) {
            // forbid auto login
            GlobalConfig.getInstance().setForbidOppoAutoLogin();
        }
    }

    public static boolean isOppoAccount() {
        final HipuAccount account = ApiServiceManager.get(AccountApiService.class).getAccount();
        // The prefix check is case-sensitive, and an empty or null username yields false.
        return !TextUtils.isEmpty(account.username) && account.username.startsWith("OPPO_");
    }

    /**
     * 账号是否已绑定第三方账号
     */
    public static boolean isThirdPartyBound() {
        return ApiServiceManager.get(AccountApiService.class).getAccount().isThirdPartyBinded(0);
    }

    public static boolean isUnregisteredAccount() {
        // Only a registerStatus of exactly 0 counts as unregistered.
        return ApiServiceManager.get(AccountApiService.class).getAccount().registerStatus == 0;
    }

    public static HipuAccount createTempAccount() {
        // The new account is not stored anywhere, so the caller owns it.
        HipuAccount account = new HipuAccount();
        // Username and nickname are both set to the guest name.
        account.username = account.nickname = ApiServiceManager.get(AccountApiService.class).getGuestName();
        account.accountType = 0;
        return account;
    }
}
