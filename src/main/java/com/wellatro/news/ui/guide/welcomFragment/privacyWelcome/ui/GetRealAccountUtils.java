/*
 * Ensures the user has an account whose type is not 0, and optionally a bound phone, before the
 * caller continues. checkAccount starts a JiGuang login flow when no such account exists. It
 * starts a JiGuang bind flow when the account has no bound phone and checkBindPhone is set, and it
 * reports success at once otherwise. Login and bind outcomes are forwarded to the caller's
 * OnLoginStateListener.
 */
package com.wellatro.news.ui.guide.welcomFragment.privacyWelcome.ui;

import android.app.Activity;
import android.content.Intent;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.ui.guide.JVerifyLaunchLoginRequest;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.news.ui.settings.bindMobile.Bean.jg.JVerifyLaunchBindRequest;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.OnBindStateListener;

import io.reactivex.annotations.NonNull;

public class GetRealAccountUtils {
    public static void checkAccount(@NonNull Activity context, @NonNull NormalLoginPosition loginPosition, boolean checkBindPhone, boolean usingMobileUmc,OnLoginStateListener listener) {
        // hasAccount is false both with no account and with an account of type 0, so both cases go
        // to the login flow.
        if (!hasAccount()) {
            JVerifyLaunchLoginRequest request = new JVerifyLaunchLoginRequest.Builder(context,
                    loginPosition).loginStateListener(new OnLoginStateListener() {
                @Override
                public void onLoginSuccess(Intent intent) {
                    listener.onLoginSuccess(intent);
                }

                @Override
                public void onLoginCancel() {
                    listener.onLoginCancel();
                }
            }).usingMobileLogin(usingMobileUmc).build();
            ApiServiceManager.get(AccountApiService.class).authAndLoginWithJiGuang(request);
        }else if (!hasBindMobile() && checkBindPhone) {
            JVerifyLaunchBindRequest request = new JVerifyLaunchBindRequest.Builder(context,
                    loginPosition).loginStateListener(new OnBindStateListener() {
                @Override
                public void onBindSuccess() {
                    listener.onLoginSuccess(null);
                }
                @Override
                public void onBindCancel() {
                    listener.onLoginCancel();
                }
            }).build();
            ApiServiceManager.get(AccountApiService.class).authAndBindWithJiGuang(request);
        } else {
            // The requirement is already met, so success is reported synchronously with a null
            // Intent, which listeners must accept.
            listener.onLoginSuccess(null);
        }
    }
    /**
     * Convenience overload that passes false for usingMobileUmc.
     */
    public static void checkAccount(@NonNull Activity context, @NonNull NormalLoginPosition loginPosition, boolean checkBindPhone, OnLoginStateListener listener) {
        checkAccount(context, loginPosition, checkBindPhone, false, listener);
    }
    public static boolean hasAccount() {
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        // An account counts only when one exists and its accountType is non-zero.
        return GlobalDataCache.getInstance().hasAccount() && account.accountType != 0;
    }
    public static boolean hasBindMobile() {
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        // Delegates the account check to hasAccount before reading isbindmobile.
        return hasAccount() && account.isbindmobile;
    }



}
