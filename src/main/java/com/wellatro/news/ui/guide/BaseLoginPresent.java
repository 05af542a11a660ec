/*
 * Drives the login screen's sign-in flows: third-party authorisation, account-name/password login
 * and phone-number fast logins. Each entry point first shows progress on the view, records the
 * login type and submits a start report. It then either hands off to a BaseAccountUtil helper
 * wired to the shared mLoginListener, or subscribes to an AccountApi request whose JSON is mapped
 * to MobileLoginResponse. Both routes end in handleLoginSucc or handleLoginFailed, which report
 * the outcome, update AccountApiService or build a LoginResponse, and call back the view.
 * currentLoginType, mVcode and requestPosition must be set before a result arrives. onDestroy
 * drops the view and context so that late results reach no UI.
 */
package com.wellatro.news.ui.guide;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.wellatro.account.api.AccountApi;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.account.api.callback.AccountChangeInfo;
import com.wellatro.account.api.request.GetMobileCodeRequest;
import com.wellatro.account.api.request.MobileFastLoginRequest;
import com.wellatro.account.api.response.MobileLoginResponse;
import com.wellatro.account.util.AccountLogUtil;
import com.wellatro.apidatasource.api.EmptyBean;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.QueryMap;
import com.wellatro.network.exception.ApiException;
import com.wellatro.network.exception.NetworkException;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.common.CommonModule;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.LoginResponse;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.ui.guide.newuser.presentation.LoginInBackGroundPresenter;
import com.wellatro.news.ui.settings.wemedialogin.activity.WeMediaMobileVerifyActivity;
import com.wellatro.news.util.AntiSpamUtil;
import com.wellatro.news.util.AppInfoUtil;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.EncryptUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ReportVersionUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import com.wellatro.share2.YdShare;
import com.wellatro.share2.auth.wechat.OnAuthListener;
import com.wellatro.share2.auth.wechat.WechatAuthToken;
import com.wellatro.share2.auth.wechat.WechatUser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public abstract class BaseLoginPresent implements LoginContract.Presenter {

    public static String TAG = "LoginPresenter";
    /**
     * Static so that the static attemptFMAgent can add its request. Each constructor assigns a
     * fresh container, so it holds the fraud-report requests added since the latest presenter was
     * built, and onDestroy clears them.
     */
    private static CompositeDisposable mCompositeDisposable;
    private final HipuAccount oldAcc;
    public Activity mContext;
    public LoginContract.View mLoginView;
    /**
     * Helper for the running third-party or password attempt. handleLoginFailed checks its type
     * for GuestAccountUtil, and onLoginComplete and onDestroy set it back to null.
     */
    public BaseAccountUtil mAccUtil;
    /**
     * Verification code passed to every helper and to MobileFastLoginRequest at the moment an
     * attempt starts; it may still be null if setVcode was never called.
     */
    public String mVcode;
    /**
     * One listener shared by all BaseAccountUtil helpers, so helper results go through the same
     * handleLoginSucc and handleLoginFailed paths as the Rx-based phone logins.
     */
    public LoginFinishListener mLoginListener = new LoginFinishListener() {
        @Override
        public void onLoginSuccess(AccountChangeInfo accountChangeInfo) {
            handleLoginSucc(accountChangeInfo);
        }

        @Override
        public void onLoginFail(int errcode, String message) {
            handleLoginFailed(errcode, message);
        }

        // Runs after success or failure: it re-enables the login button and releases the helper
        // and the stored secret, so the next attempt builds a new helper.
        @Override
        public void onLoginComplete() {
            if (mLoginView != null) {
                mLoginView.showProgressEnableLoginButton(false);
            }
            mAccUtil = null;
            mPasswordOrCaptcha = null;
        }
    };
    public Handler mHandler;
    /**
     * Holds the raw secret only during attemptPasswordLogin; it is nulled right after the login
     * call, and again on completion and destroy.
     */
    private String mPasswordOrCaptcha;
    /**
     * Optional observer; only the captcha request and onMobileFastLogin notify it.
     */
    private PresenterObserver presenterObserver;
    private OnLoginStateListener onLoginStateListener;
    /**
     * Login origin sent as the "startloginfrom" report extra; reportRequestPosition drops the
     * UNKNOW and RESET_ERROR_ACCOUNT values.
     */
    public String requestPosition = NormalLoginPosition.UNKNOW.getPosition();
    /**
     * The last chosen mobile fast login type.
     */
    private String currentChooseMobileLoginType = "choose_mobile_fast_login_type";
    /**
     * Stays 0 until an entry point calls processCurrentLoginType. It is read later, when results
     * arrive, for the success report, setLoginWay and the isPasswordLogin flag on failures.
     */
    public int currentLoginType = 0;

    /**
     * A null or empty position falls back to the UNKNOW position, so requestPosition is never
     * empty after construction unless setRequestPosition later passes one.
     */
    public BaseLoginPresent(Activity context, LoginContract.View loginView, String position) {
        mContext = context;
        mLoginView = loginView;
        // the setRequestPosition should overwrite requestPosition
        requestPosition = TextUtils.isEmpty(position) ? NormalLoginPosition.UNKNOW.getPosition() : position;
        // Snapshot of the account held before any login attempt by this presenter.
        oldAcc = ApiServiceManager.get(AccountApiService.class).getAccount();
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void setRequestPosition(String position) {
        this.requestPosition = position;
    }

    public void setLoginListener(OnLoginStateListener mListener) {
        this.onLoginStateListener = mListener;
    }

    @Override
    public void start() {
        // do nothing
    }

    @Override
    public boolean startActivity(Activity activity, Intent intent) {
        return false;
    }

    @Override
    public void setPresenterView(LoginContract.View loginView) {
        mLoginView = loginView;
    }

    private void handleLoginSucc(AccountChangeInfo accountChangeInfo) {
        LoginInBackGroundPresenter.getInstance().resetReloginStatus();
        new Report.Builder(87)
                .loginWay(currentLoginType)
                .page(22)
                .extraParams(reportRequestPosition())
                .submit();
        ApiServiceManager.get(AccountApiService.class).setLoginWay(currentLoginType);
        ReportProxy.logEvent(null, "loginSuccess", currentLoginType + "");
        ApiServiceManager.get(AccountApiService.class).notifyAccountChange(accountChangeInfo);
        if (mLoginView != null) {
            mLoginView.handleLoginFinish();
        }
    }

    private void handleLoginFailed(int errcode, String message) {
        // A GuestAccountUtil failure leaves the background relogin status as it is; every other
        // failure resets it, as success does.
        if (!(mAccUtil instanceof GuestAccountUtil)) {
            LoginInBackGroundPresenter.getInstance().resetReloginStatus();
        }
        // Code 247 opens WeMediaMobileVerifyActivity with the server message and
        // onLoginStateListener instead of failing in the view. This needs a live context, so after
        // onDestroy it falls through to the normal path, which then finds no view.
        if (errcode == 247 && mContext != null) {
            WeMediaMobileVerifyActivity.launch(mContext, message, onLoginStateListener);
        } else {
            handleFailedLogin(errcode, message, isPasswordLoginWay());
        }

    }

    /**
     * @param errcode        error number.
     * @param message        notification.
     * @param isPasswordLoginWay {@code true} if the login used a password.
     */
    private void handleFailedLogin(int errcode, String message, boolean isPasswordLoginWay) {
        // With no view attached (after onDestroy), the failure is dropped without building a
        // response.
        if (mLoginView != null) {
            LoginResponse loginResponse = new LoginResponse.Builder().errcode(errcode).message(message).isPasswordLogin(isPasswordLoginWay).build();
            mLoginView.handleLoginFailed(loginResponse);
        }
    }

    @Override
    public void onQQLogin() {
        // After onDestroy the call returns silently, without showing progress or reporting.
        if (mContext == null) return;
        if (mLoginView != null) {
            mLoginView.loginStart();
        }
        // The helper receives the listener and code before qqLogin starts. The type and reports
        // are recorded after qqLogin returns.
        QZoneAccountUtil util = new QZoneAccountUtil(mContext);
        util.setListener(mLoginListener);
        util.setVcode(mVcode);
        util.qqLogin();
        mAccUtil = util;
        processCurrentLoginType(2);
        ReportProxy.reportLoginEvent(null, "qq", requestPosition);
        new Report.Builder(81)
                .extraParams(reportRequestPosition())
                .page(22)
                .loginWay(2)
                .submit();
    }

    @Override
    public void onWeiboLogin() {
        if (mContext == null) return;
        if (mLoginView != null) {
            mLoginView.loginStart();
        }
        // Same sequence as onQQLogin, with type 4; the argument 0 is passed to weiboLogin
        // unchanged.
        WeiboAccountUtil util = new WeiboAccountUtil(mContext);
        util.setListener(mLoginListener);
        util.setVcode(mVcode);
        util.weiboLogin(0);
        mAccUtil = util;
        processCurrentLoginType(4);
        ReportProxy.reportLoginEvent(null, "weibo", requestPosition);
        new Report.Builder(81)
                .extraParams(reportRequestPosition())
                .page(22)
                .loginWay(4)
                .submit();
    }

    @Override
    public void onWeChatLogin() {

        if (mContext == null) {
            return;
        }
        if (mLoginView != null) {
            mLoginView.loginStart();
        }
        Log.i(TAG, "onWeChatLogin");
        // Unlike the QQ and Weibo flows, the type and start reports are recorded before the helper
        // is created.
        processCurrentLoginType(3);
        ReportProxy.reportLoginEvent(null, "weixin", requestPosition);
        new Report.Builder(81)
                .extraParams(reportRequestPosition())
                .page(22)
                .loginWay(3)
                .submit();
        mAccUtil = new WeChatAccountUtil(mContext);
        mAccUtil.setListener(mLoginListener);
        mAccUtil.setVcode(mVcode);
        ((WeChatAccountUtil) mAccUtil).wechatLogin(new OnAuthListener() {
            @Override
            public void onSuccess(@NonNull WechatAuthToken wechatAuthToken, @NonNull WechatUser wechatUser) {

            }

            // Failure and cancel only hide progress and re-enable the button. They do not go
            // through handleLoginFailed, so the view gets no LoginResponse and currentLoginType
            // stays 3.
            @Override
            public void onFail(String err) {
                if (mLoginView != null) {
                    mLoginView.showProgressEnableLoginButton(false);
                }
            }

            @Override
            public void onCancel() {
                if (mLoginView != null) {
                    mLoginView.showProgressEnableLoginButton(false);
                }
            }
        });

    }

    /**
     * Does not call loginStart or processCurrentLoginType itself; onPasswordLogin does both first,
     * so a direct call reports results under whatever type was recorded last. name must be
     * non-null because of toLowerCase.
     */
    public void attemptPasswordLogin(String name, String passwordOrCaptcha) {
        if (mContext == null) return;
        mPasswordOrCaptcha = passwordOrCaptcha;
        mAccUtil = new EmailAccountUtil(mContext, EncryptUtil.loginSign(mPasswordOrCaptcha));
        mAccUtil.setListener(mLoginListener);
        mAccUtil.setVcode(mVcode);
        HipuAccount acc = new HipuAccount();
        acc.username = name;
        acc.accountType = 1;
        acc.credits = EncryptUtil.encryptCredits(name.toLowerCase(), mPasswordOrCaptcha);

        mAccUtil.login(acc);
        // Cleared as soon as login has been handed the derived values, so the plain secret is not
        // kept while the request runs.
        mPasswordOrCaptcha = null;
    }

    @Override
    public void saveMobileNumberInfo(String mobileNumber) {
        // Null or empty input stores nothing.
        if (TextUtils.isEmpty(mobileNumber)) {
            return;
        }
        // Strips one leading "86". For example, "8613812345678" is stored as "13812345678", while
        // "13812345678" is stored unchanged.
        if (mobileNumber.startsWith("86")) {
            mobileNumber = mobileNumber.substring(2);
        }
        if (mContext != null) {
            // getPreferences is scoped to this activity, so "lastMobile" is visible only to
            // readers using the same activity's preferences.
            SharedPreferences.Editor editor = mContext.getPreferences(Context.MODE_PRIVATE).edit();
            editor.putString("lastMobile", mobileNumber);
            editor.apply();
        }
    }

    @Override
    public void onMobileFastLogin(String mobileNumber, String captchaCode) {

        if (mLoginView != null) {
            mLoginView.loginStart();
        }
        processCurrentLoginType(9);
        // The start reports are sent only while a view is attached, unlike onUMCFastLogin, which
        // always sends them.
        if (mLoginView != null) {
            new Report.Builder(81)
                    .extraParams(reportRequestPosition())
                    .page(22)
                    .loginWay(9)
                    .submit();
            ReportProxy.reportLoginEvent(null, "fast_mobile_login", requestPosition);
        }
        // The request carries mVcode as it is at this moment. The boolean passed below is true
        // outside debug builds.
        MobileFastLoginRequest request = new MobileFastLoginRequest(mobileNumber, captchaCode, mVcode);
        AccountLogUtil.logLoginStart("Mobile");
        // This subscription is not added to mCompositeDisposable, so its callbacks can run after
        // onDestroy; that is why each one checks mLoginView for null.
        ApiGenerator.createApi(AccountApi.class)
                .mobileFastLogin(request, !CommonModule.isDebugBuild())
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(mContext))
                .map(new Function<JSONObject, MobileLoginResponse>() {
                    @Override
                    public MobileLoginResponse apply(JSONObject jsonObject) throws Exception {
                        return new MobileLoginResponse().parseFromJson(jsonObject);
                    }
                })
                .subscribe(new ApiListenerWrapper<MobileLoginResponse>() {
                    @Override
                    public void onSuccess(MobileLoginResponse mobileLoginResponse) {
                        // A response that parses without an account counts as a failure with code
                        // -1 and an empty message, which the view handles like any other failure.
                        if (mobileLoginResponse.getAccount() == null) {
                            AccountLogUtil.logLoginFail("Mobile");
                            handleLoginFailed(-1, "");
                            return;
                        }
                        AccountLogUtil.logLoginSuccess("Mobile");
                        // The observer hears of success before handleLoginSucc notifies the
                        // account change. The fraud report runs last, so it reads the active
                        // account after that notification.
                        if (presenterObserver != null) {
                            presenterObserver.onMobileFastLoginSuccess(0, "");
                        }
                        AccountChangeInfo accountChanageInfo = AccountChangeInfo.newBuilder(mobileLoginResponse.getAccount(), mobileLoginResponse.getCookie()).build();
                        handleLoginSucc(accountChanageInfo);
                        attemptFMAgent(9);
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        AccountLogUtil.logLoginFail("Mobile", throwable);
                        // Converts the error through getErrorMsgFromThrowable; for example, a
                        // NetworkException with code 500 gives (500, "") to both the observer and
                        // the view.
                        Pair<Integer, String> errorMsgPair = getErrorMsgFromThrowable(throwable);
                        if (presenterObserver != null) {
                            presenterObserver.onMobileFastLoginFail(errorMsgPair.first, errorMsgPair.second);
                        }
                        handleLoginFailed(errorMsgPair.first, errorMsgPair.second);
                    }

                    @Override
                    public void onFinish() {
                        // Runs in addition to the success or failure callback, so button and
                        // relogin state are reset whatever the outcome.
                        if (mLoginView != null) {
                            mLoginView.showProgressEnableLoginButton(false);
                        }
                        LoginInBackGroundPresenter.getInstance().resetReloginStatus();
                    }
                });
    }

    /**
     * Also records type 9, but it neither notifies presenterObserver nor sends the fraud report.
     * The optional listener gets only the message, before the presenter's own handlers run.
     */
    public void onUMCFastLogin(String token, final LoginListener listener) {
        if (mLoginView != null) {
            mLoginView.loginStart();
        }
        processCurrentLoginType(9);
        new Report.Builder(81)
                .extraParams(reportRequestPosition())
                .page(22)
                .loginWay(9)
                .submit();
        ReportProxy.reportLoginEvent(null, "fast_mobile_login", requestPosition);
        // The token is sent as given, together with the app id and umc id from configuration and
        // the hashed device id. As in the other phone flows, the last argument is true outside
        // debug builds.
        ApiGenerator.createApi(AccountApi.class)
                .umcFastLogin(AppInfoUtil.getOEMAppId(),
                        true,
                        YdShare.getInstance().getConfiguration().getUmcId(),
                        token,
                        DeviceInfoUtil.getMD5RealIMEI(),
                        !CommonModule.isDebugBuild())
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(mContext))
                .map(new Function<JSONObject, MobileLoginResponse>() {
                    @Override
                    public MobileLoginResponse apply(JSONObject jsonObject) throws Exception {
                        return new MobileLoginResponse().parseFromJson(jsonObject);
                    }
                })
                .subscribe(new ApiListenerWrapper<MobileLoginResponse>() {
                    @Override
                    public void onSuccess(MobileLoginResponse mobileLoginResponse) {
                        // An account-less response fails the caller's listener with an empty
                        // message, and then the view with code -1.
                        if (mobileLoginResponse.getAccount() == null) {
                            if (listener != null) {
                                listener.onFail("");
                            }
                            handleLoginFailed(-1, "");
                            return;
                        }
                        if (listener != null) {
                            listener.onSuccess();
                        }
                        AccountChangeInfo accountChanageInfo = AccountChangeInfo.newBuilder(mobileLoginResponse.getAccount(), mobileLoginResponse.getCookie()).build();
                        handleLoginSucc(accountChanageInfo);
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        Pair<Integer, String> errorMsgPair = getErrorMsgFromThrowable(throwable);
                        if (listener != null) {
                            listener.onFail(errorMsgPair.second);
                        }
                        handleLoginFailed(errorMsgPair.first, errorMsgPair.second);
                    }

                    @Override
                    public void onFinish() {
                        if (mLoginView != null) {
                            mLoginView.showProgressEnableLoginButton(false);
                        }
                        LoginInBackGroundPresenter.getInstance().resetReloginStatus();
                    }
                });
    }

    public void onJVerificationLogin(String token, final LoginListener listener) {
        if (mLoginView != null) {
            mLoginView.loginStart();
        }
        // Builds its own position extra instead of using reportRequestPosition: a null position
        // becomes UNKNOW and is prefixed with "profileOneClickSDK:". An UNKNOW position is
        // therefore reported here, though reportRequestPosition would drop it.
        new Report.Builder(81)
                .page(22)
                .loginWay(10)
                .extraParams("startloginfrom", "profileOneClickSDK:" + (requestPosition == null ? NormalLoginPosition.UNKNOW.getPosition() : requestPosition))
                .submit();
        // Recorded after the report, which is safe because the report sets loginWay(10) directly;
        // later results read 10 from currentLoginType.
        processCurrentLoginType(10);
        ReportProxy.reportLoginEvent(null, "jiguang_login", requestPosition);
        AccountLogUtil.logLoginStart("JVerification");
        ApiGenerator.createApi(AccountApi.class)
                .jVerificationFastLogin(AppInfoUtil.getOEMAppId(),
                        true,
                        new String(Base64.encode(token.getBytes(), Base64.NO_WRAP)),
                        AppInfoUtil.getJPushKey(),
                        DeviceInfoUtil.getMD5RealIMEI(),
                        !CommonModule.isDebugBuild())
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(mContext))
                .map(new Function<JSONObject, MobileLoginResponse>() {
                    @Override
                    public MobileLoginResponse apply(JSONObject jsonObject) throws Exception {
                        return new MobileLoginResponse().parseFromJson(jsonObject);
                    }
                })
                .subscribe(new ApiListenerWrapper<MobileLoginResponse>() {
                    @Override
                    public void onSuccess(MobileLoginResponse mobileLoginResponse) {
                        if (mobileLoginResponse.getAccount() == null) {
                            if (listener != null) {
                                listener.onFail("");
                            }
                            AccountLogUtil.logLoginFail("JVerification");
                            handleLoginFailed(-1, "");
                            return;
                        }
                        AccountLogUtil.logLoginSuccess("JVerification");
                        if (listener != null) {
                            listener.onSuccess();
                        }
                        AccountChangeInfo accountChanageInfo = AccountChangeInfo.newBuilder(mobileLoginResponse.getAccount(), mobileLoginResponse.getCookie()).build();
                        handleLoginSucc(accountChanageInfo);
                        // As in onMobileFastLogin, the fraud report follows handleLoginSucc, so it
                        // sees the newly notified account.
                        attemptFMAgent(10);
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        AccountLogUtil.logLoginFail("JVerification", throwable);
                        Pair<Integer, String> errorMsgPair = getErrorMsgFromThrowable(throwable);
                        // Logs the parsed code and message before the listener and view are told.
                        LogUtils.d("Login", "reason:" + errorMsgPair.first + ",message:" + errorMsgPair.second);
                        if (listener != null) {
                            listener.onFail(errorMsgPair.second);
                        }
                        handleLoginFailed(errorMsgPair.first, errorMsgPair.second);
                    }

                    @Override
                    public void onFinish() {
                        if (mLoginView != null) {
                            mLoginView.showProgressEnableLoginButton(false);
                        }
                        LoginInBackGroundPresenter.getInstance().resetReloginStatus();
                    }
                });
    }

    @Override
    public void onPasswordLogin(String name, String passwordOrCaptcha) {
        if (mLoginView != null) {
            mLoginView.loginStart();
        }
        ReportProxy.reportLoginEvent(null, "wellatro", requestPosition);
        boolean isEmail = name.contains("@");
        new Report.Builder(81)
                .extraParams(reportRequestPosition())
                .page(22)
                .loginWay(isEmail ? 7 : 6)
                .submit();
        if (isEmail) {
            processCurrentLoginType(7);
        } else {
            processCurrentLoginType(6);
        }
        // Runs after the type is recorded, so isPasswordLoginWay returns true for any failure of
        // this attempt.
        attemptPasswordLogin(name, passwordOrCaptcha);
    }

    /**
     * @return {@code true} if the current login type is an email or mobile password login.
     */
    private boolean isPasswordLoginWay() {
        return 7 == currentLoginType || 6 == currentLoginType;
    }

    @Override
    public void setCurrentChooseMobileLoginWay(String currentChooseMobileFastLoginType) {
        this.currentChooseMobileLoginType = currentChooseMobileFastLoginType;
    }

    @Override
    public void onDestroy() {
        // Dropping view and context makes late network callbacks skip UI work, and makes the
        // context-guarded entry points return early.
        mLoginView = null;
        mVcode = null;
        mAccUtil = null;
        mPasswordOrCaptcha = null;
        if (onLoginStateListener != null) {
            onLoginStateListener = null;
        }
        if (mCompositeDisposable != null) {
            // clear disposes the pending fraud-report requests held in the static container.
            mCompositeDisposable.clear();
        }
        mContext = null;
    }

    /**
     * Requests a captcha for the given phone number.
     *
     * @param mobileNumber the phone number to get the captcha.
     */

    @Override
    public void onGetMobileCaptcha(final String imageCaptchaValue, String mobileNumber) {
        // imageCaptchaValue is final because the failure callback hands it back to the view
        // together with the error.
        GetMobileCodeRequest request = new GetMobileCodeRequest(mobileNumber, imageCaptchaValue);
        AccountLogUtil.logLoginStart("Get_Mobile_Captcha");
        ApiGenerator.createApi(AccountApi.class)
                .getMobileCode(request, !CommonModule.isDebugBuild())
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(mContext))
                .subscribe(new ApiListenerWrapper<EmptyBean>() {
                    @Override
                    public void onSuccess(EmptyBean emptyBean) {
                        AccountLogUtil.logLoginSuccess("Get_Mobile_Captcha");
                        // Success always reports reason 0 and an empty message to both the
                        // observer and the view.
                        if (presenterObserver != null) {
                            presenterObserver.onGetCaptchaSuccess(0, "");
                        }
                        if (mLoginView != null) {
                            mLoginView.handleGetMobileCaptchaSuccess(0, "");
                        }
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        AccountLogUtil.logLoginFail("Get_Mobile_Captcha", throwable);
                        Pair<Integer, String> errorMsgPair = getErrorMsgFromThrowable(throwable);
                        if (presenterObserver != null) {
                            presenterObserver.onGetCaptchaFail(errorMsgPair.first, errorMsgPair.second);
                        }
                        if (mLoginView != null) {
                            mLoginView.handleGetMobileCaptchaFail(errorMsgPair.first, errorMsgPair.second, imageCaptchaValue);
                        }
                    }
                });
    }

    /**
     * Only ApiException contributes a message. For example, ApiException(code 21, "bad code")
     * gives (21, "bad code"), NetworkException(code 404) gives (404, ""), and any other throwable
     * gives (-1, "").
     */
    private Pair<Integer, String> getErrorMsgFromThrowable(Throwable throwable) {
        int reason = -1;
        String errorMessage = "";
        if (throwable instanceof ApiException) {
            reason = ((ApiException) throwable).errorCode;
            errorMessage = throwable.getMessage();
        } else if (throwable instanceof NetworkException) {
            reason = ((NetworkException) throwable).errorCode;
        }
        return new Pair<>(reason, errorMessage);
    }

    @Override
    public void onActivityForResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void setVcode(String vcode) {
        mVcode = vcode;
    }

    /**
     * Optional hooks for the captcha request and onMobileFastLogin; the success methods always
     * receive (0, "").
     */
    public interface PresenterObserver {
        void onGetCaptchaSuccess(int reason, String errorMessage);

        void onGetCaptchaFail(int reason, String errorMessage);

        void onMobileFastLoginSuccess(int reason, String errorMessage);

        void onMobileFastLoginFail(int reason, String errorMessage);
    }

    /**
     * Records the type before any asynchronous result arrives, because handleLoginSucc and
     * isPasswordLoginWay read currentLoginType when the result comes in. Codes used in this class:
     * 2 QQ, 3 WeChat, 4 Weibo, 6 mobile password, 7 email password, 9 mobile fast or UMC login, 10
     * JVerification; 1 is the Oppo account login (LoginPresenter). Type 1 returns early and leaves
     * the GlobalConfig flag untouched. Every other type sets it.
     */
    public void processCurrentLoginType(int newLoginType) {
        currentLoginType = newLoginType;
        if (newLoginType == 1) {
            return;
        }
        GlobalConfig.getInstance().setForbidOppoAutoLogin();
    }

    @Override
    public boolean needSpecialLogin() {
        // Always true for this presenter.
        return true;
    }

    /**
     * Report to backend the position when requesting login.
     *
     * @return A Content Values obj reporting to backend.
     */
    @Override
    public ContentValues reportRequestPosition() {
        // Returns null for an empty position, or for UNKNOW or RESET_ERROR_ACCOUNT in any letter
        // case, so no extra is attached. For example, "profile" gives {startloginfrom=profile}.
        if (!TextUtils.isEmpty(requestPosition)
                && !NormalLoginPosition.UNKNOW.getPosition().equalsIgnoreCase(requestPosition)
                && !NormalLoginPosition.RESET_ERROR_ACCOUNT.getPosition().equalsIgnoreCase(requestPosition)) {
            ContentValues values = new ContentValues();
            values.put("startloginfrom", requestPosition);
            return values;
        }
        return null;
    }

    public void setPresenterObserver(PresenterObserver observer) {
        this.presenterObserver = observer;
    }

    /**
     * Reports the login to the fraud detection agent.
     */
    public static void attemptFMAgent(int currentLoginType) {
        // Reads the userid of the active account in GlobalDataCache at call time, together with
        // the app id, the anti-spam token and the channel, and sends them with the given type.
        QueryMap map = QueryMap.newInstance();
        map.putSafety("appid", AppInfoUtil.getOEMAppId());
        map.putSafety("userid", String.valueOf(GlobalDataCache.getInstance().getActiveAccount().userid));
        map.putSafety("opt", "login");
        map.putSafety("fmAgentToken", AntiSpamUtil.getFMAgentToken());
        map.putSafety("distributionChannel", ReportVersionUtil.getChannelName());
        map.putSafety("loginType", currentLoginType);

        // Runs on the io scheduler; the response is ignored and errors are only printed, so a
        // failed report never affects the login.
        Disposable fraudmetrixAgent = ApiGenerator.createApi(AccountApi.class)
                .sendFraudmetrix(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.printStackTrace(throwable);
                    }
                });
        // Uses the static container created by a constructor, so a presenter must have been built
        // first; onDestroy disposes whatever is still pending.
        mCompositeDisposable.add(fraudmetrixAgent);

    }
}
