/*
 * Recovers from an expired session. With no stored cookie it performs a signed guest login and
 * publishes the new account and cookie. With a cookie, a qualifying stored account is logged in
 * again by credits or by session-expire retry. Otherwise a sticky event asks the UI to show a
 * login screen. The volatile flag mbLogin is checked and set under a lock, so only one background
 * attempt runs at a time, and the response callbacks clear it. Timeout diagnostics run on the
 * logic thread and report only whether a cookie exists.
 */
package com.wellatro.news.ui.guide.newuser.presentation;

import androidx.annotation.WorkerThread;
import androidx.core.util.Pair;

import com.wellatro.account.api.AccountApi;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.account.api.callback.AccountChangeInfo;
import com.wellatro.account.api.request.CreditsLoginRequest;
import com.wellatro.account.api.request.GuestLoginRequest;
import com.wellatro.account.api.request.SessionExpireRetryRequest;
import com.wellatro.account.api.response.CreditsLoginResponse;
import com.wellatro.account.api.response.GuestLoginResponse;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.common_business.api.AppApiService;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.common.CommonModule;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.event.SessionExpireEvent;
import com.wellatro.news.event.ShowLoginDialogEvent;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.EncryptUtil;
import com.wellatro.news.util.HideAccountUtil;
import com.wellatro.report.ReportProxy;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public final class LoginInBackGroundPresenter {

    /**
     * Shared instance whose mbLogin field acts as the process-wide guard against overlapping
     * re-logins.
     */
    public static final LoginInBackGroundPresenter INSTANCE = new LoginInBackGroundPresenter();
    /**
     * True while a background re-login is running. It is volatile so that resets made from
     * response callbacks are seen by the check in loginInBackground.
     */
    public volatile boolean mbLogin = false;

    public static LoginInBackGroundPresenter getInstance() {
        return INSTANCE;
    }

    public synchronized void resetReloginStatus() {
        mbLogin = false;
    }

    @WorkerThread
    public void loginInBackground(final String apiname) {
        // This report runs before the guard, so duplicate calls that return early are still
        // logged, along with the flag value they saw.
        umengReportSessionTimeOut("sessionTimeOut" + apiname + "-" + "mbLogin=" + mbLogin);
        // The check and the set happen together under the lock, so two concurrent callers cannot
        // both start a login. A later caller returns at once until a callback clears the flag.
        synchronized (LoginInBackGroundPresenter.class) {
            if (mbLogin) {
                return;
            }
            mbLogin = true;
        }
        HipuAccount hipuAccount = ApiServiceManager.get(AccountApiService.class).getAccount();
        //no cookie, so log in again as a guest
        if (TextUtils.isEmpty(ApiServiceManager.get(AccountApiService.class).getCookie())) {
            // The reset event is labelled by accountType 0 or 2 first, and for other types by
            // whether credits are present.
            if (hipuAccount.accountType == 0) {
                ReportProxy.logEvent(null, "reset_error_account", "guest_login_reset");
            } else if (hipuAccount.accountType == 2) {
                ReportProxy.logEvent(null, "reset_error_account", "third_party_reset");
            } else if (!TextUtils.isEmpty(hipuAccount.credits)) {
                ReportProxy.logEvent(null, "reset_error_account", "wellatro_login_reset");
            } else {
                ReportProxy.logEvent(null, "reset_error_account", "jiguang_login_reset");
            }
            // The same name goes into the request and is zipped in below, so the parser receives
            // the name that was actually sent.
            final String name = HideAccountUtil.getGuestName();
            GuestLoginRequest request = new GuestLoginRequest(name);
            // The signature is computed from the request's "secret" value. The last guestLogin
            // argument is true only in non-debug builds.
            String sign = EncryptUtil.loginSign(request.get("secret"));
            ApiGenerator.createApi(AccountApi.class)
                    .guestLogin(request, sign, !CommonModule.isDebugBuild())
                    .compose(ApiDispatcher.applyErrorHandlers(5, 2))
                    .compose(ApiDispatcher.applyMainThreadSchedulers())
                    .zipWith(Observable.just(name), new BiFunction<JSONObject, String, GuestLoginResponse>() {

                        @Override
                        public GuestLoginResponse apply(JSONObject json, String name) throws Exception {
                            return new GuestLoginResponse().parseFromJson(json, name);
                        }
                    })
                    .subscribe(new ApiListenerWrapper<GuestLoginResponse>() {
                        @Override
                        public void onSuccess(GuestLoginResponse response) {
                            // A response that parses without an account is handled like a failure:
                            // the guard is released, the login UI is requested, and loginFail is
                            // logged.
                            if (response.getAccount() == null) {
                                mbLogin = false;
                                showLoginUI();
                                ReportProxy.logEvent(null, "reset_error_account", "loginFail");
                            } else {
                                // The new account and cookie are published before the guard is
                                // cleared, so a re-entrant call cannot start until the account
                                // change has been sent.
                                AccountChangeInfo accountChangeInfo = AccountChangeInfo.newBuilder(response.getAccount(), response.getCookie())
                                        .build();
                                ApiServiceManager.get(AccountApiService.class).notifyAccountChange(accountChangeInfo);
                                mbLogin = false;
                                ReportProxy.logEvent(null, "reset_error_account", "loginSuccess");
                            }
                        }

                        @Override
                        public void onFail(Throwable e) {
                            mbLogin = false;
                            showLoginUI();
                            ReportProxy.logEvent(null, "reset_error_account", "loginFail");
                        }
                    });
        } else {
            umengReportSessionTimeOut("handleTimeOut" + apiname);
            // canAutoLogin may overwrite hipuAccount.username and credits for some guest accounts,
            // so the requests below use those updated values.
            if (canAutoLogin(hipuAccount)) {
                Observable<JSONObject> loginObservable;
                // An accountType of 1 with credits uses the credits login. Every other qualifying
                // account uses the session-expire retry, which passes the username as both
                // arguments.
                if (hipuAccount.accountType == 1 && !TextUtils.isEmpty(hipuAccount.credits)) {
                    CreditsLoginRequest request = new CreditsLoginRequest(hipuAccount.username, hipuAccount.credits)
                            .syncAccountData(true);
                    loginObservable = ApiGenerator.createApi(AccountApi.class).creditsLogin(request, !CommonModule.isDebugBuild());
                } else {
                    SessionExpireRetryRequest request = new SessionExpireRetryRequest(hipuAccount.username, hipuAccount.username)
                            .syncAccountData(true);
                    loginObservable = ApiGenerator.createApi(AccountApi.class).sessionExpireRetryLogin(request, !CommonModule.isDebugBuild());
                }
                loginObservable
                        .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(null))
                        .zipWith(Observable.just(new Pair<>(hipuAccount.username, hipuAccount.credits)),
                                new BiFunction<JSONObject, Pair<String, String>, CreditsLoginResponse>() {

                                    @Override
                                    public CreditsLoginResponse apply(JSONObject jsonObject, Pair<String, String> itEmail) throws Exception {
                                        CreditsLoginResponse response = new CreditsLoginResponse()
                                                .parseFromJson(jsonObject, itEmail.first, itEmail.second);
                                        return response;
                                    }
                                })
                        .subscribe(new ApiListenerWrapper<CreditsLoginResponse>() {
                            @Override
                            public void onSuccess(CreditsLoginResponse creditsLoginResponse) {
                                // On success the last login operation time is saved. No account
                                // change is published on this path.
                                ApiServiceManager.get(AppApiService.class).saveLoginLastOperationTime();
                            }

                            @Override
                            public void onFail(Throwable e) {
                                // The stored cookie is cleared before the login UI is requested.
                                ApiServiceManager.get(AccountApiService.class).setCookie(null);
                                showLoginUI();
                            }

                            @Override
                            public void onFinish() {
                                // Releases the single-flight guard once the request finishes.
                                LoginInBackGroundPresenter.this.resetReloginStatus();
                            }
                        });
            } else {
                umengReportSessionTimeOut("showLogin" + apiname);
                // No request is sent on this path, so the guard is released at once before the
                // login UI is requested.
                resetReloginStatus();
                showLoginUI();
            }
        }

    }

    /**
     * Posts a sticky dialog event carrying errorString only when none is already pending, so
     * repeated calls do not stack dialogs.
     */
    public void showLogin(String errorString) {
        if (EventBus.getDefault().getStickyEvent(ShowLoginDialogEvent.class) == null) {
            EventBus.getDefault().postSticky(new ShowLoginDialogEvent(errorString));
        }
    }

    /**
     * Decides whether the stored account can be logged in again silently, and may change it as a
     * side effect. Example: type 0 with username "abc" has its username replaced by the guest name
     * and credits set to the same value, and returns true. Type 0 with "HG_x" returns true through
     * the prefix check. Type 1 with empty credits returns false.
     */
    public static boolean canAutoLogin(HipuAccount account) {
        if (account == null) {
            return false;
        }
        boolean bAutoLogin = false;
        if (account.accountType == 0
                && !TextUtils.isEmpty(account.username)
                && !account.username.startsWith("HG_")
                && !account.username.startsWith("hg_")) {
            // For a type-0 account without the HG_/hg_ prefix, the username and credits are both
            // replaced by the current guest name.
            account.username = ApiServiceManager.get(AccountApiService.class).getGuestName();
            account.credits = account.username;
            bAutoLogin = true;
        } else if (account.accountType == 0
                || account.accountType == 1) {
            if (!TextUtils.isEmpty(account.username)
                    && (!TextUtils.isEmpty(account.credits)
                    || account.username.startsWith("HG_")
                    || account.username.startsWith("hg_"))) {
                bAutoLogin = true;
            }
        }
        return bAutoLogin;
    }

    /**
     * The sticky SessionExpireEvent is posted only if none is pending, so many failing calls still
     * produce a single event.
     */
    public static void showLoginUI() {
        if (EventBus.getDefault().getStickyEvent(SessionExpireEvent.class) == null) {
            EventBus.getDefault().postSticky(new SessionExpireEvent());
        }

    }

    public static void umengReportSessionTimeOut(final String status) {
        // Runs on the logic thread, so the account and cookie state are read when the task runs,
        // not when the method is called.
        ThreadUtils.post2Logic(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                HipuAccount hipuAccount = ApiServiceManager.get(AccountApiService.class).getAccount();
                // only report whether a cookie exists, never the session cookie itself
                String cookieState = TextUtils.isEmpty(ApiServiceManager.get(AccountApiService.class).getCookie())
                        ? "emptyCookie" : "hasCookie";
                // The status has the form "status-userid-emptyCookie" or
                // "status-userid-hasCookie".
                map.put("status", status + "-" + hipuAccount.userid + "-" + cookieState);
                ReportProxy.logEvent(null, "sessionTimeOut", map);
            }
        });
    }

}
