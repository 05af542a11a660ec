/*
 * Runs phone-number one-click login and mobile binding through the verification SDK, and falls
 * back to the normal login or bind screens when that cannot be used. startLoginFlow and
 * startBindFlow check availability and the throttle, pre-login, and on code 7000 open
 * PhoneLoginActivity with the security number and operator. loginWithOneClick, bindMobileOneClick
 * and requestVerifyToken open the authorization step through requestLoginAuth and act on its
 * result code, taking 6000 as their only success path. The singleton's inLoginProcess flag and
 * loading dialog, and the static lastAttemptTime, are shared across these flows.
 */
package unnamed;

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

import com.wellatro.network.exception.ApiException;
import com.wellatro.news.ui.guide.GuestLoginPosition;
import com.wellatro.news.ui.guide.LoginPresenter;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.PhoneLoginActivity;
import com.wellatro.news.ui.guide.newuser.presentation.CreateGuestPresenter;
import com.wellatro.news.ui.settings.bindMobile.Bean.BindMobileInfo;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.jg.LightJGBindActivity;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile.LightMobileBindActivity;
import com.wellatro.news.ui.widgets.dialog.YdLoadingDialog;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.replugin.export.LoginCallback;
import com.wellatro.news.data.LoginRequest;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.YdUtil;
import com.wellatro.news.common.CommonModule;

public class OneClickLoginManager {
    /**
     * Used as the log tag, directly or through getTag, for every log call here.
     */
    public static final String TAG = "jb3";
    /**
     * Set before the SDK calls in init, so a second init returns at once even if the first one
     * threw inside the try block.
     */
    public boolean initialized = false;
    /**
     * Static, and written only when checkThrottle lets an attempt through. It starts at 0, so the
     * first attempt is never refused on time.
     */
    public static long lastAttemptTime;
    /**
     * Created lazily by getInstance under a lock on the class.
     */
    public static OneClickLoginManager sInstance = null;
    /**
     * Created by the first showLoading and reused. disposeLoadingDialog dismisses it and clears
     * the reference, so the next showLoading builds a new one for the current activity.
     */
    public YdLoadingDialog loadingDialog;
    /**
     * Set by requestLoginAuth, and directly by bindMobileOneClick, then cleared in each
     * VerifyListener result; while it is true, checkThrottle rejects new flows.
     */
    public boolean inLoginProcess;

    /**
     * Receives the server response as a string, the ApiException content on an API failure, or an
     * empty string otherwise.
     */
    public interface TokenCallback {
        void onToken(String token);
    }

    //初始化
    public void init(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        // Turns off SDK wake-ups before initialization. The init result is only logged, and any
        // exception from the SDK calls is swallowed.
        JCoreInterface.setWakeEnable(context, false);
        // 设置调试模式
        JVerificationInterface.setDebugMode(false);
        try {
            JVerificationInterface.init(context, new RequestCallback<String>() {
                @Override
                public void onResult(int code, String result) {
                    LogUtils.d(getTag(), "code = " + code + " msg = " + result);
                }
            });
            JCollectionAuth.setAuth(context, true);
            JCollectionAuth.enableAutoWakeup(context, false);
        } catch (Exception e) {
            //Nothing to do here
        }
    }

    /**
     * Double-checked lazy creation under a class lock; callers share one instance and so share
     * inLoginProcess and the loading dialog.
     */
    public static OneClickLoginManager getInstance() {
        if (sInstance == null) {
            synchronized (OneClickLoginManager.class) {
                if (sInstance == null)
                    sInstance = new OneClickLoginManager();
            }
        }
        return sInstance;
    }

    /**
     * Returns true when the attempt must be dropped: within 1000 ms of the last accepted attempt,
     * or while a login is in progress. A refused attempt does not move lastAttemptTime, so with a
     * last attempt at 10000, a call at 10600 is refused (600 < 1000) and a call at 11100 passes.
     * Each outcome is reported as jiguang_auth_start, with preDes in front of the reason and
     * position.
     */
    public final boolean checkThrottle(Activity activity, NormalLoginPosition loginPosition, String preDes) {
        if (TextUtils.isEmpty(preDes)) {
            preDes = "";
        }
        Map reportMap = new HashMap();
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastAttemptTime < 1000 || inLoginProcess) {
            // The time check is tested first, so when both conditions hold the reason reported is
            // timeNotAllow.
            if (currentTime - lastAttemptTime < 1000) {
                reportMap.put("description", preDes + "timeNotAllow, " + loginPosition.getPosition());
            } else {
                reportMap.put("description", preDes + "inLoginPrecess, " + loginPosition.getPosition());
            }
            ReportProxy.logEvent(activity, "jiguang_auth_start", reportMap);
            return true;
        } else {
            reportMap.put("description", preDes + "start, " + loginPosition.getPosition());
            ReportProxy.logEvent(activity, "jiguang_auth_start", reportMap);
            lastAttemptTime = currentTime;
            return false;
        }
    }

    /**
     * 极光SDK是否可用
     */
    public boolean isAvailable(Context context) {
        // False until the SDK reports a successful init, and also when it finds verification
        // unusable for this context; in either case the start flows go to the fallback screens.
        return JVerificationInterface.isInitSuccess() && JVerificationInterface.checkVerifyEnable(
                context);
    }

    /**
     * 开始登陆逻辑，优先使用极光SDK一键登陆，不可用时走普通登录流程
     */
    public void startLoginFlow(LoginRequest request) {
        // A null or invalid request is ignored, with no report and no fallback.
        if (request == null || !request.isValid()) {
            return;
        }

        final Activity activity = request.getActivity();
        final NormalLoginPosition position = request.getPosition();

        // When the SDK is unavailable the throttle is skipped entirely, and the normal login flow
        // opens after an invalid report.
        if (!isAvailable(activity)) {
            Map<String, String> map = new HashMap<>();
            map.put("description", "invalid, " + position.getPosition());
            ReportProxy.logEvent(activity, "jiguang_auth_start", map);

            LoginFlowController.startLoginFlow(request);
            return;
        }
        // A throttled call returns silently; the normal flow is not opened in that case.
        if (checkThrottle(activity, position, "")) {
            return;
        }
        LogUtils.e(TAG, "登陆页面频繁弹出", true);

        preLogin(activity, new PreLoginListener() {
            @Override
            public void onResult(int code, String message, String operator, String securityNumber, JSONObject result) {
                LogUtils.d(getTag(),
                        "preLogin onResult: code:" + code + " content:" + message + " securityNum:" + securityNumber + " operator:" + operator);
                // 7000 is the only pre-login result that goes on to the one-click screen; any
                // other result reports preLoginFail and falls back to the normal flow.
                if (code == 7000) {
                    startLoginActivityFrom(OneClickLoginManager.this, activity, request, securityNumber, operator);
                } else {
                    Map reportMap = new HashMap();
                    reportMap.put("description", "preLoginFail, " + position.getPosition());
                    ReportProxy.logEvent(activity, "jiguang_auth_start", reportMap);
                    LoginFlowController.startLoginFlow(request);
                }
            }
        });
    }


    /**
     * 登陆功能，包含了preLogin的过程。
     */
    public void startOneClickLogin(Activity activity, @NonNull NormalLoginPosition position) {
        // Builds a request with no callback and no dialog, then runs the same availability,
        // throttle and pre-login path as startLoginFlow.
        this.startLoginFlow(new LoginRequest.LoginRequestBuilder(activity, position).setCallback(null).setShowDialog(false).build());
    }

    /**
     * Mirrors startLoginFlow for mobile binding: the same checks with bind_ report prefixes, but
     * with the normal bind screen, not the login flow, as the fallback.
     */
    public void startBindFlow(LoginResultListener request) {
        if (request == null || !request.isValid()) {
            return;
        }

        final Activity activity = request.getActivity();
        final NormalLoginPosition position = request.getPosition();

        if (!isAvailable(activity)) {
            Map<String, String> map = new HashMap<>();
            map.put("description", "bind_invalid, " + position.getPosition());
            ReportProxy.logEvent(activity, "jiguang_auth_start", map);

            LightMobileBindActivity.launchNormalBindMobile(activity, position, request.getCallback());
            return;
        }
        if (checkThrottle(activity, position, "bind_")) {
            return;
        }
        preLogin(activity, new PreLoginListener() {
            @Override
            public void onResult(int code, String message, String operator, String securityNumber, JSONObject result) {
                LogUtils.d(getTag(),
                        "preLogin onResult: code:" + code + " content:" + message + " securityNum:" + securityNumber + " operator:" + operator);
                if (code == 7000) {
                    startBindActivityFrom(OneClickLoginManager.this, activity, request, securityNumber, operator);
                } else {
                    Map reportMap = new HashMap();
                    reportMap.put("description", "preLoginFail, " + position.getPosition());
                    ReportProxy.logEvent(activity, "jiguang_auth_start", reportMap);
                    LightMobileBindActivity.launchNormalBindMobile(activity, position, request.getCallback());
                }
            }
        });
    }

    public static void startLoginActivityFrom(OneClickLoginManager oneClickLoginManager, Activity activity,
                                              LoginRequest request, String securityNumber, String operator) {
        oneClickLoginManager.launchLoginActivity(activity, request, securityNumber, operator);
    }

    public final void launchLoginActivity(Activity activity,
                                          LoginRequest request, String securityNumber, String operator) {
        // The request reaches PhoneLoginActivity through a static setter before the start, because
        // the Intent carries only the security number and operator strings.
        PhoneLoginActivity.setLoginRequest(request);
        Intent intent = new Intent(activity, PhoneLoginActivity.class);
        intent.putExtra("security_number", securityNumber);
        intent.putExtra("operator_key", operator);
        activity.startActivity(intent);
    }

    public static void startBindActivityFrom(OneClickLoginManager oneClickLoginManager, Activity activity,
                                             LoginResultListener resultListener, String securityNumber, String operator) {
        oneClickLoginManager.launchBindActivity(activity, resultListener, securityNumber, operator);
    }

    public final void launchBindActivity(Activity activity,
                                         LoginResultListener resultListener, String securityNumber, String operator) {
        // Opens the same screen as login; the bind request goes through its own static setter, and
        // the extras use the same keys.
        PhoneLoginActivity.setBindRequest(resultListener);
        Intent intent = new Intent(activity, PhoneLoginActivity.class);
        intent.putExtra("security_number", securityNumber);
        intent.putExtra("operator_key", operator);
        activity.startActivity(intent);
    }

    /**
     * 预先登录
     */
    public void preLogin(Context context, PreLoginListener listener) {
        // Pre-login with a timeout argument of 5000; the listener receives the result code that
        // the start flows check.
        JVerificationInterface.preLogin(context, 5000, listener);
    }


    /**
     * 弹出授权登录界面
     */
    public final void requestLoginAuth(Activity activity, VerifyListener listener) {
        // Marks a login as in progress before the authorization step opens, so checkThrottle
        // rejects new flows until a listener clears the flag.
        inLoginProcess = true;
        JVerificationInterface.loginAuth(activity, 5000, listener);
    }


    public static String getTag() {
        return TAG;
    }

    /**
     * 获取TOKEN
     */
    public void requestVerifyToken(final Activity activity, TokenCallback callback) {
        requestLoginAuth(activity, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator, JSONObject stateInfo) {
                LogUtils.d(getTag(), "code:" + code + ", token:" + (TextUtils.isEmpty(content) ? "" : "***") + " ,operator:" + operator);
                inLoginProcess = false;
                // Both 6000 and 6006 clear the SDK's pre-login cache; only 6000 goes on to
                // exchange the token.
                if (code == 6000 || code == 6006) {
                    JVerificationInterface.clearPreLoginCache(activity);
                }
                if (code == 6000) {
                    // The token is Base64-encoded without line breaks and sent with the app id,
                    // version, device id and a flag that is true outside debug builds. The call is
                    // composed with ResponseTransformers.bindLifecycle for the activity.
                    ServiceCache.getService(AccountApi.class)
                            .getPhoneAurora(AppInfo.getAppId(),
                                    new String(Base64.encode(content.getBytes(), Base64.NO_WRAP)),
                                    AppInfo.getAppVersion(),
                                    DeviceInfoUtil.getDeviceId(),
                                    !CommonModule.isDebugBuild())
                            .compose(ResponseTransformers.bindLifecycle(activity))
                            .subscribe(new SimpleObserver<JSONObject>() {
                                @Override
                                public void onSuccess(JSONObject jsonObject) {
                                    callback.onToken(jsonObject.toString());
                                }

                                @Override
                                public void onFail(Throwable e) {
                                    // An ApiException still yields its content as the token
                                    // string; other errors yield an empty string.
                                    if (e instanceof ApiException) {
                                        callback.onToken(((ApiException) e).content);
                                    } else {
                                        callback.onToken("");
                                    }
                                }

                                @Override
                                public void onFinish() {

                                }
                            });
                } else {
                    // Any code other than 6000 reports an empty token to the callback.
                    callback.onToken("");
                }
            }
        });
    }

    public final void disposeLoadingDialog() {
        YdUtil.safeDismissDialog(loadingDialog);
        loadingDialog = null;
    }

    /**
     * An existing dialog is reused with the new text. It is shown only when it is not already
     * showing and the activity is not finishing.
     */
    public final void showLoading(Activity activity, String msg) {
        if (loadingDialog == null) {
            loadingDialog = new YdLoadingDialog(activity);
        }
        loadingDialog.setText(msg);
        if (loadingDialog != null && !loadingDialog.isShowing() && !activity.isFinishing()) {
            loadingDialog.show();
        }
    }


    /**
     * Opens the authorization step directly, without the availability, throttle or pre-login
     * checks of startLoginFlow, and logs the user in through LoginPresenter on success.
     */
    public void loginWithOneClick(LoginRequest request) {
        if (request == null || !request.isValid()) {
            return;
        }

        final Activity activity = request.getActivity();
        final NormalLoginPosition position = request.getPosition();
        final LoginCallback callback = request.getCallback();

        showLoading(activity, "正在登录...");
        // The presenter is tagged with the position, or with the UNKNOW position when none is
        // given.
        final LoginPresenter presenter = new LoginPresenter(activity,null,"profileOneClickSDK:"+(position==null?NormalLoginPosition.UNKNOW.position:position.position));

        requestLoginAuth(activity, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator, JSONObject stateInfo) {
                inLoginProcess = false;
                LogUtils.d(getTag(), "code:" + code + ", token:" + (TextUtils.isEmpty(content) ? "" : "***") + " ,operator:" + operator);
                // Each result is reported with its code, operator and position before any
                // branching.
                ReportProxy.reportJiGuangAuthEvent("login",
                        String.valueOf(code), operator, position.position);
                if (code == 6000 || code == 6006) {
                    JVerificationInterface.clearPreLoginCache(activity);
                }
                if (code == 6000) {
                    // The presenter is released through LoginFlowController in the success
                    // callback, the error callback and the non-6000 branch, so every result path
                    // releases it.
                    presenter.onJVerificationLogin(content, new ResultCallback6() {
                        @Override
                        public void onError(String msg) {
                            dismissLoadingDialog(OneClickLoginManager.this);
                            LoginFlowController.release(presenter);
                            // A failed one-click login falls back to the normal login flow with
                            // the same request.
                            LoginFlowController.startLoginFlow(request);
                        }

                        @Override
                        public void onSuccess() {
                            dismissLoadingDialog(OneClickLoginManager.this);
                            LoginFlowController.release(presenter);
                            if (callback != null) {
                                callback.onLoginSuccess(null);
                            }
                        }
                    });
                } else {
                    dismissLoadingDialog(OneClickLoginManager.this);
                    LoginFlowController.release(presenter);
                    // Codes other than 6002 fall back to normal login. 6002 opens nothing, except
                    // at the guest position, where a guest account is created instead.
                    if (code != 6002) {
                        LoginFlowController.startLoginFlow(request);
                    } else if (PhoneUtil.POSITION_GUEST.equalsIgnoreCase(position.position)) {
                        //游客位置取消时创建游客账号
                        CreateGuestPresenter.getInstance().setView(null);
                        CreateGuestPresenter.getInstance().createGuestAccount(
                                new GuestRequest(true, "", 5,
                                        GuestLoginPosition.COOKIE_POSITION.getPosition()));
                    }

                }
            }
        });
    }


    /**
     * Binds a mobile number with the authorization token. A MobileBindPresenterImpl is wired to an
     * adapter first, then requestLoginAuth obtains the token, and bindWithToken starts the bind
     * whose outcome reaches the adapter.
     */
    public void bindMobileOneClick(LoginResultListener request) {
        if (request == null || !request.isValid()) {
            return;
        }

        final Activity activity = request.getActivity();
        final NormalLoginPosition position = request.getPosition();
        final ResumePauseListener callback = request.getCallback();

        showLoading(activity, "正在绑定...");
        inLoginProcess = true;
        // A one-element array lets the auth listener store the token where the adapter's error
        // path can read it later, since captured locals must be effectively final.
        final String[] securityNumber = new String[1];
        final MobileBindPresenterImpl presenter = new MobileBindPresenterImpl(null, position.getPosition());
        // Attached before requestLoginAuth, so the adapter is in place by the time bindWithToken
        // can report.
        presenter.attachPresenter(new BindMobileContract.BindMobileAdapter() {
            @Override
            public void bindMobileVerifyFinish(BindMobileResult result) {
                //绑定验证结束
                dismissLoadingDialog(OneClickLoginManager.this);
                LoginFlowController.finishBind(presenter);
                // A null result ends the flow after cleanup without calling the callback.
                if (result == null) {
                    return;
                }
                // Result code 0 calls onResume on the callback; any other code calls onPause.
                boolean isBindSuccess = result.getCode() == 0;
                if (isBindSuccess) {
                    if (callback != null) {
                        callback.onResume();
                    }
                } else {
                    if (callback != null) {
                        callback.onPause();
                    }
                }
            }

            @Override
            public void bindMobileVerify246Error(BindMobileResult result) {
                dismissLoadingDialog(OneClickLoginManager.this);
                LoginFlowController.finishBind(presenter);
                if (result == null) {
                    return;
                }
                // Combines the token saved by the auth listener with the phone number from the
                // result, then opens LightJGBindActivity with the same position and callback.
                BindMobileInfo bindMobileInfo = new BindMobileInfo.Builder()
                        .setSecurityNumber(securityNumber[0])
                        .setPhoneNumber(result.getPhoneNumber())
                        .build();
                new LightJGBindActivity.Launcher(activity, position,
                        bindMobileInfo)
                        .setCallback(callback)
                        .launch();
            }
        });
        requestLoginAuth(activity, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator, JSONObject stateInfo) {
                LogUtils.d(getTag(), "code:" + code + ", token:" + (TextUtils.isEmpty(content) ? "" : "***") + " ,operator:" + operator);
                inLoginProcess = false;
                if (code == 6000 || code == 6006) {
                    JVerificationInterface.clearPreLoginCache(activity);
                }
                //统计埋点
                new UserActionReporter.Builder(83).setAction(111)
                        .addParam("startbindfrom",position.position).report();
                ReportProxy.reportJiGuangAuthEvent("bindMobile",
                        String.valueOf(code), operator, position.position);
                // Success here needs both code 6000 and a non-empty token; otherwise the bind
                // presenter is finished and the dialog dismissed without a bind call.
                if (code == 6000 && !TextUtils.isEmpty(content)) {
                    //验证Token成功
                    securityNumber[0] = content;
                    presenter.bindWithToken(securityNumber[0], false);
                } else {
                    LoginFlowController.finishBind(presenter);
                    dismissLoadingDialog(OneClickLoginManager.this);
                    // As in login, 6002 opens no fallback; other failures open the normal bind
                    // screen with the same callback.
                    if (code != 6002) {
                        LightMobileBindActivity.launchNormalBindMobile(activity, position, callback);
                    }
                }
            }
        });
    }

    /**
     * Static wrapper that forwards to disposeLoadingDialog; the anonymous callbacks use it.
     */
    public static void dismissLoadingDialog(OneClickLoginManager manager) {
        manager.disposeLoadingDialog();
    }

}
