/*
 * Acts as the app's single account service. It keeps the current account, session cookie, login
 * way and blacklist by forwarding to three managers, and opens the login and mobile-binding
 * screens through their static launch helpers. The constructor hands itself to the cookie manager,
 * which then stores the cookie through the key-value methods this class inherits from
 * AccountDataPersistence. The service must therefore exist before any cookie is read or written.
 * Account changes reach listeners through the account manager, either when callers notify or when
 * a guest registration completes.
 */
package com.wellatro.account.apiservice.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.account.api.AccountDataPersistence;
import com.wellatro.account.api.callback.AccountChangeInfo;
import com.wellatro.account.api.callback.OnAccountChangeListener;
import com.wellatro.beehive.annotation.scope.ApplicationScope;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.api.account.YdNormalLoginUtil;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.LoginRequest;
import com.wellatro.news.data.LoginResponse;
import com.wellatro.news.data.blacklist.Blacklist;
import com.wellatro.news.ui.guide.JVerificationLoginHelper;
import com.wellatro.news.ui.guide.JVerifyLaunchLoginRequest;
import com.wellatro.news.ui.guide.LightLoginActivity;
import com.wellatro.news.ui.guide.LoginFinishListener;
import com.wellatro.news.ui.guide.MobileLoginActivity;
import com.wellatro.news.ui.guide.NormalLoginActivity;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.news.ui.guide.WeiboAccountUtil;
import com.wellatro.news.ui.guide.newuser.guestAccout.ICreateGuestPresenter;
import com.wellatro.news.ui.guide.newuser.presentation.CreateGuestPresenter;
import com.wellatro.news.ui.guide.newuser.presentation.LoginInBackGroundPresenter;
import com.wellatro.news.ui.settings.BindMobileActivity;
import com.wellatro.news.ui.settings.bindMobile.Bean.jg.JVerifyLaunchBindRequest;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.OnBindStateListener;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile.LightMobileBindActivity;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile.MobileBindActivity;
import com.wellatro.news.util.HideAccountUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

import org.json.JSONObject;

@ApplicationScope
public class AccountApiServiceImpl extends AccountDataPersistence implements AccountApiService {

    /**
     * The managers hold the account, cookie and blacklist state; apart from loginWay, this class
     * keeps no state of its own and forwards each call.
     */
    public AccountCookieManager accountCookieManager;
    public HipuAccountManager hipuAccountManager;
    public BlackListManager blackListManager;

    public final String KEY_LOGIN_WAY = "login_way";
    public int loginWay = 0;//default, not determined

    @Inject
    public AccountApiServiceImpl(AccountCookieManager accountCookieManager, HipuAccountManager hipuAccountManager, BlackListManager blackListManager) {
        this.accountCookieManager = accountCookieManager;
        this.hipuAccountManager = hipuAccountManager;
        this.blackListManager = blackListManager;

        // This back-reference must be set before any cookie call, because AccountCookieManager
        // reads and commits the cookie through this object's storage and would dereference a null
        // field otherwise.
        this.accountCookieManager.setAccountApiServiceImpl(this);
    }

    @Override
    public void initializeCookie() {
        accountCookieManager.initializeCookie();
    }

    /**
     * Sets the account before the cookie because setCookie saves the session together with
     * hipuAccountManager.getAccount(); in the other order the cookie would be saved alongside the
     * previous account.
     */
    @Override
    public void setAccountAndCookie(String setCookie, HipuAccount hipuAccount) {
        hipuAccountManager.setAccount(hipuAccount);
        accountCookieManager.setCookie(setCookie);
    }

    @Override
    public void setCookie(String setCookie) {
        accountCookieManager.setCookie(setCookie);
    }

    @Override
    public String getCookie() {
        return accountCookieManager.getCookie();
    }

    /**
     * Updates the cached field and the stored value together, so later reads in this process skip
     * storage.
     */
    @Override
    public void setLoginWay(int loginType) {
        this.loginWay = loginType;
        commitInt(KEY_LOGIN_WAY, loginType);
    }

    /**
     * Loads from storage only while the cached value is 0. A stored 0, or a value never set, makes
     * every call read storage again, since 0 is both the default and the not-determined marker.
     */
    @Override
    public int getLoginWay() {
        if (loginWay == 0) {
            loginWay = getInt(KEY_LOGIN_WAY, 0);
        }
        return loginWay;
    }

    @Override
    public void setAccount(HipuAccount hipuAccount) {
        hipuAccountManager.setAccount(hipuAccount);
    }

    /**
     * Never null: the account manager falls back to the stored account, then to a fresh empty one.
     */
    @NonNull
    @Override
    public HipuAccount getAccount() {
        return hipuAccountManager.getAccount();
    }

    @Override
    public String getGuestName() {
        return HideAccountUtil.getGuestName();
    }

    /**
     * Starts an asynchronous fetch; until it succeeds, getBlackList returns the previous list or
     * an empty one.
     */
    @Override
    public void queryBlackList() {
        blackListManager.queryBlackList();
    }

    @Override
    public Blacklist getBlackList() {
        return blackListManager.getBlackList();
    }

    @Override
    public void setBlackList(Blacklist blacklist) {
        blackListManager.setBlackList(blacklist);
    }

    /**
     * The returned Observable does nothing until subscribed; after a server reply it emits true
     * once and the user is added to the local blacklist.
     */
    @Override
    public Observable<Boolean> addToBlackList(final String utk) {
        return blackListManager.addToBlackList(utk);
    }

    @Override
    public Observable<Boolean> removeFromBlackList(final String utk) {
        return blackListManager.removeFromBlackList(utk);
    }

    /**
     * fromLogin selects mode 0 for a login flow and 1 otherwise. The listener is attached before
     * weiboLogin starts, so it can receive the result.
     */
    @Override
    public void bindSinaWeibo(Activity activity, boolean fromLogin, LoginFinishListener listener) {
        WeiboAccountUtil weiboAccountUtil = new WeiboAccountUtil(activity);
        weiboAccountUtil.setListener(listener);
        if (fromLogin) {
            weiboAccountUtil.weiboLogin(0);
        } else {
            weiboAccountUtil.weiboLogin(1);
        }
    }

    /**
     * Uses the presenter from CreateGuestPresenter.getInstance(); view and listener are set before
     * createGuestAccount so the request reports to this caller's objects.
     */
    @Override
    public void createGuest(LoginRequest request, ICreateGuestPresenter.ICreateGuestView iCreateGuestView, ICreateGuestPresenter.CreateGuestListener listener) {
        CreateGuestPresenter createGuestPresenter = CreateGuestPresenter.getInstance();
        createGuestPresenter.setView(iCreateGuestView);
        createGuestPresenter.setCreateGuestListener(listener);
        createGuestPresenter.createGuestAccount(request);
    }

    /**
     * Turns a guest-registration JSON reply into the current account. It returns without changes
     * when json is null, when tempUserName is empty, or when the current account is already valid.
     */
    @Override
    public void parseAndHandleRegisterInfoInHipuAccountUtil(JSONObject json, String tempUserName) {
        if (json == null) {
            return;
        }
        if (TextUtils.isEmpty(tempUserName)) {
            return;
        }
        AccountApiService apiService = ApiServiceManager.get(AccountApiService.class);
        if (apiService.getAccount().isValidAccount()) {
            return;
        }
        HipuAccount hipuAccount = HipuAccount.fromGuestJSON(json, tempUserName);
        // Saves the guest id, installs the account in memory, then persists it with saveAccount.
        HideAccountUtil.saveGuestAccountId(hipuAccount.userid);
        apiService.setAccount(hipuAccount);
        hipuAccount.saveAccount();

        // Only registerStatus 1 stores the guest name and notifies listeners with an
        // AccountChangeInfo built from the new account and the current cookie; any other status
        // leaves listeners unnotified.
        if (hipuAccount.registerStatus == 1) {
            HideAccountUtil.saveGuestName(hipuAccount.username);
            AccountChangeInfo accountChangeInfo = AccountChangeInfo.newBuilder(hipuAccount, apiService.getCookie()).build();
            ApiServiceManager.get(AccountApiService.class).notifyAccountChange(accountChangeInfo);
        }
    }

    @Override
    public void showLoginFailedToastInNormalLoginUtil(LoginResponse loginResponse) {
        YdNormalLoginUtil.showLoginFailedToast(loginResponse);
    }

    /**
     * Background login, the login prompt and the relogin reset all forward to the object returned
     * by LoginInBackGroundPresenter.getInstance().
     */
    @Override
    public void loginInBackground(String apiName) {
        LoginInBackGroundPresenter.getInstance().loginInBackground(apiName);
    }

    @Override
    public void showLogin(String errorString) {
        LoginInBackGroundPresenter.getInstance().showLogin(errorString);
    }

    @Override
    public void resetReloginStatusInBackgrounPresenter() {
        LoginInBackGroundPresenter.getInstance().resetReloginStatus();
    }

    /**
     * Initialization takes the Application, while the login and bind calls below take an Activity
     * or a prepared request; all four go through JVerificationLoginHelper.newInstance().
     */
    @Override
    public void initJiGuangVerification(Application application) {
        JVerificationLoginHelper.newInstance().init(application);
    }

    @Override
    public void authAndLoginWithJiGuang(Activity activity, @NonNull NormalLoginPosition requestPosition) {
        JVerificationLoginHelper.newInstance().authAndLogin(activity, requestPosition);
    }

    @Override
    public void authAndLoginWithJiGuang(JVerifyLaunchLoginRequest request) {
        JVerificationLoginHelper.newInstance().authAndLogin(request);
    }

    @Override
    public void authAndBindWithJiGuang(JVerifyLaunchBindRequest request) {
        JVerificationLoginHelper.newInstance().authAndBindMobile(request);
    }

    /**
     * The launch methods below forward their arguments unchanged to static helpers on each screen;
     * requestPosition is declared non-null wherever it appears.
     */
    @Override
    public void launchLightLoginActivityWithListener(Context context, OnLoginStateListener listener, int requestCode, @NonNull NormalLoginPosition requestPosition) {
        LightLoginActivity.launchActivityWithListener(context, listener, requestCode, requestPosition);
    }

    @Override
    public void launchNormalLoginActivity(Context context, @NonNull NormalLoginPosition requestPosition, boolean enableGuestLogin) {
        NormalLoginActivity.launch(context, requestPosition, enableGuestLogin);
    }

    @Override
    public void launchNormalLoginActivityWithListener(Context context, OnLoginStateListener listener, int requestCode, @NonNull NormalLoginPosition requestPosition) {
        NormalLoginActivity.launchActivityWithListener(context, listener, requestCode, requestPosition);
    }

    @Override
    public void launchBindMobileActivity(Context context) {
        BindMobileActivity.launch(context);
    }

    @Override
    public void launchMobileBindActivityWithListener(Activity activity, boolean invokeRealNAme, OnBindStateListener onBindStateListener) {
        MobileBindActivity.launchWithListener(activity, invokeRealNAme, onBindStateListener);
    }

    @Override
    public void launchMobileLoginActivityWithListener(Context context, OnLoginStateListener listener, int requestCode, @NonNull NormalLoginPosition requestPosition) {
        MobileLoginActivity.launchActivityWithListener(context, listener, requestCode, requestPosition);
    }

    @Override
    public void launchLightMobileBindActivity(Activity activity, @NonNull NormalLoginPosition requestPosition, OnBindStateListener listener) {
        LightMobileBindActivity.launchNormalBindMobile(activity, requestPosition, listener);
    }

    /**
     * Listeners are stored by the account manager in registration order, and adding the same one
     * twice keeps both entries.
     */
    @Override
    public void addOnAccountChangeListener(OnAccountChangeListener onAccountChangeListener) {
        hipuAccountManager.addOnAccountChangeListener(onAccountChangeListener);
    }

    /**
     * Calls every registered non-null listener synchronously on the calling thread.
     */
    @Override
    public void notifyAccountChange(AccountChangeInfo accountChangeInfo) {
        hipuAccountManager.notifyAccountChange(accountChangeInfo);
    }

    /**
     * These four overrides forward unchanged to AccountDataPersistence; AccountCookieManager
     * stores the cookie and its fallback flag through them.
     */
    @Override
    public void commitString(String key, String value) {
        super.commitString(key, value);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return super.getString(key, defaultValue);
    }

    @Override
    public void commitBoolean(String key, boolean value) {
        super.commitBoolean(key, value);
    }

    @Override
    public boolean getBoolean(String key, boolean value) {
        return super.getBoolean(key, value);
    }
}
