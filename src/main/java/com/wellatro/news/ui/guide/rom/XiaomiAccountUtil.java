/*
 * Runs a plugin-based third-party login through ThirdLogin under channel 6, saves the resulting
 * HipuAccount and marks the user as new. Both login overloads register this object with
 * LoginCallbackImp, set the host activity and call ThirdLogin.login in mode 1; the account passed
 * to the overload is not used. thirdLogin copies the plugin's bundle fields into the shared
 * account and calls loginWithThirdPartyToken with 5.
 */
package com.wellatro.news.ui.guide.rom;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.wellatro.account.R;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.common_business.api.AppApiService;
import com.wellatro.news.common.util.FtueManager;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.replugin.export.ThirdLogin;
import com.wellatro.news.replugin.export.imp.LoginCallbackImp;
import com.wellatro.news.ui.guide.BaseAccountUtil;
import com.wellatro.news.util.CustomizedToastUtil;

public class XiaomiAccountUtil extends BaseAccountUtil {
    public HipuAccount mAcc;

    public XiaomiAccountUtil(Activity context) {
        super(context);
        mAcc = new HipuAccount();
    }

    @Override
    public boolean canLogin() {
        return ThirdLogin.canLogin(6);
    }

    @Override
    public void reDownload() {
        ApiServiceManager.get(AppApiService.class).downloadPlugin("xiaomiplug");
    }

    @Override
    public void login(HipuAccount acc) {
        XiaomiAccountLogin();

    }

    @Override
    public void login() {
        XiaomiAccountLogin();
    }

    public final void XiaomiAccountLogin() {
        LoginCallbackImp.getInstance().register(6, this);
        ThirdLogin.setHostActivity(6, mActivity);
        ThirdLogin.login(6, 1, null);
    }

    public final void loginWithTokenAndUid() {
        // Unlike XiaomiAccountLogin, this does not set the host activity and uses mode 3.
        LoginCallbackImp.getInstance().register(6, this);
        ThirdLogin.login(6, 3, null);
    }

    @Override
    public void handleThirdPartyApiError(int errorCode) {
        // Here code 34 is the case reported as a failure; every other code retries through
        // loginWithTokenAndUid.
        if (errorCode == 34) {
            notifyLoginFail(errorCode, null);
        } else {
            loginWithTokenAndUid();
        }
    }

    @Override
    public void handleThirdPartyApiResult(@NonNull HipuAccount account) {
        mAcc = account;
        // The type fields are fixed to 2 and 6 regardless of the server result, and the new-user
        // flag is set on every successful result.
        mAcc.accountType = 2;
        mAcc.thirdPartyType = 6;
        ApiServiceManager.get(AccountApiService.class).setAccount(mAcc);
        mAcc.saveAccount();
        FtueManager.getInstance().setNewUser(true);
    }

    @Override
    public void loginFailed(Bundle bundle) {
        boolean showToast = false;
        // The toast appears only when the bundle exists and its "show_toast" flag is true. Failure
        // code -1 is reported either way.
        if (null != bundle && bundle.getBoolean("show_toast")) {
            showToast = true;
        }

        if (showToast) {
            CustomizedToastUtil.showPrompt(R.string.xiaomi_login_failed, false);
        }
        notifyLoginFail(-1, null);
    }

    @Override
    public void loginCanceled(Bundle bundle) {
        notifyLoginFail(-2, null);
    }

    @Override
    public void loginSucc(Bundle bundle) {
    }

    @Override
    public void thirdLogin(Bundle bundle) {
        if (null == bundle) {
            return;
        }
        HipuAccount account = ApiServiceManager.get(AccountApiService.class).getAccount();
        account.thirdPartyExtraInfo = bundle.getString("third_party_extrainfo");
        account.thirdPartyToken = bundle.getString("third_party_token");
        account.nickname = bundle.getString("third_party_nickname");
        account.profileImage = bundle.getString("third_party_profileimage");
        account.thirdPartyExpire = bundle.getString("third_party_expire");
        account.thirdPartyUid = bundle.getString("third_party_uid");
        // Defaults to 6 when the bundle holds no type.
        account.thirdPartyType = bundle.getInt("third_party_type", 6);
        loginWithThirdPartyToken(account, 5);
    }

    @Override
    public String parseExtraInfo(String extra) {
        return extra;
    }
}
