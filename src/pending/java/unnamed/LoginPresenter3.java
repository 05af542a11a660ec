/*
 * Implements AccountManager by delegating to three injected collaborators (cookie storage, account
 * store, blacklist manager), to singletons such as OneClickLoginManager and ContentSession, and to
 * static launchers of login and bind screens. The class is itself a PreferenceStore2. The
 * constructor hands it to the cookie storage as its preferences, and the preference methods here
 * read and write that same store. The login way is the one piece of state kept here; it is cached
 * in a field and persisted under "login_way".
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.beehive.annotation.scope.ApplicationScope;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.blacklist.Blacklist;
import com.wellatro.news.ui.guide.LightLoginActivity;
import com.wellatro.news.ui.guide.MobileLoginActivity;
import com.wellatro.news.ui.guide.NormalLoginActivity;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.newuser.guestAccout.ICreateGuestPresenter;
import com.wellatro.news.ui.guide.newuser.presentation.CreateGuestPresenter;
import com.wellatro.news.ui.settings.BindMobileActivity;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile.LightMobileBindActivity;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile.MobileBindActivity;

import io.reactivex.Observable;

import javax.inject.Inject;

import org.json.JSONObject;
import com.wellatro.news.replugin.export.LoginCallback;
import com.wellatro.news.data.LoginRequest;
import com.wellatro.news.ui.navibar.AccountUtils;

@ApplicationScope
public class LoginPresenter3 extends PreferenceStore2 implements AccountManager {
    /**
     * Holds the preference key; the methods below use the same literal directly.
     */
    public final String loginWayKey;
    public CookieManager storage;
    public int loginWay;
    public AccountStore accountStore;
    public BlacklistManager blacklistStore;

    @Inject
    public LoginPresenter3(CookieManager cookieStorage, AccountStore accountStore,
                    BlacklistManager blacklistStore) {
        this.loginWayKey = "login_way";
        this.loginWay = 0;
        this.storage = cookieStorage;
        this.accountStore = accountStore;
        this.blacklistStore = blacklistStore;
        cookieStorage.setPrefs(this);
    }

    /**
     * Ignores null info or an empty steam, and leaves a locked current account untouched.
     * Otherwise it builds an account from the JSON, records its user id, installs it and saves it.
     * For loginType 1 it also records the username and builds a cookie from the stored token. The
     * cookie goes to registerListener of the AccountManager found through ServiceLocator, which
     * need not be this object.
     */
    @Override
    public void handleUserInfo(JSONObject info, String steam) {
        if (info == null || TextUtils.isEmpty(steam)) {
            return;
        }
        AccountManager accountManager = ServiceLocator.get(AccountManager.class);
        if (accountManager.getAccount().isLocked()) {
            return;
        }
        HipuAccount account = HipuAccount.fromJson(info, steam);
        AccountUtils.setUserId(account.userId);
        accountManager.setAccount(account);
        account.save();
        if (account.loginType == 1) {
            AccountUtils.setUsername(account.username);
            AccountCookie cookie = AccountCookie.newBuilder(account, accountManager.getStoredToken()).build();
            ServiceLocator.get(AccountManager.class).registerListener(cookie);
        }

    }

    /**
     * Updates the cached value and persists it, so getLoginWay returns it without reading the
     * preference.
     */
    @Override
    public void setLoginWay(int loginWay) {
        this.loginWay = loginWay;
        this.commitInt("login_way", loginWay);
    }

    @Override
    public void storeLoginName(String name) {
        storage.saveCookie(name);
    }

    /**
     * showLoginDialog, showRegisterDialog and showGuestLogin take the same arguments and differ
     * only in the activity they launch.
     */
    @Override
    public void showLoginDialog(Context context, LoginCallback callback, int position, @NonNull NormalLoginPosition normalLoginPosition) {
        NormalLoginActivity.launchActivityWithListener(context, callback, position, normalLoginPosition);
    }

    @Override
    public void logout() {
        // Logging out only reloads the cookie storage; the account store and the login way are
        // left as they are.
        storage.reloadCookie();
    }

    @Override
    public void addLoginListener(AccountChangeListener listener) {
        accountStore.addListener(listener);
    }

    @Override
    public void setCurrentUserId(String id) {
        ContentSession.getInstance().handleTimeOut(id);
    }

    /**
     * Returns the blacklist manager's unblockUser stream for the id unchanged.
     */
    @Override
    public Observable<Boolean> isRegistered(String id) {
        return blacklistStore.unblockUser(id);
    }

    @Override
    public void setBlacklist(Blacklist blacklist) {
        blacklistStore.setBlacklist(blacklist);
    }

    @Override
    public void startLogin(Context context) {
        BindMobileActivity.launch(context);
    }

    @NonNull
    @Override
    public HipuAccount getAccount() {
        return accountStore.getAccount();
    }

    /**
     * Only reloads the blacklist; the account itself is not touched.
     */
    @Override
    public void refreshAccount() {
        blacklistStore.loadBlacklist();
    }

    @Override
    public void showLogin(Activity activity, @NonNull NormalLoginPosition position) {
        OneClickLoginManager.getInstance().startOneClickLogin(activity, position);
    }

    @Override
    public void showMobileBind(Activity activity, boolean clearTop, ResumePauseListener resumePauseListener) {
        MobileBindActivity.launchWithListener(activity, clearTop, resumePauseListener);
    }

    @Override
    public void addLoginCallback(LoginResultListener callback) {
        OneClickLoginManager.getInstance().startBindFlow(callback);
    }

    @Override
    public String getUserId() {
        return AccountUtils.getUserId();
    }

    @Override
    public void showRegisterDialog(Context context, LoginCallback callback, int position, @NonNull NormalLoginPosition normalLoginPosition) {
        MobileLoginActivity.launchActivityWithListener(context, callback, position, normalLoginPosition);
    }

    @Override
    public Blacklist getBlacklist() {
        return blacklistStore.getBlacklist();
    }

    @Override
    public void showLoginPage(Context context, @NonNull NormalLoginPosition position, boolean congratTextVisible) {
        NormalLoginActivity.launch(context, position, congratTextVisible);
    }

    @Override
    public String getStoredToken() {
        return storage.getCookie();
    }

    /**
     * These overrides forward to PreferenceStore2 unchanged, so the interface's preference calls
     * share the store that holds login_way.
     */
    @Override
    public void commitBoolean(String key, boolean value) {
        super.commitBoolean(key, value);
    }

    @Override
    public void commitString(String key, String value) {
        super.commitString(key, value);
    }

    @Override
    public void registerListener(AccountCookie cookie) {
        accountStore.setCookie(cookie);
    }

    @Override
    public void onLoginResult(LoginError error) {
        LoginHelper.showLoginError(error);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return super.getBoolean(key, defValue);
    }

    @Override
    public String getString(String key, String defValue) {
        return super.getString(key, defValue);
    }

    @Override
    public void showGuestLogin(Context context, LoginCallback callback, int position, @NonNull NormalLoginPosition normalLoginPosition) {
        LightLoginActivity.launchActivityWithListener(context, callback, position, normalLoginPosition);
    }

    @Override
    public void clearAccount() {
        ContentSession.getInstance().clearLoggingIn();
    }

    @Override
    public void setAccountCallback(LoginRequest request) {
        OneClickLoginManager.getInstance().startLoginFlow(request);
    }

    /**
     * The account is set before the cookie is saved; each store receives its own part of the
     * login.
     */
    @Override
    public void saveAccount(String cookie, HipuAccount account) {
        accountStore.setAccount(account);
        storage.saveCookie(cookie);
    }

    @Override
    public void init(Application application) {
        OneClickLoginManager.getInstance().init(application);
    }

    @Override
    public Observable<Boolean> checkPhoneBound(String mobile) {
        return blacklistStore.blockUser(mobile);
    }

    /**
     * When auto is true the dialog is shown with mode 0, otherwise with mode 1. The callback is
     * set first so it is in place when the dialog shows.
     */
    @Override
    public void showBindPhone(Activity activity, boolean auto, BindPhoneCallback callback) {
        LoginDialog loginDialog = new LoginDialog(activity);
        loginDialog.setCallback(callback);
        if (auto) {
            loginDialog.show(0);
        } else {
            loginDialog.show(1);
        }
    }

    /**
     * CreateGuestPresenter is a shared instance, so the view and listener are set right before the
     * request, and a later call replaces the ones an earlier call set.
     */
    @Override
    public void createGuestAccount(GuestRequest request, ICreateGuestPresenter.GuestView view, ICreateGuestPresenter.CreateGuestListener listener) {
        CreateGuestPresenter presenter = CreateGuestPresenter.getInstance();
        presenter.setView(view);
        presenter.setCreateGuestListener(listener);
        presenter.createGuestAccount(request);
    }

    /**
     * 0 doubles as "not yet loaded", so the first call reads the preference, with a default of 0.
     * If the stored value is itself 0, every call reads the preference again.
     */
    @Override
    public int getLoginWay() {
        if (loginWay == 0) {
            loginWay = this.getInt("login_way", 0);
        }
        return loginWay;
    }

    @Override
    public void setAccount(HipuAccount account) {
        accountStore.setAccount(account);
    }

    @Override
    public void startLoginFlow(Activity activity, @NonNull NormalLoginPosition position, ResumePauseListener listener) {
        LightMobileBindActivity.launchNormalBindMobile(activity, position, listener);
    }

    /**
     * Forwards the token to ContentSession as a login event; nothing is stored here.
     */
    @Override
    public void setToken(String token) {
        ContentSession.getInstance().postLoginEvent(token);
    }
}
