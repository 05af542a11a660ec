/*
 * Drives one-tap phone-number login and phone binding through the JVerificationInterface SDK, and
 * opens the app's own login or bind screens whenever the SDK cannot be used. A login attempt runs
 * authAndLogin: a validity check, a click throttle and then preLogin. On pre-login success it
 * opens PhoneLoginActivity with the masked number. The login and onBindMobile methods run the
 * authorization step through auth and pass the token to a presenter for the server step. The
 * shared singleton holds the init flag, the in-progress flag and the loading dialog, while
 * lastAuthTime is static. Results arrive through SDK callbacks and presenter listeners, which
 * close the dialog and destroy the presenter.
 */
package com.wellatro.news.ui.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.wellatro.account.api.AccountApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.exception.ApiException;
import com.wellatro.network.listener.ApiListener;
import com.wellatro.news.api.account.YdNormalLoginUtil;
import com.wellatro.news.common.CommonModule;
import com.wellatro.news.data.LoginRequest;
import com.wellatro.news.ui.guide.newuser.presentation.CreateGuestPresenter;
import com.wellatro.news.ui.settings.bindMobile.Bean.BindMobileInfo;
import com.wellatro.news.ui.settings.bindMobile.Bean.MobileBindVerifyResponse;
import com.wellatro.news.ui.settings.bindMobile.Bean.jg.JVerifyLaunchBindRequest;
import com.wellatro.news.ui.settings.bindMobile.BindMobileUtils;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.OnBindStateListener;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.jg.LightJGBindActivity;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile.LightMobileBindActivity;
import com.wellatro.news.ui.settings.bindMobile.presenter.MobileBindVerifyPresenter;
import com.wellatro.news.ui.widgets.dialog.YdLoadingDialog;
import com.wellatro.news.util.AppInfoUtil;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.YdUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JVerificationLoginHelper {
    public static final String TAG = JVerificationLoginHelper.class.getSimpleName();

    /**
     * Set before the SDK init call, so init does its work at most once per instance, even when the
     * SDK call throws.
     */
    public boolean hasInit = false;
    public static JVerificationLoginHelper loginHelper;

    public YdLoadingDialog progressDialog;

    /**
     * Millisecond timestamp of the last authorization start that isClickFast allowed. It is
     * static, so every caller shares it, and 0 means no start has happened yet.
     */
    public static long lastAuthTime = 0;
    /**
     * Set true by auth and onBindMobile, and set false by each SDK result callback. While it is
     * true, isClickFast refuses any new start.
     */
    public boolean inLoginPrecess = false; //当前是否处于极光一键登录授权环节中

    /**
     * Lazily creates the shared helper with double-checked locking on the class. Every caller gets
     * the same instance, so hasInit, inLoginPrecess and progressDialog are shared.
     */
    public static JVerificationLoginHelper newInstance() {
        if (loginHelper == null) {
            synchronized (JVerificationLoginHelper.class) {
                if (loginHelper == null) {
                    loginHelper = new JVerificationLoginHelper();
                }
            }
        }
        return loginHelper;
    }


    /**
     * Receives the result of authGetRealPhone: the server response as JSON text on success, the
     * ApiException content on an API error, or an empty string on any other failure.
     */
    public interface RealPhoneListener {
        void obtainRealPhone(String realPhone);
    }

    //极光是否初始化成功，且当前网络环境支持一键登录
    public boolean isValid(Context applicationContext) {
        // Both checks must pass. A false result sends authAndLogin and authAndBindMobile straight
        // to the app's own screens.
        return JVerificationInterface.isInitSuccess() && JVerificationInterface.checkVerifyEnable(applicationContext);
    }

    //极光初始化，一键登录
    public void init(Context applicationContext) {
        if (hasInit) {
            return;
        }
        // Set before the try block, so an SDK init that throws is not retried on a later call.
        hasInit = true;
        JCoreInterface.setWakeEnable(applicationContext, false);
        JVerificationInterface.setDebugMode(false);
        try {
            // The init result is only logged; callers learn whether the SDK is ready later,
            // through isValid.
            JVerificationInterface.init(applicationContext, new RequestCallback<String>() {
                @Override
                public void onResult(final int code, final String msg) {
                    LogUtils.d(TAG, "code = " + code + " msg = " + msg);
                }
            });
            JCollectionAuth.setAuth(applicationContext, true);
            JCollectionAuth.enableAutoWakeup(applicationContext, false);
        } catch (Exception e) {
        }
    }

    public void preLogin(Context context, PreLoginListener preLoginListener) {
        // Pre-login with a 5000 ms timeout. The listener receives the masked number (securityNum)
        // and the operator, which the login screen then shows.
        JVerificationInterface.preLogin(context, 5000, preLoginListener);
    }

    /**
     * Convenience overload with no state listener, no vCode and usingMobileLogin false. On failure
     * it therefore falls back to NormalLoginActivity.launchActivityWithListener, unless the
     * position is the cookie position.
     */
    public void authAndLogin(Activity activity, @NonNull NormalLoginPosition position) {
        authAndLogin(new JVerifyLaunchLoginRequest
                .Builder(activity, position)
                .loginStateListener(null)
                .usingMobileLogin(false)
                .build());
    }

    /**
     * Entry point for one-tap login: it checks the request, SDK availability and the click
     * throttle, then pre-logs in and opens PhoneLoginActivity. An invalid SDK state or a failed
     * pre-login logs a jiguang_auth_start event and opens the app's own login screen through
     * JVerifyUtils.
     */
    public void authAndLogin(final JVerifyLaunchLoginRequest request) {
        // An invalid request (null, finishing activity or no position) is dropped without any
        // fallback, since JVerifyUtils would reject it too.
        if (request == null || !request.isValid()) {
            return;
        }

        final Activity activity = request.getActivity();
        final NormalLoginPosition position = request.getPosition();
        if (!isValid(activity)) {
            Map<String, String> params = new HashMap<>();
            params.put("description", "invalid, " + position.getPosition());
            ReportProxy.logEvent(activity, "jiguang_auth_start", params);
            JVerifyUtils.launchYdLoginActivity(request);
            return;
        }


        // A throttled tap ends here with no fallback screen. isClickFast has already logged the
        // reason; when it lets the tap through, it stamps lastAuthTime.
        if (isClickFast(activity, position, "")) {
            return;
        }

        LogUtils.d(TAG, "登陆页面频繁弹出", true);
        //步骤一， 预登陆，获取掩码
        preLogin(activity, new PreLoginListener() {
            @Override
            public void onResult(int code, String content, String operator, String securityNum, JSONObject jsonObject) {
                LogUtils.d(TAG, "preLogin onResult: code:" + code + " content:" + content + " securityNum:" + securityNum + " operator:" + operator);
                //步骤二，拉起极光，并直接登陆
                if (code == 7000) {// 预登陆成功
                    // 拉取用户一键登陆界面
                    launchLoginActivity(activity, request, securityNum, operator);
                } else {// 预登陆失败，调用其他登陆方式
                    // The description "preLoginFail, <position>" tells this fallback apart from
                    // the "invalid" one above.
                    Map<String, String> params = new HashMap<>();
                    params.put("description", "preLoginFail, " + position.getPosition());

                    ReportProxy.logEvent(activity, "jiguang_auth_start", params);
                    JVerifyUtils.launchYdLoginActivity(request);
                }
            }
        });

    }

    /**
     * Runs only the authorization step, without isValid or isClickFast, and exchanges the token
     * for the real phone number via AccountApi.getPhone. The listener gets an empty string
     * whenever no usable response exists.
     */
    public void authGetRealPhone(final Activity activity, final RealPhoneListener realPhoneListener) {
        auth(activity, new VerifyListener() {
            @Override
            public void onResult(final int code, final String content, final String operator, JSONObject jsonObject) {
                LogUtils.d(TAG, "code:" + code + ", token:" + content + " ,operator:" + operator);
                inLoginPrecess = false;
                // The pre-login cache is cleared for codes 6000 and 6006 so a later attempt does
                // not reuse it; other codes keep the cache.
                if (code == 6000 || code == 6006) {
                    JVerificationInterface.clearPreLoginCache(activity);
                }

                if (code == 6000) {
                    // The token is Base64-encoded without line wrapping before it is sent. The
                    // last argument is true for non-debug builds.
                    ApiGenerator.createApi(AccountApi.class).getPhone(AppInfoUtil.getOEMAppId(), new String(Base64.encode(content.getBytes(), Base64.NO_WRAP)), AppInfoUtil.getJPushKey(), DeviceInfoUtil.getMD5RealIMEI(), !CommonModule.isDebugBuild())
                            .compose(ApiDispatcher.<JSONObject>applyObserveOnMainThreadWithDefaultRetry(activity))
                            .subscribe(new ApiListener<JSONObject>() {
                                @Override
                                public void onSuccess(@NonNull JSONObject result) {
                                    // The whole JSON response is passed on as text, so the
                                    // listener has to parse out the phone number itself.
                                    realPhoneListener.obtainRealPhone(result.toString());
                                }

                                @Override
                                public void onFail(Throwable e) {
                                    // An ApiException carries the server's response text, which is
                                    // forwarded; any other error yields an empty string.
                                    if (e instanceof ApiException) {
                                        String content = ((ApiException) e).content;
                                        realPhoneListener.obtainRealPhone(content);
                                    } else {
                                        realPhoneListener.obtainRealPhone("");
                                    }
                                }

                                @Override
                                public void onFinish() {

                                }
                            });
                } else {
                    realPhoneListener.obtainRealPhone("");
                }
            }
        });
    }


    /**
     * @param umengParamPre 上报统计数据的时候,区分是否是绑定的点击事件： 绑定=“bind_”， 登录=“”
     * @return true-->点的太快了， false--》没点太快
     */
    public final boolean isClickFast(Activity activity, NormalLoginPosition position, String umengParamPre) {
        // Null becomes an empty string, so the description never gets a "null" prefix.
        umengParamPre = TextUtils.isEmpty(umengParamPre) ? "" : umengParamPre;
        Map<String, String> params = new HashMap<>();

        long nowTime = System.currentTimeMillis();
        // Worked example: with lastAuthTime 10000 and now 10800, the gap is 800, which is under
        // 1000, so the tap is refused as timeNotAllow. At 11200 the gap is 1200 and the tap
        // passes, unless inLoginPrecess is true. When both conditions hold, the time check decides
        // the description.
        if (nowTime - lastAuthTime < 1000 || inLoginPrecess) {
            if (nowTime - lastAuthTime < 1000) {
                params.put("description", umengParamPre + "timeNotAllow, " + position.getPosition());
            } else {
                params.put("description", umengParamPre + "inLoginPrecess, " + position.getPosition());
            }

            ReportProxy.logEvent(activity, "jiguang_auth_start", params);
            return true;
        }
        // Allowed starts are reported too, with the "start" description.
        params.put("description", umengParamPre + "start, " + position.getPosition());
        ReportProxy.logEvent(activity, "jiguang_auth_start", params);

        // Only allowed starts update the timestamp, so repeated refused taps do not extend the
        // 1000 ms window.
        lastAuthTime = nowTime;
        return false;
    }

    /**
     * The request reaches PhoneLoginActivity through a static setter, not through the Intent. The
     * Intent extras carry only the masked number and the operator.
     */
    public final void launchLoginActivity(Activity activity, JVerifyLaunchLoginRequest request, String privacyNumber, String operatorType) {
        PhoneLoginActivity.setLoginRequest(request);
        Intent intent = new Intent(activity, PhoneLoginActivity.class);
        intent.putExtra("security_number", privacyNumber);
        intent.putExtra("operator_key", operatorType);
        activity.startActivity(intent);
    }

    /**
     * Same as launchLoginActivity, but it stores a bind request, so the same screen opens for
     * binding.
     */
    public final void launchBindActivity(Activity activity, JVerifyLaunchBindRequest request, String privacyNumber, String operatorType) {
        PhoneLoginActivity.setBindRequest(request);
        Intent intent = new Intent(activity, PhoneLoginActivity.class);
        intent.putExtra("security_number", privacyNumber);
        intent.putExtra("operator_key", operatorType);
        activity.startActivity(intent);
    }


    /**
     * 拉起极光一键登录授权，并用取得的token登陆
     *
     * @param request 登陆拉起极光所需要的基本数据集合
     */
    public void login(final JVerifyLaunchLoginRequest request) {
        if (request == null || !request.isValid()) {
            return;
        }
        final Activity activity = request.getActivity();
        final NormalLoginPosition position = request.getPosition();
        final OnLoginStateListener loginStateListener = request.getLoginStateListener();

        // The dialog stays up until the SDK result or the server login result arrives; every path
        // below dismisses it.
        showDialog(activity, "正在登录...");
        // The source tag is "profileOneClickSDK:" plus the position name, or the UNKNOW position's
        // name when position is null.
        final LoginPresenter loginPresenter = new LoginPresenter(activity, null, "profileOneClickSDK:" + (position == null ? NormalLoginPosition.UNKNOW.position : position.position));
        auth(activity, new VerifyListener() {
            @Override
            public void onResult(final int code, final String content, final String operator, JSONObject jsonObject) {
                // Cleared first, so isClickFast accepts a new start right after any result.
                inLoginPrecess = false;
                LogUtils.d(TAG, "code:" + code + ", token:" + content + " ,operator:" + operator);
                ReportProxy.reportJiGuangAuthEvent("login", String.valueOf(code), operator, position.position);

                if (code == 6000 || code == 6006) {
                    JVerificationInterface.clearPreLoginCache(activity);
                }

                if (code == 6000) {
                    // The token goes to the presenter for the server login. Success reports
                    // onLoginSuccess(null); a server failure opens the app's own login screen.
                    loginPresenter.onJVerificationLogin(content, new LoginListener() {
                        @Override
                        public void onSuccess() {
                            dismissDialog();
                            JVerifyUtils.loginPresenterDestroy(loginPresenter);

                            if (loginStateListener != null) {
                                loginStateListener.onLoginSuccess(null);
                            }
                        }

                        @Override
                        public void onFail(String errorMsg) {
                            dismissDialog();
                            JVerifyUtils.loginPresenterDestroy(loginPresenter);

                            JVerifyUtils.launchYdLoginActivity(request);
                        }
                    });
                } else {
                    dismissDialog();
                    JVerifyUtils.loginPresenterDestroy(loginPresenter);

                    if (code == 6002) { // 点击返回，不拉起原生登陆页
                        // For the cookie position, backing out starts guest-account creation with
                        // no view attached. For other positions, backing out simply ends the flow.
                        if (YdNormalLoginUtil.COOKIE_POSITION.equalsIgnoreCase(position.position)) {
                            CreateGuestPresenter.getInstance().setView(null);
                            CreateGuestPresenter.getInstance().createGuestAccount(new LoginRequest(true, "", 5, GuestLoginPosition.COOKIE_POSITION.getPosition()));
                        }
                    } else {
                        // Any other failure code opens the fallback login screen.
                        JVerifyUtils.launchYdLoginActivity(request);
                    }
                }
            }
        });
    }

    /**
     * 拉起极光一键登录授权，并标记正在授权中
     */
    public final void auth(Activity activity, VerifyListener verifyListener) {
        // Marked before the SDK call, so isClickFast blocks new starts until the listener clears
        // the flag.
        inLoginPrecess = true;
        // Uses the same 5000 ms value as the preLogin timeout.
        final int PRE_LOGIN_TIME_OUT = 5 * 1000;
        JVerificationInterface.loginAuth(activity, PRE_LOGIN_TIME_OUT, verifyListener);
    }

    /**
     * Bind counterpart of authAndLogin. It runs the same validity, throttle and pre-login steps,
     * with "bind_"-prefixed descriptions for the first two, and falls back to
     * LightMobileBindActivity. On pre-login success it opens PhoneLoginActivity with the bind
     * request.
     */
    public void authAndBindMobile(final JVerifyLaunchBindRequest request) {

        if (request == null || !request.isValid()) {
            return;
        }
        final Activity activity = request.getActivity();
        final NormalLoginPosition position = request.getPosition();

        if (!isValid(activity)) {
            Map<String, String> params = new HashMap<>();
            params.put("description", "bind_invalid, " + position.getPosition());
            ReportProxy.logEvent(activity, "jiguang_auth_start", params);
            LightMobileBindActivity.launchNormalBindMobile(activity, position, request.getLoginStateListener());
            return;
        }

        if (isClickFast(activity, position, "bind_")) {
            return;
        }

        //步骤一， 预登陆，获取掩码
        preLogin(activity, new PreLoginListener() {
            @Override
            public void onResult(int code, String content, String operator, String securityNum, JSONObject jsonObject) {
                LogUtils.e(TAG, "preLogin onResult: code:" + code + " content:" + content + " securityNum:" + securityNum + " operator:" + operator);
                //步骤二，拉起极光，并直接登陆
                if (code == 7000) {// 预登陆成功
                    // 拉取用户一键登陆界面
                    launchBindActivity(activity, request, securityNum, operator);
                } else {// 预登陆失败，调用其他登陆方式
                    Map<String, String> params = new HashMap<>();
                    params.put("description", "preLoginFail, " + position.getPosition());
                    ReportProxy.logEvent(activity, "jiguang_auth_start", params);
                    LightMobileBindActivity.launchNormalBindMobile(activity, position, request.getLoginStateListener());
                }
            }
        });
    }

    /**
     * Authorizes for binding and sends the token to MobileBindVerifyPresenter. The presenter's
     * view callbacks then report success or cancel. On bindMobileVerify246Error they instead open
     * LightJGBindActivity with the stored token and the response message.
     */
    public void onBindMobile(JVerifyLaunchBindRequest request) {

        if (request == null || !request.isValid()) {
            return;
        }
        final Activity activity = request.getActivity();
        final NormalLoginPosition position = request.getPosition();
        final OnBindStateListener listener = request.getLoginStateListener();

        showDialog(activity, "正在绑定...");
        // Also set here, not only in auth, so the flag is already up while the presenter is being
        // prepared.
        inLoginPrecess = true;

        // A one-element array, so the anonymous view can read the token that the later auth
        // callback stores. It stays null until a code 6000 result with a token arrives.
        final String[] JGcontent = new String[1];
        final MobileBindVerifyPresenter bindVerifyPresenter = new MobileBindVerifyPresenter(null, position.getPosition());
        // The view is attached before auth runs, so it is in place by the time the token is sent.
        bindVerifyPresenter.setMobileBindView(new BindMobileUtils.DefaultMobileBindVerifyView() {
            @Override
            public void bindMobileVerifyFinish(MobileBindVerifyResponse result) {
                dismissDialog();
                JVerifyUtils.bindPresenterDestroy(bindVerifyPresenter);
                // A null result ends the flow with the dialog closed but no listener call.
                if (result == null) {
                    return;
                }

                // An errcode of 0 counts as bound; any other value is reported to the listener as
                // a cancel.
                boolean isSuccess = result.getErrcode() == 0;
                //是否成功绑定了某个手机号
                if (isSuccess) {
                    if (listener != null) {
                        listener.onBindSuccess();
                    }
                } else {
                    if (listener != null) {
                        listener.onBindCancel();
                    }
                }
            }

            @Override
            public void bindMobileVerify246Error(MobileBindVerifyResponse result) {
                dismissDialog();
                JVerifyUtils.bindPresenterDestroy(bindVerifyPresenter);
                if (result == null) {
                    return;
                }
                // The mobile number field holds the token stored by the auth callback, not a
                // number read here.
                BindMobileInfo mobileInfo = new BindMobileInfo.Builder()
                        .mobileNumber(JGcontent[0])
                        .otherBindAccName(result.getMessage())
                        .build();
                LightJGBindActivity.LaunchBuilder builder = new LightJGBindActivity.LaunchBuilder(
                        activity,
                        position,
                        mobileInfo);
                builder.bindListener(listener).apply();
            }
        });

        auth(activity, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator, JSONObject jsonObject) {
                LogUtils.d(TAG, "code:" + code + ", token:" + content + " ,operator:" + operator);
                inLoginPrecess = false;

                if (code == 6000 || code == 6006) {
                    JVerificationInterface.clearPreLoginCache(activity);
                }

                // This report is sent for every result code, whether the authorization succeeded
                // or not.
                new Report.Builder(83)
                        .page(111)
                        .extraParams("startbindfrom", position.position).submit();
                ReportProxy.reportJiGuangAuthEvent("bindMobile", String.valueOf(code), operator, position.position);

                // Code 6000 with an empty token is treated as a failure and takes the fallback
                // branch.
                if (code == 6000 && !TextUtils.isEmpty(content)) { // 取得token

                    JGcontent[0] = content;
                    bindVerifyPresenter.JGBindMobileVerify(content, false);
                } else {//取得token失败
                    JVerifyUtils.bindPresenterDestroy(bindVerifyPresenter);
                    dismissDialog();

                    if (code == 6002) {//点击返回键，不拉起原生登陆页面
                        return;
                    }
                    LightMobileBindActivity.launchNormalBindMobile(activity, position, listener);
                }
            }
        });

    }

    /**
     * Reuses the shared dialog if one exists and updates its text. The dialog is shown only if it
     * is not already showing and the activity is not finishing.
     */
    public final void showDialog(Activity activity, String content) {
        if (progressDialog == null) {
            progressDialog = new YdLoadingDialog(activity);
        }
        progressDialog.setText(content);
        if (progressDialog != null && !progressDialog.isShowing() && !activity.isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * Nulls the field so the next showDialog call builds a new dialog for whichever activity it is
     * given.
     */
    public final void dismissDialog() {
        YdUtil.safeDismissDialog(progressDialog);
        progressDialog = null;
    }
}
