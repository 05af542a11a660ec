package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;

import com.wellatro.news.util.LogUtils;

/**
 * Sets up the local account that KeepAliveSyncService's sync adapter runs for.
 */
public class ServiceUtils {

    /**
     * Adds an account of the app's own type under the given name (once), and turns on automatic
     * sync for it on the app's sync authority.
     */
    public static void setupAccount(Context context, String accountName) {
        String accountType = context.getPackageName();
        String authority = context.getPackageName() + ".sync";
        Account account = new Account(accountName, accountType);
        try {
            AccountManager accountManager = AccountManager.get(context);
            boolean exists = false;
            for (Account a : accountManager.getAccountsByType(accountType)) {
                if (accountName.equals(a.name)) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                accountManager.addAccountExplicitly(account, null, null);
            }
            ContentResolver.setIsSyncable(account, authority, 1);
            ContentResolver.setSyncAutomatically(account, authority, true);
        } catch (Exception e) {
            // No authenticator for this account type is registered, or the call was refused.
            LogUtils.printStackTrace(e);
        }
    }
}
