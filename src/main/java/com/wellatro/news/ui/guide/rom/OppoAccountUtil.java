/*
 * Drives a plugin-based third-party login through ThirdLogin under channel 10 and turns the result
 * into a saved HipuAccount. login registers this object with LoginCallbackImp, then calls
 * ThirdLogin.login twice, first in mode 0 and then in mode 1. The plugin answers through
 * thirdLogin, loginFailed or loginCanceled. thirdLogin fills the shared account and passes it to
 * loginWithThirdPartyToken. handleThirdPartyApiResult stores and saves the account, and
 * handleThirdPartyApiError restarts the plugin in mode 3 for code 34.
 */
package com.wellatro.news.ui.guide.rom;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.account.api.request.ThirdPartyLoginRequest;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.common_business.api.AppApiService;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.LoginRequest;
import com.wellatro.news.replugin.export.ThirdLogin;
import com.wellatro.news.replugin.export.imp.LoginCallbackImp;
import com.wellatro.news.ui.guide.BaseAccountUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.SettingsUtil;

import java.net.URLEncoder;

public class OppoAccountUtil extends BaseAccountUtil {
    public static final String TAG = "OppoAccountUtil";

    public Context mContext;
    public Context mAppContext = ContextUtil.getContext();
    public TokenInvalidListener mTokenInvalidListener;

    public OppoAccountUtil(Activity context) {
        super(context);
        mContext = context;
    }

    @Override
    public boolean canLogin() {
        return ThirdLogin.canLogin(10);
    }

    @Override
    public void reDownload() {
        ApiServiceManager.get(AppApiService.class).downloadPlugin("oppoplug");
    }

    @Override
    public void loginFailed(Bundle bundle) {
        // The token-invalid listener replaces the generic failure only when a base listener is
        // set, the context is the user-guide activity and a token-invalid listener exists. In
        // every other case failure code -1 is reported.
        if (mListener != null && ApiServiceManager.get(AppApiService.class).isUserGuideActivity(mContext)) {
            if (mTokenInvalidListener != null) {
                mTokenInvalidListener.onTokenInvalid();
                return;
            }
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
        String token = bundle.getString("third_party_token");
        String openUid = bundle.getString("third_party_uid");
        int type = bundle.getInt("third_party_type");
        HipuAccount account = ApiServiceManager.get(AccountApiService.class).getAccount();
        // The raw token is set first so that it stays in place if URL-encoding throws, for example
        // on a null token.
        account.thirdPartyToken = token;

        try {
            account.thirdPartyToken = "" + URLEncoder.encode(token, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        account.thirdPartyUid = openUid;
        Log.i(TAG, "useOppoTokenLogin()--> oppoThirdPartyUid=" + openUid);
        account.thirdPartyType = type;
        loginWithThirdPartyToken(account, 8);
    }

    public final void prepareOppoAccountLogin() {
        LoginCallbackImp.getInstance().register(10, this);
        ThirdLogin.login(10, 0, null);
    }

    @Override
    public void login() {
        prepareOppoAccountLogin();
        ThirdLogin.login(10, 1, null);
    }

    @Override
    public void login(HipuAccount acc) {
        mAcc = acc;
        loginWithThirdPartyToken(acc, 8);
    }

    @Override
    public void setLoginRequestParams(ThirdPartyLoginRequest request) {
        // Adds the auto-login field only when both the request and the stored login request exist
        // and auto-login is on, so the value written is always "true".
        if (null != request && loginRequest != null) {
            boolean autoLogin = loginRequest.isAutoLogin();
            if (autoLogin) {
                request.putSafety("oppo_auto_login", String.valueOf(autoLogin));
            }
        }
    }

    @Override
    public void handleThirdPartyApiError(int errorCode) {
        // Code 34 starts the plugin again in mode 3 instead of reporting a failure; every other
        // code goes to notifyLoginFail.
        if (errorCode == 34) {
            ThirdLogin.login(10, 3, null);
        } else {
            notifyLoginFail(errorCode, null);
        }
    }


    @Override
    public void handleThirdPartyApiResult(@NonNull HipuAccount account) {
        mAcc = account;
        StringBuilder builder = new StringBuilder();
        builder.append(" service profile url=").append(account.profileImage);
        // The type fields are forced to 2 and 10 whatever the server returned. The uid and token
        // are written to settings before the account is installed and saved.
        mAcc.accountType = 2;
        mAcc.thirdPartyType = 10;
        SettingsUtil.writeString("oppo_userid", account.thirdPartyUid);
        SettingsUtil.writeString("oppo_token", account.thirdPartyToken);
        ApiServiceManager.get(AccountApiService.class).setAccount(mAcc);
        mAcc.saveAccount();
    }

    public interface TokenInvalidListener {
        void onTokenInvalid();
    }
}
