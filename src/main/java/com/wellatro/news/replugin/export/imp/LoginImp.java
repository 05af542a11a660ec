package com.wellatro.news.replugin.export.imp;

import android.os.Bundle;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.plugexport.ILogin;
import com.wellatro.news.replugin.export.RepluginLoginMrg;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.util.ContextUtil;

/**
 * The host's login that the live plugin fetches through HostBinder. A login it asks for is
 * answered with the account's name and avatar (RepluginLoginMrg.handleZhiboInfo): at once when a
 * user is logged in, else after the login screen has logged one in.
 */
public class LoginImp extends ILogin.Stub {
    /**
     * Set by a login request of the plugin; handleZhiboInfo answers it once and clears it.
     */
    public static volatile boolean canloginZhibo;

    @Override
    public void login(int status, Bundle bundle) {
        canloginZhibo = true;
        ThreadUtils.post2UI(new Runnable() {
            @Override
            public void run() {
                AccountApiService accountApiService = ApiServiceManager.get(AccountApiService.class);
                HipuAccount account = accountApiService.getAccount();
                if (account != null && !account.isGuestAccount()) {
                    RepluginLoginMrg.getInstance().handleZhiboInfo(account);
                } else {
                    accountApiService.launchNormalLoginActivity(ContextUtil.getContext(), NormalLoginPosition.ZHIBO_LOGIN, false);
                }
            }
        });
    }

    /**
     * 1 when a user is logged in, 0 for a guest or no account.
     */
    @Override
    public int getLoginStatus() {
        HipuAccount account = ApiServiceManager.get(AccountApiService.class).getAccount();
        return account != null && !account.isGuestAccount() ? 1 : 0;
    }
}
