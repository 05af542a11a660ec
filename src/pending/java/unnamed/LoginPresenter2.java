/*
 * Drives login for a LoginView across several routes: password, SMS captcha, one-click token and
 * third-party account flows. Each entry point records a numeric login type and reports the
 * attempt. It then either calls an AccountApi endpoint directly or hands off to an
 * AccountLoginHandler, whose results come back through mLoginListener. Outcomes funnel into
 * handleLoginSucc or handleLoginFailed, which reset the session, report and notify the view.
 * onDestroy drops the view, context and listener, so view updates from late callbacks are skipped
 * and the context-checking entry points return early.
 */
package unnamed;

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

import com.wellatro.account.api.request.GetMobileCodeRequest;
import com.wellatro.account.api.request.MobileFastLoginRequest;
import com.wellatro.apidatasource.api.EmptyBean;
import com.wellatro.network.QueryMap;
import com.wellatro.network.exception.ApiException;
import com.wellatro.network.exception.NetworkException;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.settings.wemedialogin.activity.WeMediaMobileVerifyActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.replugin.export.LoginCallback;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.DeviceInfoUtil;

public abstract class LoginPresenter2 implements MobileLoginPresenter {
    public static String TAG = "LoginPresenter";
    /**
     * Set by processCurrentLoginType from each entry point. It is read on success for reporting
     * and AccountManager, and on failure by isPasswordLoginWay.
     */
    public int currentLoginType = 0;//登录类型，
    public LoginView mLoginView;
    public Activity mContext;
    public String requestPosition;
    public String mVcode;
    /**
     * One listener is handed to every handler-based flow (password and third-party), so their
     * results pass through the same success and failure handling as the direct API flows.
     */
    public BindPhoneCallback mLoginListener = new BindPhoneCallback() {

        @Override
        public void onLoginSuccess(AccountCookie accountCookie) {
            LoginPresenter2.this.handleLoginSucc(accountCookie);
        }

        @Override
        public void onLoginFail(int reason, String message) {
            LoginPresenter2.this.handleLoginFailed(reason, message);
        }

        @Override
        public void onLoginComplete() {
            if (mLoginView != null)
                mLoginView.showProgressEnableLoginButton(false);
        }
    };

    private final HipuAccount oldAcc;
    private LoginCallback onLoginStateListener;
    private String currentChooseMobileLoginType = "choose_mobile_fast_login_type";
    /**
     * Holds the handler of the most recent handler-based attempt; handleLoginFailed checks its
     * type to decide whether to reset the session.
     */
    public AccountLoginHandler mAccUtil;
    public Handler mHandler;
    private PresenterObserver presenterObserver;

    private String mPasswordOrCaptcha;
    /**
     * Static, so all instances share one container and each constructor call replaces it.
     * attemptFMAgent adds to it and onDestroy clears it.
     */
    private static CompositeDisposable mCompositeDisposable;

    public LoginPresenter2(Activity context, LoginView view, String requestPosition) {
        this.mContext = context;
        this.mLoginView = view;
        // At construction, an empty or null position falls back to the UNKNOW position.
        this.requestPosition = TextUtils.isEmpty(requestPosition) ? NormalLoginPosition.UNKNOW.position : requestPosition;
        oldAcc = ServiceLocator.get(AccountManager.class).getAccount();
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Reports the current account and the given login type to the anti-cheating endpoint. The
     * response is ignored and errors are only logged. The shown flows call it after
     * handleLoginSucc, with type 10 for JVerification and type 9 for mobile fast login.
     */
    public static void attemptFMAgent(int loginType) {
        QueryMap queryMap = QueryMap.newInstance();
        queryMap.putSafety("appid", AppInfo.getAppId());
        queryMap.putSafety("userid", String.valueOf(DataCacheManager.getInstance().getAccount().userId));
        queryMap.putSafety("opt", "login");
        queryMap.putSafety("fmAgentToken", TokenProvider.getToken());
        queryMap.putSafety("distributionChannel", ChannelProvider.getChannel());
        queryMap.putSafety("loginType", loginType);
        Disposable temp = ServiceCache.getService(AccountApi.class)
                .reportAntiCheatingRisk(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull JSONObject jsonObject) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        LogUtils.printStackTrace(throwable);
                    }
                });
        // Tracking the subscription lets onDestroy clear it while the request is still pending.
        mCompositeDisposable.add(temp);
    }


    @Override
    public boolean startActivity(Activity target, Intent intent) {
        return false;
    }

    @Override
    public void start() {

    }

    @Override
    public boolean needSpecialLogin() {
        return true;
    }

    @Override
    public void onActivityForResult(int requestCode, int resultCode, Intent data) {

    }


    /**
     * Maps a throwable to a (code, message) pair. ApiException gives its errorCode and message,
     * NetworkException gives its errorCode with an empty message, and anything else gives (-1,
     * "").
     */
    private Pair<Integer, String> getErrorMsgFromThrowable(Throwable throwable) {
        int reason = -1;
        String message = "";
        if (throwable instanceof ApiException) {
            reason = ((ApiException) throwable).errorCode;
            message = throwable.getMessage();
        } else if (throwable instanceof NetworkException) {
            reason = ((NetworkException) throwable).errorCode;
        }

        return new Pair<>(reason, message);
    }

    /**
     * The view receives one LoginError that carries the code, the message and whether the attempt
     * used a password type.
     */
    private void handleFailedLogin(int reason, String message, boolean isPasswordLogin) {
        if (mLoginView != null) {
            LoginError error = new LoginError.Builder().setCode(reason).setMessage(message).setPasswordLogin(isPasswordLogin).build();
            mLoginView.handleLoginFailed(error);
        }
    }

    /**
     * 处理登录失败
     */
    private void handleLoginFailed(int returnCode, String requestMessage) {
        // A GuestLoginPresenter handler keeps its session; every other failure resets
        // SessionManager.
        if (!(mAccUtil instanceof GuestLoginPresenter)) {
            SessionManager.getInstance().reset();
        }
        // Code 247 with a live context opens WeMediaMobileVerifyActivity with the server message
        // and the external listener, and the view hears no failure. With a null context, code 247
        // falls through to the normal failure path.
        if (returnCode == 247) {
            if (mContext != null) {
                WeMediaMobileVerifyActivity.launch(mContext, requestMessage, onLoginStateListener);
                return;
            }
        }
        handleFailedLogin(returnCode, requestMessage, isPasswordLoginWay());

    }

    /**
     * Order matters here: the session is reset and action 87 is reported, then the login type is
     * stored on AccountManager before registerListener hands it the new cookie. Only after that is
     * the view told to finish.
     */
    private void handleLoginSucc(AccountCookie accountCookie) {
        SessionManager.getInstance().reset();
        new UserActionReporter.Builder(87)
                .setLoginType(currentLoginType)
                .setPageId(22)
                .setExtraValues(reportRequestPosition()).report();

        ServiceLocator.get(AccountManager.class).setLoginType(currentLoginType);
        ReportProxy.reportActionEvent(null, "loginSuccess", currentLoginType + "");
        ServiceLocator.get(AccountManager.class).registerListener(accountCookie);

        if (mLoginView != null) {
            mLoginView.handleLoginFinish();
        }
    }

    /**
     * Types 7 and 6 are the two that onPasswordLogin sets, for accounts with and without "@".
     */
    private boolean isPasswordLoginWay() {
        return 7 == currentLoginType ||
                6 == currentLoginType;
    }

    /**
     * Precondition: accOrPhone is non-null. The handler gets encryptPassword of the raw secret,
     * while the account carries encryptAccountPassword keyed by the lowercased account, so
     * "User@X" and "user@x" give the same value. The vcode is whatever setVcode last stored.
     */
    public void attemptPasswordLogin(String accOrPhone, String pwdOrPin) {
        //validation
        if (mContext == null) {
            return;
        }
        this.mPasswordOrCaptcha = pwdOrPin;
        mAccUtil = new PasswordLoginHandler(mContext, ExtraKeyParser.encryptPassword(mPasswordOrCaptcha));
        mAccUtil.setLoginListener(mLoginListener);
        mAccUtil.setVcode(mVcode);
        HipuAccount a = new HipuAccount();
        a.username = accOrPhone;
        a.accountType = 1;
        a.password = ExtraKeyParser.encryptAccountPassword(accOrPhone.toLowerCase(), mPasswordOrCaptcha);
        mAccUtil.login(a);
    }


    /**
     * Nulling mContext makes the context-checking entry points return early afterwards. clear()
     * cancels pending anti-cheating reports but leaves the container usable.
     */
    @Override
    public void onDestroy() {
        mLoginView = null;
        mVcode = null;
        if (onLoginStateListener != null) {
            onLoginStateListener = null;
        }
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        mContext = null;
    }

    /**
     * On success, both the observer and the view get code 0 and an empty message. On failure they
     * get the mapped pair, and the view also receives the requested mobile number.
     */
    @Override
    public void onGetMobileCaptcha(final String mobileNumber, String referrer) {
        GetMobileCodeRequest request = new GetMobileCodeRequest(referrer, mobileNumber);
        LogUtil3.logStart("Get_Mobile_Captcha");
        AccountApi accountApi = ServiceCache.getService(AccountApi.class);
        accountApi.loginMobileGetCode(request, !DebugSwitch.isEnabled())
                .compose(ResponseTransformers.bindToContext(mContext))
                .subscribe(new DefaultSubscriber<EmptyBean>() {
                    @Override
                    public void onSuccess(EmptyBean emptyBean) {
                        LogUtil3.logSuccess("Get_Mobile_Captcha");
                        if (presenterObserver != null) {
                            presenterObserver.onCaptchaSucceeded(0, "");
                        }
                        if (mLoginView != null) {
                            mLoginView.handleGetMobileCaptchaSuccess(0, "");
                        }
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        LogUtil3.logError("Get_Mobile_Captcha", throwable);

                        Pair<Integer, String> errorPair = getErrorMsgFromThrowable(throwable);
                        if (presenterObserver != null) {
                            presenterObserver.onCaptchaFailed(errorPair.first, errorPair.second);
                        }
                        if (mLoginView != null) {
                            mLoginView.handleGetMobileCaptchaFail(errorPair.first, errorPair.second, mobileNumber);
                        }
                    }
                });

    }

    /**
     * One-click login with a token from the verification SDK, recorded as type 10. If a callback
     * is given, it hears the outcome before handleLoginSucc or handleLoginFailed runs.
     */
    public void onJVerificationLogin(String accessToken, final ResultCallback6 callback) {
        if (mLoginView != null) {
            mLoginView.loginStart();
        }
        new UserActionReporter.Builder(81)
                .setPageId(22)
                .setLoginType(10)
                //是从哪个界面开始尝试登录
                .addParam("startloginfrom", "profileOneClickSDK:" + (requestPosition == null ? NormalLoginPosition.UNKNOW.position : requestPosition)).report();
        processCurrentLoginType(10);
        ReportProxy.reportLogin(null, "jiguang_login", requestPosition);
        LogUtil3.logStart("JVerification");
        // The token is Base64-encoded without line breaks before sending; for example, "abc"
        // becomes "YWJj".
        ServiceCache.getService(AccountApi.class).loginMobileAurora(
                AppInfo.getAppId(),
                true,
                new String(Base64.encode(accessToken.getBytes(), Base64.NO_WRAP)),
                AppInfo.getAppVersion(),
                DeviceInfoUtil.getDeviceId(),
                !DebugSwitch.isEnabled())
                .compose(ResponseTransformers.bindToContext(mContext))
                .map(new Function<JSONObject, UserSession>() {
                    @Override
                    public UserSession apply(@io.reactivex.annotations.NonNull JSONObject jsonObject) throws Exception {
                        return new UserSession().updateFromJson(jsonObject);
                    }
                })
                .subscribe(new DefaultSubscriber<UserSession>() {
                    @Override
                    public void onSuccess(UserSession session) {
                        // A response that parses but carries no account counts as a failure with
                        // code -1 and an empty message.
                        if (session.getAccount() == null) {
                            if (callback != null) {
                                callback.onError("");
                            }
                            LogUtil3.logFailure("JVerification");
                            handleLoginFailed(-1, "");
                            return;
                        }

                        LogUtil3.logSuccess("JVerification");

                        if (callback != null)
                            callback.onSuccess();

                        AccountCookie accountCookie = AccountCookie.newBuilder(session.getAccount(),
                                session.getCookie()).build();

                        handleLoginSucc(accountCookie);
                        attemptFMAgent(10);
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        LogUtil3.logError("JVerification", throwable);
                        Pair<Integer, String> errorPair = getErrorMsgFromThrowable(throwable);
                        LogUtils.d("Login", "reason:" + errorPair.first + ",message:" + errorPair.second);

                        if (callback != null)
                            callback.onError(errorPair.second);

                        handleLoginFailed(errorPair.first, errorPair.second);
                    }

                    @Override
                    public void onFinish() {
                        if (mLoginView != null)
                            mLoginView.showProgressEnableLoginButton(false);

                        SessionManager.getInstance().reset();
                    }
                });
    }

    @Override
    public void onMobileFastLogin(String mobile, String captcha) {
        if (mLoginView != null) {
            mLoginView.loginStart();
        }
        processCurrentLoginType(9);
        if (mLoginView != null) {
            new UserActionReporter.Builder(81)
                    .setExtraValues(reportRequestPosition())
                    .setPageId(22)
                    .setLoginType(9).report();

            ReportProxy.reportLogin(null, "fast_mobile_login", requestPosition);
        }
        MobileFastLoginRequest mobileFastLoginRequest = new MobileFastLoginRequest(mobile, captcha, mVcode);
        LogUtil3.logStart("Mobile");
        ServiceCache.getService(AccountApi.class).mobileFastLogin(mobileFastLoginRequest, !DebugSwitch.isEnabled())
                .compose(ResponseTransformers.bindToContext(mContext))
                .map(new Function<JSONObject, UserSession>() {
                    @Override
                    public UserSession apply(@io.reactivex.annotations.NonNull JSONObject jsonObject) throws Exception {
                        return new UserSession().updateFromJson(jsonObject);
                    }
                })
                .subscribe(new DefaultSubscriber<UserSession>() {
                    @Override
                    public void onSuccess(UserSession session) {
                        if (session.getAccount() == null) {
                            LogUtil3.logFailure("Mobile");
                            handleLoginFailed(-1, "");
                            return;
                        }
                        LogUtil3.logSuccess("Mobile");
                        // The observer hears success before handleLoginSucc runs, and hears
                        // failure before handleLoginFailed runs.
                        if (presenterObserver != null) {
                            presenterObserver.onFastLoginSucceeded(0, "");
                        }
                        AccountCookie accountCookie = AccountCookie.newBuilder(session.getAccount(), session.getCookie()).build();
                        handleLoginSucc(accountCookie);
                        attemptFMAgent(9);
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        LogUtil3.logError("Mobile", throwable);
                        Pair<Integer, String> errorPair = getErrorMsgFromThrowable(throwable);
                        if (presenterObserver != null) {
                            presenterObserver.onFastLoginFailed(errorPair.first, errorPair.second);
                        }
                        handleLoginFailed(errorPair.first, errorPair.second);
                    }

                    @Override
                    public void onFinish() {
                        if (mLoginView != null)
                            mLoginView.showProgressEnableLoginButton(false);

                        SessionManager.getInstance().reset();
                    }
                });

    }

    /**
     * Precondition: account is non-null. An "@" selects type 7 and anything else type 6; for
     * example, "a@b" gives 7 and a bare number gives 6. The same choice goes into the action-81
     * report.
     */
    @Override
    public void onPasswordLogin(String account, String password) {
        if (mLoginView != null) {
            mLoginView.loginStart();
        }
        ReportProxy.reportLogin(null, "wellatro", requestPosition);
        final boolean isAccountLogin = account.contains("@");
        new UserActionReporter.Builder(81)
                .setExtraValues(reportRequestPosition())
                .setPageId(22)
                .setLoginType(isAccountLogin ? 7 : 6).report();

        if (isAccountLogin) {
            processCurrentLoginType(7);
        } else {
            processCurrentLoginType(6);
        }
        attemptPasswordLogin(account, password);
    }

    /**
     * The outcome arrives later through mLoginListener once startQqLogin begins. The handler is
     * kept in mAccUtil so that handleLoginFailed can inspect it.
     */
    @Override
    public void onQQLogin() {
        if (mContext == null) {
            return;
        }
        if (mLoginView != null) {
            mLoginView.loginStart();
        }
        QqLoginPresenter qqAcc = new QqLoginPresenter(mContext);
        qqAcc.setLoginListener(mLoginListener);
        qqAcc.setVcode(mVcode);
        qqAcc.startQqLogin();
        mAccUtil = qqAcc;
        processCurrentLoginType(2);
        ReportProxy.reportLogin(null, "qq", requestPosition);
        new UserActionReporter.Builder(81)
                .setExtraValues(reportRequestPosition())
                .setPageId(22)
                .setLoginType(2).report();
    }

    /**
     * Token login through loginMobileCmcc, recorded as type 9 like the captcha flow. Alongside the
     * given token, it sends the access token from ShareManager's auth info.
     */
    public void onUMCFastLogin(String accessToken, final ResultCallback6 callback) {
        if (mLoginView != null) {
            mLoginView.loginStart();
        }
        processCurrentLoginType(9);
        new UserActionReporter.Builder(81)
                .setExtraValues(reportRequestPosition())
                .setPageId(22)
                .setLoginType(9).report();

        ReportProxy.reportLogin(null, "fast_mobile_login", requestPosition);

        ServiceCache.getService(AccountApi.class).loginMobileCmcc(
                AppInfo.getAppId(),
                true,
                ShareManager.getInstance().getAuthInfo().getAccessToken(),
                accessToken,
                DeviceInfoUtil.getDeviceId(),
                !DebugSwitch.isEnabled())
                .compose(ResponseTransformers.bindToContext(mContext))
                .map(new Function<JSONObject, UserSession>() {
                    @Override
                    public UserSession apply(@io.reactivex.annotations.NonNull JSONObject jsonObject) throws Exception {
                        return new UserSession().updateFromJson(jsonObject);
                    }
                })
                .subscribe(new DefaultSubscriber<UserSession>() {
                    @Override
                    public void onSuccess(UserSession session) {
                        if (session.getAccount() == null) {
                            if (callback != null)
                                callback.onError("");
                            handleLoginFailed(-1, "");
                            return;
                        }

                        if (callback != null)
                            callback.onSuccess();

                        AccountCookie accountCookie = AccountCookie.newBuilder(session.getAccount(), session.getCookie()).build();
                        handleLoginSucc(accountCookie);
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        Pair<Integer, String> errorPair = getErrorMsgFromThrowable(throwable);

                        if (callback != null)
                            callback.onError(errorPair.second);

                        handleLoginFailed(errorPair.first, errorPair.second);
                    }

                    @Override
                    public void onFinish() {
                        if (mLoginView != null)
                            mLoginView.showProgressEnableLoginButton(false);

                        SessionManager.getInstance().reset();
                    }
                });
    }

    /**
     * Results come back through mLoginListener. The ActionCallback only restores the login button
     * on error or cancel, and its success method does nothing.
     */
    @Override
    public void onWeChatLogin() {
        if (mContext == null) {
            return;
        }
        if (mLoginView != null) {
            mLoginView.loginStart();
        }
        LogUtils.e(TAG, "onWeChatLogin");
        processCurrentLoginType(3);
        ReportProxy.reportLogin(null, "weixin", requestPosition);
        new UserActionReporter.Builder(81)
                .setExtraValues(reportRequestPosition())
                .setPageId(22)
                .setLoginType(3).report();
        WeChatLoginHelper weChatAutoAcc = new WeChatLoginHelper(mContext);
        weChatAutoAcc.setLoginListener(mLoginListener);
        mAccUtil = weChatAutoAcc;
        weChatAutoAcc.setVcode(mVcode);
        weChatAutoAcc.loginWithWeChat(new ActionCallback() {
            @Override
            public void onSuccess(@NonNull AuthToken autoLoginInfo, @NonNull WeChatUserInfo info) {

            }

            @Override
            public void onError(String msg) {
                if (mLoginView != null)
                    mLoginView.showProgressEnableLoginButton(false);
            }

            @Override
            public void onCancel() {
                if (mLoginView != null)
                    mLoginView.showProgressEnableLoginButton(false);
            }
        });
    }

    /**
     * Sets up a LoginDialog with the shared listener, the vcode and auth mode 0, and stores it as
     * mAccUtil. It then records type 4 and reports the attempt.
     */
    @Override
    public void onWeiboLogin() {
        if (mContext == null) {
            return;
        }
        if (mLoginView != null) {
            mLoginView.loginStart();
        }
        LoginDialog sinaAcc = new LoginDialog(mContext);
        sinaAcc.setLoginListener(mLoginListener);
        sinaAcc.setVcode(mVcode);
        sinaAcc.setAuthMode(0);
        mAccUtil = sinaAcc;
        processCurrentLoginType(4);
        ReportProxy.reportLogin(null, "weibo", requestPosition);
        new UserActionReporter.Builder(81)
                .setExtraValues(reportRequestPosition())
                .setPageId(22)
                .setLoginType(4).report();
    }

    /**
     * Every type except 1 also sets the auto-login block in GlobalPrefs. Every call in this class
     * passes a type other than 1, so each login attempt sets it.
     */
    public void processCurrentLoginType(int type) {
        currentLoginType = type;
        if (1 == type) {
            return;
        }
        GlobalPrefs.getInstance().forbidOppoAutoLogin();
    }

    /**
     * Returns null for an empty position, or for one that equals UNKNOW or RESET_ERROR_ACCOUNT
     * ignoring case, so those positions are not reported. Otherwise it returns a single
     * startloginfrom entry.
     */
    @Override
    public ContentValues reportRequestPosition() {
        if (TextUtils.isEmpty(requestPosition)
                || NormalLoginPosition.UNKNOW.getPosition().equalsIgnoreCase(requestPosition)
                || NormalLoginPosition.RESET_ERROR_ACCOUNT.getPosition().equalsIgnoreCase(requestPosition))
            return null;


        ContentValues cv = new ContentValues();
        cv.put("startloginfrom", requestPosition);
        return cv;
    }

    /**
     * A leading 86 is stripped before saving, so "86123" is stored as "123". The value goes into
     * the activity's own private preferences under lastMobile.
     */
    @Override
    public void saveMobileNumberInfo(String mobileNumberInfo) {
        if (TextUtils.isEmpty(mobileNumberInfo)) {
            return;
        }
        if (mobileNumberInfo.startsWith("86")) {
            mobileNumberInfo = mobileNumberInfo.substring(2);
        }
        if (mContext != null) {
            SharedPreferences pref = mContext.getPreferences(Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("lastMobile", mobileNumberInfo);
            editor.apply();
        }
    }

    @Override
    public void setCurrentChooseMobileLoginWay(String action) {
        currentChooseMobileLoginType = action;
    }

    public void setLoginListener(LoginCallback loginListener) {
        this.onLoginStateListener = loginListener;
    }

    public void setPresenterObserver(PresenterObserver presenterObserver) {
        this.presenterObserver = presenterObserver;
    }

    @Override
    public void setPresenterView(LoginView loginView) {
        this.mLoginView = loginView;
    }

    @Override
    public void setRequestPosition(String requestPosition) {
        // Unlike the constructor, this applies no fallback, so a null here reaches the reports as
        // is; this is why onJVerificationLogin checks for null again.
        this.requestPosition = requestPosition;
    }

    @Override
    public void setVcode(String vcode) {
        this.mVcode = vcode;
    }

    /**
     * Notified only by the captcha request and the mobile fast login flow. Both success paths send
     * 0 and an empty message, and both failure paths send the mapped pair.
     */
    public interface PresenterObserver {

        void onCaptchaSucceeded(int code, String message);

        void onCaptchaFailed(int code, String message);

        void onFastLoginSucceeded(int code, String message);

        void onFastLoginFailed(int code, String message);
    }


}
