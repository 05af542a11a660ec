/*
 * Account login handler that drives the plugin selected by id 6 through PluginHelper and turns its
 * callbacks into account updates. logAuthStart initialises the plugin and starts a login, and the
 * cancel and failure callbacks call it again. An auth result copies the bundle fields onto the
 * AccountManager's current account and passes it to loginWithAccount, and onAccountReady stores
 * and saves the final account. Auth failures, exceptions and error code 34 end in
 * notifyLoginResult with -1, -2 or that code.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.wellatro.account.R;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.util.CustomizedToastUtil;

public class XiaomiLogin extends AccountLoginHandler {
    public HipuAccount account = new HipuAccount();

    public XiaomiLogin(Activity activity) {
        super(activity);
    }

    @Override
    public void logout() {
        ServiceLocator.getService(PluginService.class).logoutPlugin("xiaomiplug");
    }

    public final void logAuthStart() {
        PluginHelper.initPlugin(6, activity);
        PluginHelper.performLogin(6, 1, null);
    }

    public final void logAuthWarning() {
        PluginHelper.performLogin(6, 3, null);
    }

    @Override
    public boolean isLoggable() {
        return PluginHelper.isPluginAvailable(6);
    }

    @Override
    public void onCancelled() {
        logAuthStart();
    }

    @Override
    public void onFailed(HipuAccount account) {
        logAuthStart();
    }

    /**
     * The account is tagged with type 2 and third party type 6 before it is set on AccountManager
     * and saved, so the stored copy carries both values.
     */
    @Override
    public void onAccountReady(@NonNull HipuAccount account) {
        this.account = account;
        account.accountType = 2;
        account.thirdPartyType = 6;
        ServiceLocator.getService(AccountManager.class).setAccount(this.account);
        this.account.save();
        AppRunStats.getInstance().setFirstLaunch(true);
    }

    @Override
    public void onAuthResult(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        HipuAccount hipuAccount = ServiceLocator.getService(AccountManager.class).getAccount();
        // Edits the account held by AccountManager in place; token and thirdPartyToken both take
        // the third_party_token value, and the type falls back to 6 when absent.
        hipuAccount.thirdPartyExtraInfo = bundle.getString("third_party_extrainfo");
        hipuAccount.thirdPartyToken = bundle.getString("third_party_token");
        hipuAccount.token = bundle.getString("third_party_token");
        hipuAccount.profileImage = bundle.getString("third_party_profileimage");
        hipuAccount.thirdPartyExpire = bundle.getString("third_party_expire");
        hipuAccount.thirdPartyUid = bundle.getString("third_party_uid");
        hipuAccount.thirdPartyType = bundle.getInt("third_party_type", 6);
        loginWithAccount(hipuAccount, 5);
    }

    @Override
    public void onAuthFailed(Bundle bundle) {
        if (bundle != null && bundle.getBoolean("show_toast")) {
            CustomizedToastUtil.showPrompt(R.string.xiaomi_login_failed, false);
        }
        notifyLoginResult(-1, null);
    }

    @Override
    public void onAuthCompleted(Bundle bundle) {
    }

    @Override
    public void onErrorCode(int errorCode) {
        // Only error code 34 is reported to listeners; every other code restarts login through
        // performLogin with the argument 3.
        if (errorCode == 34) {
            notifyLoginResult(errorCode, null);
        } else {
            logAuthWarning();
        }
    }

    @Override
    public void onException(Bundle bundle) {
        notifyLoginResult(-2, null);
    }

    @Override
    public String identity(String s) {
        return s;
    }

}
