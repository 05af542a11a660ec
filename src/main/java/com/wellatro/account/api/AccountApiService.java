/*
 * Service contract for account features. It extends ApiService and IAccountDataPersistence.
 * AccountLifecycleModule registers its implementation with ApiServiceManager under this interface.
 * It covers cookie and JiGuang setup, launching login and phone-binding screens, account change
 * listeners, blacklist state, and access to the current account and guest creation.
 */
package com.wellatro.account.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.wellatro.account.api.callback.AccountChangeInfo;
import com.wellatro.account.api.callback.OnAccountChangeListener;
import com.wellatro.beehive.api.ApiService;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.LoginRequest;
import com.wellatro.news.data.LoginResponse;
import com.wellatro.news.data.blacklist.Blacklist;
import com.wellatro.news.ui.guide.JVerifyLaunchLoginRequest;
import com.wellatro.news.ui.guide.LoginFinishListener;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.news.ui.guide.newuser.guestAccout.ICreateGuestPresenter;
import com.wellatro.news.ui.settings.bindMobile.Bean.jg.JVerifyLaunchBindRequest;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.OnBindStateListener;

import io.reactivex.Observable;

import org.json.JSONObject;

public interface AccountApiService extends ApiService, IAccountDataPersistence {
    void initializeCookie();

    void initJiGuangVerification(Application app);

    /**
     * normalLoginPosition must be non-null. It is required on every launch and JiGuang entry that
     * takes it.
     */
    void launchNormalLoginActivity(Context context, @NonNull NormalLoginPosition normalLoginPosition, boolean setShowAccountActivity);

    /**
     * runAfterCloseAction is an int code that the caller passes through with the listener.
     */
    void launchNormalLoginActivityWithListener(Context context, OnLoginStateListener listener, int runAfterCloseAction, @NonNull NormalLoginPosition normalLoginPosition);

    void launchLightLoginActivityWithListener(Context context, OnLoginStateListener listener, int runAfterCloseAction, @NonNull NormalLoginPosition normalLoginPosition);

    void launchMobileLoginActivityWithListener(Context context, OnLoginStateListener listener, int runAfterLogin, @NonNull NormalLoginPosition normalLoginPosition);

    void launchBindMobileActivity(Context context);

    void launchMobileBindActivityWithListener(Activity activity, boolean setShowAccountActivity, OnBindStateListener l);

    void launchLightMobileBindActivity(Activity context, @NonNull NormalLoginPosition normalLoginPosition, OnBindStateListener l);

    void authAndLoginWithJiGuang(Activity activity, @NonNull NormalLoginPosition normalLoginPosition);

    /**
     * Request-object overload of the activity-and-position variant above.
     */
    void authAndLoginWithJiGuang(JVerifyLaunchLoginRequest request);

    void authAndBindWithJiGuang(JVerifyLaunchBindRequest request);

    void bindSinaWeibo(Activity context, boolean isSinaBinding, LoginFinishListener loginFinishListener);

    /**
     * Paired with notifyAccountChange. Listeners added here are the audience for the
     * AccountChangeInfo passed there.
     */
    void addOnAccountChangeListener(OnAccountChangeListener listener);

    void notifyAccountChange(AccountChangeInfo info);

    void resetReloginStatusInBackgrounPresenter();

    void queryBlackList();

    /**
     * setBlackList and getBlackList hold the blacklist in the service, and queryBlackList fetches
     * it. The add and remove calls return an Observable<Boolean> instead of a value.
     */
    void setBlackList(Blacklist blackList);

    Observable<Boolean> removeFromBlackList(String utk);

    Observable<Boolean> addToBlackList(String utk);

    Blacklist getBlackList();

    void showLogin(String toast);

    void showLoginFailedToastInNormalLoginUtil(LoginResponse loginResponse);

    void parseAndHandleRegisterInfoInHipuAccountUtil(JSONObject jsonRegisterInfo, String biz);

    void setAccount(HipuAccount account);

    HipuAccount getAccount();

    /**
     * Sets the account together with the cookie from the given utk, not the account alone.
     */
    void setAccountAndCookie(String opera_utk, HipuAccount account);

    void loginInBackground(String tag);

    /**
     * Takes both a view and a listener for the result of guest creation.
     */
    void createGuest(LoginRequest request, ICreateGuestPresenter.ICreateGuestView view,  ICreateGuestPresenter.CreateGuestListener createGuestListener);

    String getGuestName();
}
