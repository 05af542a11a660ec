/*
 * Runs two login routes against AccountApi: a third-party token login and a credits login using
 * username plus credits. Each route builds a request, sends it with retry, main-thread and
 * activity-lifecycle transformers, and zips the JSON reply with data held locally into a parsed
 * response. Success and failure handlers then end in notifyLoginSuccess or notifyLoginFail on
 * mListener. Subclasses adjust the flow through hook methods that do nothing or pass by default.
 * mVcode and mListener should be set before a login starts, because requests read mVcode when they
 * are built and notifications are dropped while the listener is null.
 */
package com.wellatro.news.ui.guide;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.wellatro.account.api.AccountApi;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.account.api.callback.AccountChangeInfo;
import com.wellatro.account.api.request.CreditsLoginRequest;
import com.wellatro.account.api.request.ThirdPartyLoginRequest;
import com.wellatro.account.api.response.CreditsLoginResponse;
import com.wellatro.account.api.response.ThirdPartyLoginResponse;
import com.wellatro.account.util.AccountLogUtil;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.exception.ApiException;
import com.wellatro.network.exception.NetworkException;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.common.CommonModule;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.LoginRequest;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.CustomizedToastUtil;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import org.json.JSONObject;

public abstract class BaseAccountUtil {
    /**
     * The credits and third-party retry counts are passed to ApiDispatcher.applyErrorHandlers,
     * with 0 as its second argument.
     */
    public int mLoginRetryCount = 6;
    public int mRegisterRetryCount = 6;
    public int mThirdPtyLoginRetryCount = 6;

    /**
     * Replaced only by a third-party login whose account passes preProcessAccount.
     */
    public HipuAccount mAcc = new HipuAccount();

    public boolean mbSyncAccount = true;

    public LoginFinishListener mListener;
    /**
     * Account snapshot taken once in the constructor, used by onCreditsLoginSuccess to carry
     * third-party tokens over; it may be null, which that method checks.
     */
    public final HipuAccount mOldAcc;
    public LoginRequest loginRequest;
    public Activity mActivity;
    public String mVcode;

    public BaseAccountUtil(Activity activity) {
        mActivity = activity;

        AccountApiService accountApiService = ApiServiceManager.get(AccountApiService.class);
        mOldAcc = accountApiService.getAccount();
    }

    public void setVcode(String vcode) {
        mVcode = vcode;
    }

    public void setListener(LoginFinishListener listener) {
        this.mListener = listener;
    }

    public void loginWithThirdPartyToken(final HipuAccount acc, final int currentLoginType) {
        // syncAccountData is always true on this route, while the credits route lets the caller
        // choose; extra info goes through the parseExtraInfo hook, which yields null by default.
        ThirdPartyLoginRequest request = new ThirdPartyLoginRequest(acc.thirdPartyUid, acc.thirdPartyToken, acc.thirdPartyType, acc.thirdPartyExpire).syncAccountData(true).setThirdPartyExtraInfo(parseExtraInfo(acc.thirdPartyExtraInfo)).setVcode(mVcode);
        // Runs before the token is built, so any "expires_in" a subclass sets here ends up in the
        // token.
        setLoginRequestParams(request);
        // The token is captured now and only attached once the server reply arrives.
        final HipuAccount.ThirdPartyToken token = createThirdPartyToken(request.get("expires_in"), acc);
        boolean isProd = !CommonModule.isDebugBuild();

        AccountLogUtil.logLoginStart("Third");

        // Retry handling, main-thread delivery and lifecycle binding are applied before the zip,
        // so the response is parsed on the main thread.
        ApiGenerator.createApi(AccountApi.class)
                .thirdPartyLogin(request, isProd)
                .compose(ApiDispatcher.applyErrorHandlers(mThirdPtyLoginRetryCount, 0))
                .compose(ApiDispatcher.applyMainThreadSchedulers())
                .compose(ApiDispatcher.applyLifeCycleOwner(mActivity))
                // Attach the third-party token to the parsed account
                .zipWith(Observable.just(token), new BiFunction<JSONObject, HipuAccount.ThirdPartyToken, ThirdPartyLoginResponse>() {
                    @Override
                    public ThirdPartyLoginResponse apply(JSONObject jsonObject, HipuAccount.ThirdPartyToken thirdPartyToken) throws Exception {
                        ThirdPartyLoginResponse response = new ThirdPartyLoginResponse().parseFromJson(jsonObject);
                        if (response.getAccount() != null) {
                            response.getAccount().addThirdPartyToken(thirdPartyToken);
                        }
                        return response;
                    }
                })
                .subscribe(new ApiListenerWrapper<ThirdPartyLoginResponse>() {
                    @Override
                    public void onSuccess(ThirdPartyLoginResponse response) {
                        onThirdPartyApiSuccess(response);
                        // currentLoginType is passed through unchanged, after the result has been
                        // handled.
                        BaseLoginPresent.attemptFMAgent(currentLoginType);
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        onThirdPartyApiFail(throwable);
                    }
                });
    }

    /**
     * Success needs a non-null account that preProcessAccount accepts; anything else goes to
     * handleThirdPartyApiError(-1), which notifies no listener unless a subclass overrides it.
     */
    public final void onThirdPartyApiSuccess(ThirdPartyLoginResponse response) {
        if ((response.getAccount() != null) && preProcessAccount(response.getAccount())) {
            mAcc = response.getAccount();

            AccountLogUtil.logLoginSuccess("Third");

            // mAcc is set first, so the hook and later code see the new account before the
            // listener is notified.
            handleThirdPartyApiResult(mAcc);
            notifyLoginSuccess(AccountChangeInfo.newBuilder(response.getAccount(), response.getCookie()).build());
        } else {
            AccountLogUtil.logLoginFail("Third");

            handleThirdPartyApiError(-1);
        }
    }

    /**
     * Server errors pass their code to the subclass hook; any other throwable is reported as -1
     * through handleApiCallFailed. Logging happens after either path.
     */
    public final void onThirdPartyApiFail(Throwable throwable) {
        if (throwable instanceof ApiException) {
            handleThirdPartyApiError(((ApiException) throwable).errorCode);
        } else {
            handleApiCallFailed(throwable);
        }

        AccountLogUtil.logLoginFail("Third", throwable);
    }

    public void loginWithCredits(HipuAccount acc, boolean syncAccountData) {
        CreditsLoginRequest request = createCreditsLoginQueryMap(acc, syncAccountData);

        AccountLogUtil.logLoginStart("Credits");

        ApiGenerator.createApi(AccountApi.class)
                .creditsLogin(request, !CommonModule.isDebugBuild())
                .compose(ApiDispatcher.applyErrorHandlers(mLoginRetryCount, 0))
                .compose(ApiDispatcher.applyMainThreadSchedulers())
                .compose(ApiDispatcher.applyLifeCycleOwner(mActivity))
                .zipWith(Observable.just(new Pair<>(acc.username, acc.credits)),
                        new BiFunction<JSONObject, Pair<String, String>, CreditsLoginResponse>() {
                            @Override
                            public CreditsLoginResponse apply(JSONObject jsonObject, Pair<String, String> pair) throws Exception {
                                return new CreditsLoginResponse().parseFromJson(jsonObject, pair.first, pair.second);
                            }
                        })
                .subscribe(new ApiListenerWrapper<CreditsLoginResponse>() {
                    @Override
                    public void onSuccess(CreditsLoginResponse loginResponse) {
                        onCreditsLoginSuccess(loginResponse);
                        BaseLoginPresent.attemptFMAgent(6);
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        onCreditsLoginFail(throwable);
                    }
                });
    }

    /**
     * The subclass hook runs last, so it can override any field set by the constructor chain.
     */
    public final CreditsLoginRequest createCreditsLoginQueryMap(HipuAccount acc, boolean syncAccountData) {
        CreditsLoginRequest request = new CreditsLoginRequest(acc.username, acc.credits).syncAccountData(syncAccountData).setVcode(mVcode);
        loginWithCreditsSetOtherParams(request);
        return request;
    }

    public final void onCreditsLoginSuccess(CreditsLoginResponse response) {
        HipuAccount account = response.getAccount();
        if (account != null) {
            // Keep the previously bound third-party tokens when the same user logs in again
            if ((mOldAcc != null) && (account.userid == (mOldAcc.userid))) {
                account.setThirdPartyTokenList(mOldAcc.getThirdPartyTokenList());
            }

            AccountLogUtil.logLoginSuccess("Credits");

            notifyLoginSuccess(AccountChangeInfo.newBuilder(response.getAccount(), response.getCookie()).build());
        } else {
            AccountLogUtil.logLoginFail("Credits");

            notifyLoginFail(-1, null);
        }
    }

    /**
     * ApiException keeps its code and message for the listener; other failures become -1 with no
     * message.
     */
    public final void onCreditsLoginFail(Throwable throwable) {
        AccountLogUtil.logLoginFail("Credits", throwable);

        if (throwable instanceof ApiException) {
            notifyLoginFail(((ApiException) throwable).errorCode, throwable.getMessage());
        } else {
            handleApiCallFailed(throwable);
        }
    }

    public void handleApiCallFailed(Throwable throwable) {
        // Only NetworkException code 3 triggers the network prompt; every failure still reaches
        // notifyLoginFail(-1, null).
        if ((throwable instanceof NetworkException) && (((NetworkException) throwable).errorCode == 3)) {
            CustomizedToastUtil.showNetworkPrompt();
        }
        notifyLoginFail(-1, null);
    }

    /**
     * With no listener the result is dropped. Off the main thread both callbacks are posted in one
     * Runnable, so onLoginSuccess always runs before onLoginComplete.
     */
    public void notifyLoginSuccess(@NonNull final AccountChangeInfo accountChangeInfo) {
        if (mListener == null) {
            return;
        }

        if (ThreadUtils.isMainThread()) {
            mListener.onLoginSuccess(accountChangeInfo);
            mListener.onLoginComplete();
        } else {
            ThreadUtils.post2UI(new Runnable() {
                @Override
                public void run() {
                    mListener.onLoginSuccess(accountChangeInfo);
                    mListener.onLoginComplete();
                }
            });
        }
    }

    /**
     * Mirrors notifyLoginSuccess: onLoginFail always precedes onLoginComplete, and both run on the
     * UI thread.
     */
    public void notifyLoginFail(final int errorCode, final String errorMessage) {
        if (mListener == null) {
            return;
        }

        if (ThreadUtils.isMainThread()) {
            mListener.onLoginFail(errorCode, errorMessage);
            mListener.onLoginComplete();
        } else {
            ThreadUtils.post2UI(new Runnable() {
                @Override
                public void run() {
                    mListener.onLoginFail(errorCode, errorMessage);
                    mListener.onLoginComplete();
                }
            });
        }
    }

    /**
     * Hook for extra third-party request fields; it runs before "expires_in" is read for the
     * token.
     */
    public void setLoginRequestParams(ThirdPartyLoginRequest request) {
    }

    /**
     * Hook for extra credits request fields, called after the base fields are set.
     */
    public void loginWithCreditsSetOtherParams(CreditsLoginRequest request) {
    }

    /**
     * The expiry comes from the request's "expires_in" value, and the other fields come from the
     * account's third-party data and nickname.
     */
    public final HipuAccount.ThirdPartyToken createThirdPartyToken(String expire, HipuAccount acc) {
        HipuAccount.ThirdPartyToken token = new HipuAccount.ThirdPartyToken();
        token.access_token = acc.thirdPartyToken;
        token.thirdPartyId = acc.thirdPartyType;
        token.sid = acc.thirdPartyUid;
        token.expires_in = expire;
        token.name = acc.nickname;
        token.openid = acc.thirdPartyOpenid;
        return token;
    }

    /**
     * Its result goes into setThirdPartyExtraInfo; returning null leaves the default in place.
     */
    public String parseExtraInfo(String extraStringData) {
        return null;
    }

    public abstract void login(HipuAccount acc);

    public void handleThirdPartyApiResult(@NonNull HipuAccount hipuAccount) {
    }

    public void handleThirdPartyApiError(int errorCode) {
    }

    /**
     * Returning false makes a successful third-party reply be treated as failure -1.
     */
    public boolean preProcessAccount(HipuAccount hipuAccount) {
        return true;
    }

    public boolean canLogin() {
        return true;
    }

    public void reDownload() {
    }

    public void login() {
    }

    /**
     * Bundle-based callbacks that do nothing in the base class.
     */
    public void loginSucc(Bundle bundle) {

    }

    public void loginCanceled(Bundle bundle) {

    }

    public void loginFailed(Bundle bundle) {

    }

    public void thirdLogin(Bundle bundle) {

    }

    /**
     * Stored for subclasses; nothing in the base class reads it.
     */
    public void setLoginRequest(LoginRequest loginRequest) {
        this.loginRequest = loginRequest;
    }

}
