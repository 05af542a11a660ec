/*
 * Recovers from an expired session. handleTimeOut, run on a worker thread, logs in again either as
 * a new guest or with the stored account. When neither can be done, it posts a sticky
 * SessionExpiredEvent. The loggingIn flag on the single INSTANCE lets only one recovery run at a
 * time. The flag is set under the class lock and cleared by the login callbacks, or cleared at
 * once when no login is tried. Timeouts are reported on a background thread, and each outcome is
 * logged as a reset_error_account action event.
 */
package unnamed;

import com.wellatro.network.ApiDispatcher;

import com.wellatro.data.DataProviderManager;

import androidx.annotation.WorkerThread;
import androidx.core.util.Pair;

import com.wellatro.account.api.request.CreditsLoginRequest;
import com.wellatro.account.api.request.GuestLoginRequest;
import com.wellatro.account.api.request.SessionExpireRetryRequest;
import com.wellatro.news.data.HipuAccount;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.data.LoginResponse;
import com.wellatro.news.thread.ThreadUtils;

public final class SessionManager {

    public static final SessionManager INSTANCE = new SessionManager();
    /**
     * Volatile, so reads here see the writes that the login callbacks make on other threads.
     */
    public volatile boolean loggingIn;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /**
     * A type 0 account whose name is non-empty and does not start with HG_ or hg_ is changed in
     * place: its username and password both become AccountManager's user id, and it counts as
     * valid. Otherwise, types 0 and 1 need a name plus either a password or an HG_ or hg_ prefix,
     * and any other type is invalid. For example, type 1 named hg_42 with no password is valid,
     * and type 2 never is.
     */
    public static boolean isAccountValid(HipuAccount account) {
        if (account == null) {
            return false;
        }

        if (account.accountType == 0 && !CharSequenceUtils.isEmpty(account.username) && !account.username.startsWith("HG_") && !account.username.startsWith("hg_")) {
            account.username = DataProviderManager.get(AccountManager.class).getUserId();
            account.password = account.username;
            return true;
        } else if (account.accountType == 0 || account.accountType == 1) {
            return !CharSequenceUtils.isEmpty(account.username) && (!CharSequenceUtils.isEmpty(account.password) || account.username.startsWith("HG_")  || account.username.startsWith("hg_"));
        } else {
            return false;
        }
    }

    public static void postSessionEvent() {
        // The sticky check keeps at most one SessionExpiredEvent pending, so a second call does
        // nothing while one is still sticky.
        if (EventBus.getDefault().getStickyEvent(SessionExpiredEvent.class) == null) {
            EventBus.getDefault().postSticky(new SessionExpiredEvent());
        }
    }

    @WorkerThread
    public void handleTimeOut(final String noEx) {
        // Reported before the lock is taken, so every timeout is logged, including those that
        // return early.
        reportTimeOut("sessionTimeOut" + noEx + "-mbLogin=" + loggingIn);
        // Only one timeout is handled at a time; the others return here.
        synchronized (SessionManager.class) {
            if (loggingIn) {
                return;
            }
            loggingIn = true;
        }

        final HipuAccount oldAccount = DataProviderManager.get(AccountManager.class).getAccount();
        // Without login info, log in again as a guest.
        if (CharSequenceUtils.isEmpty(DataProviderManager.get(AccountManager.class).getLoginInfo())) {
            // The report label follows the old account: type 0 is a guest, type 2 is third party,
            // and any other type is labelled by whether a password is stored.
            if (oldAccount.accountType == 0) {
                ReportProxy.reportActionEvent(null, "reset_error_account", "guest_login_reset");
            } else if (oldAccount.accountType == 2) {
                ReportProxy.reportActionEvent(null, "reset_error_account", "third_party_reset");
            } else {
                if (!CharSequenceUtils.isEmpty(oldAccount.password)) {
                    ReportProxy.reportActionEvent(null, "reset_error_account", "wellatro_login_reset");
                } else {
                    ReportProxy.reportActionEvent(null, "reset_error_account", "jiguang_login_reset");
                }
            }
            // A new guest id is made for each attempt and zipped with the reply, so
            // LoginResponse.parse receives the id that was sent.
            String guestId = GuestIdUtil.generate();
            GuestLoginRequest guestLoginRequest
                    = new GuestLoginRequest(guestId);
            Observable<JSONObject> observable = ServiceCache.getService(AccountApi.class).loginAsGuest(guestLoginRequest,
                    HashUtil.hash(guestLoginRequest.get("secret")), !DebugSwitch.isEnabled());
            // Two error-handler stages are stacked: first one built with the arguments 5 and 2,
            // then the default retry.
            observable.compose(ApiDispatcher.applyErrorHandlers(5, 2))
                    .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                    .zipWith(Observable.just(guestId), new BiFunction<JSONObject, String, LoginResponse>() {
                        @Override
                        public LoginResponse apply(JSONObject json, String guestId) throws Exception {
                            return new LoginResponse().parse(json, guestId);
                        }
                    }).subscribe(new DefaultSubscriber<LoginResponse>() {
                @Override
                public void onSuccess(LoginResponse r) {
                    // A reply without a cookie counts as a failure. As in onFail, the flag is
                    // cleared, the expired event is posted and loginFail is reported.
                    if (r.getCookie() == null) {
                        setLoggingIn(SessionManager.this, false);
                        ensureSessionEvent();
                        ReportProxy.reportActionEvent(null, "reset_error_account", "loginFail");
                        return;
                    }
                    AccountCookie cookie = AccountCookie.newBuilder(r.getCookie(), r.getUid()).build();
                    // The flag is cleared only after the cookie is saved, so a new timeout cannot
                    // start a second login before the cookie is stored.
                    DataProviderManager.get(AccountManager.class).saveCookie(cookie);
                    setLoggingIn(SessionManager.this, false);
                    ReportProxy.reportActionEvent(null, "reset_error_account", "loginSuccess");
                }

                @Override
                public void onFail(Throwable throwable) {
                    setLoggingIn(SessionManager.this, false);
                    ensureSessionEvent();
                    ReportProxy.reportActionEvent(null, "reset_error_account", "loginFail");
                }
            });
        } else {
            // Login info exists, so the stored account is tried instead of a guest login.
            reportTimeOut("handleTimeOut" + noEx);
            // Log in again with the stored account when its credentials can be used.
            if (!isAccountValid(oldAccount)) {
                // With no usable credentials, no request is made, so the event is posted and the
                // flag cleared right away.
                reportTimeOut("showLogin" + noEx);
                postSessionEvent();
                clearLoggingIn();
            } else {
                // isAccountValid may already have rewritten a type 0 account's username and
                // password, and those rewritten values are the ones used below.
                Observable<JSONObject> observable;
                // Type 1 accounts with a password use the credits login. Every other valid account
                // goes through the session-expire retry, with the username passed as both
                // arguments.
                if (oldAccount.accountType == 1 && !CharSequenceUtils.isEmpty(oldAccount.password)) {
                    CreditsLoginRequest creditsLoginRequest = new CreditsLoginRequest(oldAccount.username, oldAccount.password)
                            .syncAccountData(true);
                    observable = ServiceCache.getService(AccountApi.class).loginWithCredits(creditsLoginRequest,
                            !DebugSwitch.isEnabled());
                } else {
                    SessionExpireRetryRequest sessionRetryRequest
                            = new SessionExpireRetryRequest(oldAccount.username, oldAccount.username).syncAccountData(true);
                    observable = ServiceCache.getService(AccountApi.class).retryLoginAfterSessionExpire(sessionRetryRequest,
                            !DebugSwitch.isEnabled());
                }
                observable.compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                        .zipWith(Observable.just(new Pair<>(oldAccount.username, oldAccount.password))
                                , new BiFunction<JSONObject, Pair<String, String>, AccountUpdater>() {
                                    @Override
                                    public AccountUpdater apply(JSONObject json, Pair<String, String> accountIds) throws Exception {
                                        return new AccountUpdater().updateAccount(json, accountIds.first, accountIds.second);
                                    }
                                })
                        .subscribe(new DefaultSubscriber<AccountUpdater>() {
                            @Override
                            public void onSuccess(AccountUpdater updater) {
                                // On success only the RichTextHandler is cleared, because the
                                // account update itself happens in the zip function.
                                DataProviderManager.get(RichTextHandler.class).clear();
                            }

                            @Override
                            public void onFail(Throwable e) {
                                // On failure the stored account is set to null before the expired
                                // event is posted.
                                DataProviderManager.get(AccountManager.class).setAccount(null);
                                SessionManager.ensureSessionEvent();
                            }

                            @Override
                            public void onFinish() {
                                // On this path the flag is cleared in onFinish, not in onSuccess
                                // or onFail.
                                clearLoggingIn();
                            }
                        });
            }
        }
    }

    public static void ensureSessionEvent() {
        postSessionEvent();
    }

    public synchronized void clearLoggingIn() {
        loggingIn = false;
    }

    /**
     * Writes the flag without taking any lock and returns the value written.
     */
    public static boolean setLoggingIn(SessionManager manager, boolean loggingIn) {
        manager.loggingIn = loggingIn;
        return loggingIn;
    }

    public void postLoginEvent(String from) {
        // Like postSessionEvent, this posts a StringHolder with the source name only when none is
        // already sticky.
        if (EventBus.getDefault().getStickyEvent(StringHolder.class) == null) {
            EventBus.getDefault().postSticky(new StringHolder(from));
        }
    }

    public static void reportTimeOut(final String reason) {
        // Runs through ThreadUtils, so the account lookups and the report happen off the caller's
        // thread. The status reads as reason, user id and login info joined by "-", for example
        // "sessionTimeOutX-mbLogin=false-<userId>-<loginInfo>".
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                HashMap statusMap = new HashMap<>();
                statusMap.put("status", reason + "-" + String.valueOf(DataProviderManager.get(AccountManager.class).getAccount().userId) + "-"
                        + DataProviderManager.get(AccountManager.class).getLoginInfo());
                ReportProxy.logEventWithParams(null, "sessionTimeOut", statusMap);
            }
        });
    }
}
