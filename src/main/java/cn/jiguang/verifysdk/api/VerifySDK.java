/*
 * Runs carrier-based phone number authentication for an app: token fetch, login authorisation,
 * pre-login and server-side number verification, each started from a public method on one shared
 * instance. Each entry checks the environment and sets a running flag. It then builds a VerifyCall
 * bound to a handler thread, schedules a timeout message and queues a task on a five-thread pool.
 * Operator helpers chosen by the strings "CM", "CU" and "CT" report back through message codes.
 * ResultHandler (token and verify) or LoginHandler (login and pre-login) translates those codes,
 * encrypts a successful token, cancels the timeout and forwards the call to the main-thread
 * handler. init must succeed first; the running flags, verifyType, currentVerifyType and the one
 * handler thread are state shared by all flows.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.verifysdk.CtLoginActivity;
import cn.jiguang.verifysdk.DebugConfig;
import cn.jiguang.verifysdk.auth.CmAuthHelper;
import cn.jiguang.verifysdk.auth.CtAuthHelper;
import cn.jiguang.verifysdk.auth.CuAuthHelper;
import cn.jiguang.verifysdk.core.ApiEndpoints;
import cn.jiguang.verifysdk.core.AppKeyStore;
import cn.jiguang.verifysdk.core.AuthGuard;
import cn.jiguang.verifysdk.core.VerifyCall;
import cn.jiguang.verifysdk.core.VerifyConfig;
import cn.jiguang.verifysdk.core.VerifyReport;
import cn.jiguang.verifysdk.util.CryptoUtils;
import cn.jiguang.verifysdk.util.HttpClient;
import cn.jiguang.verifysdk.util.Logger;
import cn.jiguang.verifysdk.util.NetUtils;
import cn.jiguang.verifysdk.util.SdkInfo;
import cn.jiguang.verifysdk.util.StringUtils;

import com.cmic.sso.sdk.activity.LoginAuthActivity;
import com.cmic.sso.sdk.activity.OAuthActivity;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * One process-wide instance from getInstance holds the helpers, flags and handlers that every flow
 * below reads and writes.
 */
@NBSInstrumented
public class VerifySDK {

    private static final String TAG = "JVerificationInterface";

    /**
     * Runs the GetTokenTask, LoginAuthTask, PreLoginTask and verify tasks; with five threads, up
     * to five tasks run at the same time.
     */
    private ExecutorService VERIFYCATION_EXECUTOR = Executors.newFixedThreadPool(5);
    ExecutorService TIMEOUT_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * volatile so the double-checked lock in getInstance never hands out a partly built object.
     */
    private static volatile VerifySDK instance = null;
    /**
     * Record whether init obtained non-null CM and CU helpers; init stops at the first one that is
     * null.
     */
    private boolean cmSucceed = false;
    private boolean cuSucceed = false;
    private Context context;
    private CtAuthHelper ctAuthHelper;

    /**
     * Serialises the body of init so JCoreInterface.init and the helper setup run for one caller
     * at a time.
     */
    private static final Object lock = new Object();
    private Boolean timeOutLock = new Boolean(false);
    private String logoNameCT;
    private String logoNameCU;
    private String logoNameCM;
    /**
     * Becomes true only at the end of a fully successful init; checkVerifyEnvironment rejects
     * every flow while it is false.
     */
    private final AtomicBoolean init = new AtomicBoolean();
    private boolean cmDebugMode = false;

    /**
     * Set at the start of each public flow and passed to JCoreInterface.fillBaseReport, so error
     * reports are tagged with the flow most recently started.
     */
    private String currentVerifyType;

    /**
     * Builds a default config from an empty Builder on first use, so callers never get null unless
     * setCustomUIWithConfig stored null.
     */
    public JVerifyUIConfig getCustomUIConfig() {
        if (uiConfig == null) {
            uiConfig = new JVerifyUIConfig.Builder().build();
        }
        return uiConfig;
    }

    private JVerifyUIConfig uiConfig;

    private VerifySDK() {
    }

    /**
     * Double-checked locking: the unsynchronised read is the fast path, and the second check
     * inside the lock stops two threads from both constructing.
     */
    public static VerifySDK getInstance() {
        if (instance == null) {
            synchronized (VerifySDK.class) {
                if (instance == null) {
                    instance = new VerifySDK();
                }
            }
        }
        return instance;
    }

    /**
     * The flag is stored either way, but it reaches the CM helper only once init has set context;
     * before that only the field changes.
     */
    public void setCMDebug(boolean isDebug) {
        cmDebugMode = isDebug;
        if (context != null) {
            CmAuthHelper cmAuthHelper = CmAuthHelper.getInstance(context);
            if (cmAuthHelper != null) {
                cmAuthHelper.setDebug(isDebug);
            }
        }
    }

    /**
     * Public result codes: 1xxx are verify outcomes, 2xxx token and environment errors, 4xxx
     * config-type refusals, 6xxx login and 7xxx pre-login.
     */
    public static final int CODE_VERIFY_CONSISTENT = 1000;
    public static final int CODE_VERIFY_NOT_CONSISTENT = 1001;
    /**
     * 获取配置失败
     */
    public static final int CODE_CONFIG_INVALID = 2006;

    /**
     * 获取token成功
     */
    public static final int CODE_GET_TOKEN_SUCCEED = 2000;

    /**
     * 获取token失败
     */
    public static final int CODE_GET_TOKEN_FAILED = 2001;
    /**
     * 初始化失败
     */
    public static final int CODE_INIT_FAILED = 2002;
    /**
     * 没有可用网络
     */
    public static final int CODE_NO_NETWORK = 2003;
    /**
     * 获取 uid 失败
     */
    public static final int CODE_MISSING_UID = 2004;
    /**
     * 接口请求超时
     */
    public static final int CODE_TIME_OUT = 2005;
    /**
     * 号码校验异常
     */
    public static final int CODE_VERIFY_EXCEPTION = 2007;
    /**
     * token加密时的内部错误
     */
    public static final int CODE_INTERNAL_ENCRYPT_ERROR = 2014;

    /**
     * getToken的时候正在queryToken
     */
    public static final int CODE_IS_GET_TOKEN_RUNNING = 2008;
    /**
     * verify过程中又要verify
     */
    public static final int CODE_IS_VERIFY_RUNNING = 2009;
    /**
     * 没有READ_PHONE_STATE权限
     */
    public static final int CODE_NO_READ_PHONE_PERMISSION = 2010;
    public static final int CODE_CONFIG_EXCEPTION = 2011;
    /**
     * getToken非bug原因的catch错误
     */
    public static final int CODE_GET_TOKEN_EXCEPTION = 2012;
    /**
     * 号码校验时候网络异常
     */
    public static final int CODE_NET_EXCEPTION = 2013;

    /**
     * 网络环境不支持认证
     */
    public static final int CODE_NETWORK_NOT_SUPPORT_ERROR = 2016;

    /**
     * 授权页UI配置错误
     */
    public static final int CODE_LOGIN_UI_ERROR = 6003;

    public static final int CODE_LOGIN_SUCCEED = 6000;
    public static final int CODE_LOGIN_FAILED = 6001;
    public static final int CODE_LOGIN_CANCLED = 6002;
    public static final int CODE_PRE_LOGIN_SUCCEED = 7000;
    public static final int CODE_PRE_LOGIN_FAILED = 7001;

    public static final int CODE_NOT_VERIFY_USER = 4031;
    public static final int CODE_NOT_LOGIN_USER = 4033;

    /**
     * 授权流程正在运行
     */
    public static final int CODE_IS_LOGIN_RUNNING = 6004;
    /**
     * 预登陆流程正在运行
     */
    public static final int CODE_IS_PRE_LOGIN_RUNNING = 7002;

    /**
     * Bounds in milliseconds for the caller timeout in getToken and preLogin; values outside are
     * clamped, not rejected.
     */
    public static final int CUSTOM_TIME_OUT_MIN = 3000;
    public static final int CUSTOM_TIME_OUT_MAX = 10000;
    /**
     * Type tags passed to AuthGuard.prepareConfig and VerifyConfig.isTypeSupported, and stored in
     * verifyType so LoginHandler can tell login from pre-login.
     */
    public static final String VERIFY_TYPE_MOBILE = "verify_info";
    public static final String VERIFY_TYPE_LOGIN = "logintoken_info";
    public static final String VERIFY_TYPE_PRE_LOGIN = "prelogin_info";


    /**
     * 30000 ms, the fixed timeout for verifyNumber, which takes no caller value.
     */
    private static final long TIME_OUT = 1 * 30 * 1000;

    /**
     * One thread backs both ResultHandler and LoginHandler; whichever getter finds it dead starts
     * a new one.
     */
    private HandlerThread handlerThread;
    private Handler handler;
    /**
     * Created with the main looper, so results forwarded by both handlers are dispatched on the UI
     * thread.
     */
    private Handler mainHandler = new MainHandler(this, Looper.getMainLooper());

    /**
     * Operator-failure codes kept well below the 1000+ public codes, so the handlers can tell them
     * apart from final results; 10 asks the main handler to start the CU token step.
     */
    public static final int WHAT_CM_TOKEN_FAIL = 1;
    public static final int WHAT_CU_TOKEN_FAIL = 2;
    public static final int WHAT_CT_TOKEN_FAIL = 3;
    public static final int WHAT_CU_GET_TOKEN = 10;
    /**
     * Message kinds sent to mainHandler: GOT_RESULT for token and verify results, GOT_LOGIN_RESULT
     * for login and pre-login results.
     */
    private static final int GOT_RESULT = 11;
    private static final int GOT_LOGIN_RESULT = 12;

    /**
     * Set before the task is queued and cleared by the catch in getToken; while true, a new
     * getToken answers CODE_IS_GET_TOKEN_RUNNING at once.
     */
    boolean isGetTokenRunning = false;

    /***
     * 是否正在 获取token
     * 是否正在 认证
     * 是否正在 登录鉴权
     */
    boolean isVerifyRunning = false;
    boolean isPreLoginRunning = false;
    boolean isLoginRunning = false;
    /**
     * Both 15000 ms; loginAuth uses LOGIN_TIME_OUT directly, while preLogin uses its clamped
     * caller value instead.
     */
    public static final long PRE_LOGIN_TIME_OUT = 1 * 15 * 1000;
    public static final long LOGIN_TIME_OUT = 1 * 15 * 1000;
    /**
     * Overwritten by each entry point; LoginHandler reads it to map generic failures to a login or
     * pre-login code.
     */
    String verifyType;

    /**
     * Maps a login token to the operator string; verifyNumber takes the token path only when this
     * holds a non-empty entry for the given token.
     */
    Map<String, String> tokenMap = new HashMap<>();

    /**
     * Rebuilds LoginHandler when it is missing, when the shared thread is gone, or when its own
     * looper thread has died, for example after getHandler restarted the thread.
     */
    private Handler getLoginHandler() {
        if ((loginHandler == null) || (handlerThread == null) || (!handlerThread.isAlive())
                || (!loginHandler.getLooper().getThread().isAlive())) {
            if ((handlerThread == null) || (!handlerThread.isAlive())) {
                handlerThread = new VerifyHandlerThread("VERIFY_HANDLE");
                handlerThread.start();
            }
            // HandlerThread.getLooper blocks until a started thread has a looper and returns null
            // if the thread is not alive; the main looper is then the fallback.
            Looper looper = handlerThread.getLooper();
            if (looper == null) {
                looper = Looper.getMainLooper();
            }
            loginHandler = new LoginHandler(looper);

        }
        return loginHandler;
    }

    /**
     * Handles results for login and pre-login calls on the handler thread, turns each into a final
     * code and message, and passes the call to mainHandler.
     */
    @NBSInstrumented
    class LoginHandler extends Handler {
        LoginHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            VerifyCall verifyCall = (VerifyCall) msg.obj;
            // The report keeps the raw incoming code; finalCode may be remapped below, and only
            // finalCode reaches the main thread.
            verifyCall.report.code = msg.what;
            Logger.debug(TAG, "login handler got msg:" + msg.what);
            int finalCode = msg.what;
            boolean isFailed = false;
            switch (msg.what) {
                //预登陆成功
                case CODE_PRE_LOGIN_SUCCEED:
                    verifyCall.message = "preLogin success";
                    break;
                //登录鉴权成功
                case CODE_LOGIN_SUCCEED:

                    // The login token is wrapped with uid, carrier, platform and a time in
                    // seconds, then encrypted; without an app key and a non-zero uid no encryption
                    // is tried.
                    String appKey = JCoreInterface.getAppKey();
                    long uid = JCoreInterface.getUid();
                    String encryptToken = "";
                    if (!TextUtils.isEmpty(appKey) && uid != 0) {
                        try {
                            JSONObject object = new JSONObject();
                            object.put("uid", uid);
                            object.put("token", verifyCall.message);
                            object.put("carrier", verifyCall.carrier);
                            object.put("platform", "a");
                            object.put("time", System.currentTimeMillis() / 1000);
                            // The key is characters 8 to 23 of the string StringUtils.md5 returns,
                            // 16 characters, so two apps with different app keys get different
                            // keys.
                            String rawKey = StringUtils.md5(appKey).substring(8, 24);
                            encryptToken = CryptoUtils.encrypt(object.toString(), rawKey);
                        } catch (Throwable e) {
                            Logger.debug(TAG, "token encrypt error:" + e.getMessage());
                        }
                    } else {
                        Logger.debug(TAG, "token not encrypted , appKey is:  " + appKey + " , uid is :  " + uid);
                    }
                    // An empty result, from a missing key or uid or a thrown error, replaces
                    // success with CODE_INTERNAL_ENCRYPT_ERROR.
                    if (!TextUtils.isEmpty(encryptToken)) {
                        verifyCall.message = encryptToken;
                    } else {
                        finalCode = CODE_INTERNAL_ENCRYPT_ERROR;
                        verifyCall.report.code = finalCode;
                        verifyCall.report.errorMessage = "internal error while requesting token";
                        isFailed = true;
                    }
                    break;
                case CODE_TIME_OUT:
                    verifyCall.message = "request timeout";
                    break;
                case CODE_CONFIG_INVALID:
                    verifyCall.message = "fetch config failed";
                    break;
                //预登录失败
                case CODE_PRE_LOGIN_FAILED:
                    verifyCall.message = "preLogin failed";
                    break;
                //获取loginToken失败
                case CODE_LOGIN_FAILED:
                    // verifyType decides the code: VERIFY_TYPE_LOGIN gives 6001 and
                    // VERIFY_TYPE_PRE_LOGIN gives 7001; any other value leaves 6001 and the
                    // message unchanged.
                    if (VERIFY_TYPE_LOGIN.equals(verifyType)) {
                        finalCode = CODE_LOGIN_FAILED;
                        verifyCall.message = "fetch loginToken failed";
                    } else if (VERIFY_TYPE_PRE_LOGIN.equals(verifyType)) {
                        finalCode = CODE_PRE_LOGIN_FAILED;
                        verifyCall.message = "preLogin failed";
                    }
                    break;
                //获取loginToken取消
                case CODE_LOGIN_CANCLED:
                    verifyCall.message = "fetch loginToken canceled";
                    break;
                // Operator failures are not retried here, unlike in ResultHandler; they are mapped
                // the same way as CODE_LOGIN_FAILED.
                case WHAT_CM_TOKEN_FAIL:
                case WHAT_CU_TOKEN_FAIL:
                case WHAT_CT_TOKEN_FAIL:
                    if (VERIFY_TYPE_LOGIN.equals(verifyType)) {
                        finalCode = CODE_LOGIN_FAILED;
                        verifyCall.message = "fetch loginToken failed";
                    } else if (VERIFY_TYPE_PRE_LOGIN.equals(verifyType)) {
                        finalCode = CODE_PRE_LOGIN_FAILED;
                        verifyCall.message = "preLogin failed";
                    }
                    break;
            }
            // Drops the pending timeout for this call only, matched by the call object, so a late
            // CODE_TIME_OUT cannot produce a second result.
            removeMessages(CODE_TIME_OUT, verifyCall);

            VerifySDK verifySDK = VerifySDK.getInstance();
            Message message = verifySDK.mainHandler.obtainMessage();
            message.what = GOT_LOGIN_RESULT;
            message.obj = verifyCall;
            // isFailed always pairs with finalCode 2014, so both branches send the same arg1.
            if (isFailed) {
                message.arg1 = CODE_INTERNAL_ENCRYPT_ERROR;
            } else {
                message.arg1 = finalCode;
            }
            verifySDK.mainHandler.sendMessage(message);
        }
    }

    /**
     * Same rebuild rules as getLoginHandler, but creates a ResultHandler on the shared thread.
     */
    private Handler getHandler() {
        if ((handler == null) || (handlerThread == null)
                || (!handlerThread.isAlive()) || (!handler.getLooper().getThread().isAlive())) {
            if ((handlerThread == null) || (!handlerThread.isAlive())) {
                handlerThread = new VerifyHandlerThread("VERIFY_HANDLE");
                handlerThread.start();
            }
            Looper looper = handlerThread.getLooper();
            if (looper == null) {
                looper = Looper.getMainLooper();
            }
            this.handler = new ResultHandler(looper);
        }
        return this.handler;
    }


    @NBSInstrumented
    class ResultHandler extends Handler {
        ResultHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            boolean isFailed = false;
            boolean isConfigFailedOrTokenFailed = true;
            VerifyCall verifyCall = (VerifyCall) msg.obj;

            // For codes 1, 2 or 3 the call picks an operator again from its carrier and
            // callOperator runs again; nothing reaches the main thread on this pass.
            if (msg.what == WHAT_CM_TOKEN_FAIL || msg.what == WHAT_CT_TOKEN_FAIL || msg.what == WHAT_CU_TOKEN_FAIL) {
                String sdkType = verifyCall.resolveOperator(verifyCall.carrier);
                VerifySDK.getInstance().callOperator(verifyCall.config, sdkType, verifyCall);
                return;
            }
            // Set only after the re-dispatch check, so operator-failure codes never overwrite the
            // report.
            verifyCall.report.code = msg.what;
            switch (msg.what) {
                case CODE_GET_TOKEN_SUCCEED:
                    //token 加密
                    String appKey = JCoreInterface.getAppKey();
                    long uid = JCoreInterface.getUid();
                    String encryptToken = "";
                    if (!TextUtils.isEmpty(appKey) && uid != 0) {
                        try {
                            JSONObject object = new JSONObject();
                            object.put("uid", uid);
                            object.put("token", verifyCall.message);
                            object.put("carrier", verifyCall.carrier);
                            object.put("platform", "a");
                            // Same key derivation as in LoginHandler; this payload has no time
                            // field.
                            String rawKey = StringUtils.md5(appKey).substring(8, 24);
                            encryptToken = CryptoUtils.encrypt(object.toString(), rawKey);
                        } catch (Throwable e) {
                            Logger.debug(TAG, "token encrypt error:" + e.getMessage());
                        }
                    } else {
                        Logger.debug(TAG, "token not encrypted , appKey is:  " + appKey + " , uid is :  " + uid);
                    }
                    if (!TextUtils.isEmpty(encryptToken)) {
                        verifyCall.message = encryptToken;
                    } else {
                        verifyCall.report.code = CODE_INTERNAL_ENCRYPT_ERROR;
                        verifyCall.report.errorMessage = "internal error while requesting token";
                        isFailed = true;
                    }
                    break;
                case CODE_GET_TOKEN_FAILED:
                    // A missing READ_PHONE_STATE permission takes priority and cancels any retry,
                    // giving 2010 in both the report and arg1.
                    if (NetUtils.noReadPhonePermission(verifyCall.context)) {
                        isConfigFailedOrTokenFailed = false;
                        verifyCall.report.code = CODE_NO_READ_PHONE_PERMISSION;
                        verifyCall.message = "don't have READ_PHONE_STATE permission";
                    } else {
                        verifyCall.message = "fetch token failed";
                        // At most one retry: only when the call has not retried yet and its report
                        // is current. The call is reset with a fresh report, and getToken runs
                        // again with isRetry false.
                        if (!verifyCall.retried) {
                            if (verifyCall.report.isCurrent()) {
                                // 配置可能失效，重新获取配置后再请求一次
                                verifyCall.report.code = CODE_CONFIG_INVALID;
                                verifyCall.message = "fetch config failed";
                                // Returning here keeps the timeout pending, so the retry still
                                // races against the original deadline.
                                verifyCall.reset();
                                verifyCall.report = new VerifyReport(System.currentTimeMillis() / 1000);
                                VerifySDK.getInstance().getToken(false, verifyCall);
                                return;
                            }
                        }
                    }

                    break;

                case CODE_CONFIG_INVALID:
                    verifyCall.message = "fetch config failed";
                    break;
                case CODE_TIME_OUT:
                    verifyCall.message = "request timeout";
                    break;
            }
            // Cancels the timeout only after the retry branch, which returned early.
            removeMessages(CODE_TIME_OUT, verifyCall);

            VerifySDK verifySDK = VerifySDK.getInstance();
            Message message = verifySDK.mainHandler.obtainMessage();
            message.what = GOT_RESULT;
            message.obj = verifyCall;
            // arg1 carries the final code: 2014 for an encryption failure, 2010 for no permission,
            // or else the incoming code, for example 2001 for a plain token failure.
            if (isFailed) {
                message.arg1 = CODE_INTERNAL_ENCRYPT_ERROR;
            } else if (isConfigFailedOrTokenFailed) {
                message.arg1 = msg.what;
            } else {
                message.arg1 = CODE_NO_READ_PHONE_PERMISSION;
            }
            verifySDK.mainHandler.sendMessage(message);
        }
    }


    /***
     * 发送消息到主线程
     */
    private void send2MainHandler(VerifyCall verifyCall, int code, int ctcu) {
        // Posts to mainHandler without going through a handler thread; callOperator uses this to
        // send WHAT_CU_GET_TOKEN.
        Message message = Message.obtain();
        message.obj = verifyCall;
        message.what = code;
        message.arg1 = ctcu;
        mainHandler.sendMessage(message);
    }

    /**
     * Routes a token request by operator string. CT uses the helper stored at init, CM fetches its
     * helper, and CU is handed to the main-thread handler. Any other string fails with
     * CODE_GET_TOKEN_FAILED.
     */
    private void callOperator(VerifyConfig verifyConfig, String operator, VerifyCall verifyCall) {
        if ("CT".equals(operator)) {
            // Uses tokenConfig ids; the login flows use loginConfig instead.
            ctAuthHelper.getToken(verifyCall.context, verifyConfig.tokenConfig.ctAppId, verifyConfig.tokenConfig.ctAppKey, verifyCall);
        } else if ("CM".equals(operator)) {
            CmAuthHelper cmAuthHelper = CmAuthHelper.getInstance(context);
            if (cmAuthHelper != null) {
                cmAuthHelper.getToken(verifyConfig.tokenConfig.cmAppId, verifyConfig.tokenConfig.cmAppKey, verifyCall);
            } else {
                // Sending an operator-failure code makes ResultHandler call this method again with
                // an operator re-resolved from the carrier.
                verifyCall.sendResult(WHAT_CM_TOKEN_FAIL);
            }
        } else if ("CU".equals(operator)) {
            send2MainHandler(verifyCall, WHAT_CU_GET_TOKEN, 0);
        } else {
            verifyCall.sendResult(CODE_GET_TOKEN_FAILED);
        }
    }

    /**
     * Adapts the token fetch to a Callable; it always returns true, because results arrive through
     * the VerifyCall and not the return value.
     */
    class GetTokenCallable implements Callable {
        private VerifyCall verifyCall;

        GetTokenCallable(VerifyCall verifyCall) {
            this.verifyCall = verifyCall;
        }


        /**
         * Passes isRetry true into prepareConfig, while the config-failure retry in ResultHandler
         * passes false.
         */
        public Boolean getToken() {
            VerifySDK.this.getToken(true, verifyCall);
            return Boolean.valueOf(true);
        }

        @Override
        public Object call() throws Exception {
            return getToken();
        }
    }

    /**
     * Wraps the looper loop so a throwable ends the thread with a log entry; the handler getters
     * then see it dead and start a new one.
     */
    static class VerifyHandlerThread extends HandlerThread {
        VerifyHandlerThread(String name) {
            super(name);
        }

        @Override
        public void run() {
            try {
                super.run();
            } catch (Throwable e) {
                Logger.warnAlways(TAG, "handler thread run e:" + e);
            }
        }
    }


    /**
     * Compares the stored app key with the current one; an empty, literal "null" or different
     * stored value clears the store and saves the new key. "ABC" against "abc" counts as
     * unchanged.
     */
    private void checkAppKeyChanged(Context context) {

        String oldAppKey = AppKeyStore.getInstance().getAppKey(context);
        String newAppKey = JCoreInterface.getAppKey();
        if (StringUtils.isEmpty(oldAppKey) || "null".equals(oldAppKey)
                || !oldAppKey.equalsIgnoreCase(newAppKey)) {
            Logger.info(TAG, "We found the appKey is changed, will re-register");
            AppKeyStore.getInstance().clear(context);
            AppKeyStore.getInstance().saveAppKey(context, newAppKey);
        }
    }

    /**
     * Runs on the pool thread. prepareConfig returning false ends the attempt here with no result
     * sent from this method.
     */
    private void getToken(boolean isRetry, VerifyCall verifyCall) {
        if (AuthGuard.getInstance().prepareConfig(isRetry, VERIFY_TYPE_MOBILE, verifyCall)) {
            // A config that does not list VERIFY_TYPE_MOBILE ends with 4031.
            if (!verifyCall.config.isTypeSupported(VERIFY_TYPE_MOBILE)) {
                verifyCall.message = "appkey is not support verify";
                verifyCall.sendResult(CODE_NOT_VERIFY_USER);
                return;
            }

            String operator = NetUtils.getNetOperator(verifyCall.context);
            Logger.debug(TAG, "android get net operator=" + operator);
            // The network operator goes through resolveOperator before dispatch, unlike
            // PreLoginCallable, which passes the operator string straight on.
            String sdkType = verifyCall.resolveOperator(operator);
            callOperator(verifyCall.config, sdkType, verifyCall);
        }
    }

    /**
     * Public token fetch. A rejected environment or a running token request answers the listener
     * at once; otherwise the result arrives later through GetTokenResultHandler.
     */
    public void getToken(Context context, int timeOut, VerifyListener verifyListener) {
        try {
            currentVerifyType = VERIFY_TYPE_MOBILE;
            if (checkVerifyEnvironment(context, verifyListener)) {
                // Only one token request at a time; the caller is told and an error report is
                // sent.
                if (isGetTokenRunning) {
                    verifyListener.onResult(CODE_IS_GET_TOKEN_RUNNING, "Token requesting, please try again later", null);
                    reportTokenRunningError(context);
                    return;
                }

                verifyType = VERIFY_TYPE_MOBILE;
                Handler handler = getHandler();
                final VerifyCall verifyCall = new VerifyCall(context, handler);
                isGetTokenRunning = true;
                verifyCall.setCallback(new GetTokenResultHandler(VerifySDK.this,verifyCall,verifyListener));
                verifyCall.report = new VerifyReport(System.currentTimeMillis() / 1000);
                // Clamps to 3000 to 10000 ms: 1000 becomes 3000, 20000 becomes 10000 and 5000
                // stays 5000.
                timeOut = timeOut < CUSTOM_TIME_OUT_MIN ? CUSTOM_TIME_OUT_MIN : (timeOut > CUSTOM_TIME_OUT_MAX ? CUSTOM_TIME_OUT_MAX : timeOut);
                // The timeout is scheduled before the task is queued, so even a task that never
                // reports still produces CODE_TIME_OUT.
                verifyCall.sendDelayed(CODE_TIME_OUT, timeOut);
                VERIFYCATION_EXECUTOR.execute(new GetTokenTask(this, verifyCall, timeOut));
            }
        } catch (Throwable e) {
            // Clears the running flag so a later call is not blocked, then reports the throwable
            // as 2012.
            isGetTokenRunning = false;
            Logger.warn(TAG, "getToken e：" + e);
            verifyListener.onResult(CODE_GET_TOKEN_EXCEPTION, e.toString(), null);
        }
    }

    /**
     * Checks run in order and stop at the first failure, each answering the listener and sending a
     * report: init state, network, uid, then mobile network support.
     */
    private boolean checkVerifyEnvironment(Context context, VerifyListener verifyListener) {
        // init must already have succeeded; these flows never initialise the SDK themselves.
        if (!this.init.get()) {
            verifyListener.onResult(CODE_INIT_FAILED, "sdk init failed", null);
            reportInitError(context);
            return false;
        }
        if (!init(context)) {
            verifyListener.onResult(CODE_INIT_FAILED, "sdk init failed", null);
            reportInitError(context);
            return false;
        }
        if (!NetUtils.isNetworkConnected(context)) {
            verifyListener.onResult(CODE_NO_NETWORK, "network not reachable", null);
            reportNetworkError(context);
            return false;
        }
        // A zero uid starts registration and fails this call with 2004; a later call may pass once
        // registration has produced a uid.
        if (JCoreInterface.getUid() == 0) {
            JCoreInterface.register(context);
            Logger.info(TAG, "get uid failed");
            reportFaildUid(context);
            verifyListener.onResult(CODE_MISSING_UID, "get uid failed", null);
            return false;
        }

        // A network that checkVerifyEnable rejects fails with 2016 before any request is made.
        if (!checkVerifyEnable(context)) {
            verifyListener.onResult(CODE_NETWORK_NOT_SUPPORT_ERROR, "network type not supported", null);
            reportErrorInfo(context, CODE_NETWORK_NOT_SUPPORT_ERROR, "network type not supported");
            return false;
        }
        return true;
    }

    /**
     * Uses the application context from init. The three activities are checked in order, and the
     * first one missing from the manifest fails with 2002; a null listener only skips the
     * callback.
     */
    private boolean checkManifest(VerifyListener verifyListener) {
        if (!NetUtils.hasActivity(context, CtLoginActivity.class)) {
            Logger.errorAlways(TAG, "AndroidManifest.xml missing required activity: " + CtLoginActivity.class.getCanonicalName());
            if (null != verifyListener) {
                verifyListener.onResult(CODE_INIT_FAILED, "sdk init failed", null);
            }
            return false;
        }
        if (!NetUtils.hasActivity(context, OAuthActivity.class)) {
            Logger.errorAlways(TAG, "AndroidManifest.xml missing required activity: " + OAuthActivity.class.getCanonicalName());
            if (null != verifyListener) {
                verifyListener.onResult(CODE_INIT_FAILED, "sdk init failed", null);
            }
            return false;
        }
        if (!NetUtils.hasActivity(context, LoginAuthActivity.class)) {
            Logger.errorAlways(TAG, "AndroidManifest.xml missing required activity: " + LoginAuthActivity.class.getCanonicalName());
            if (null != verifyListener) {
                verifyListener.onResult(CODE_INIT_FAILED, "sdk init failed", null);
            }
            return false;
        }
        return true;
    }

    /**
     * Fails when the SIM is not ready, airplane mode is on or the mobile network is invalid.
     * Otherwise an unknown operator or a network type of 0 is accepted, and each operator needs a
     * minimum type.
     */
    public boolean checkVerifyEnable(Context context) {
        if (!NetUtils.isSimReady(context)) {
            Logger.info(TAG, "mobile sim card is invalid!");
        } else if (NetUtils.isAirplaneModeOn(context)) {
            Logger.info(TAG, "mobile airplane mode is open!");
        } else if (!NetUtils.isMobileNetworkValid(context)) {
            Logger.info(TAG, "mobile network is invalid");
        } else{
            String netOperator = NetUtils.getNetOperator(context);
            int networkType = NetUtils.getNetworkType(context);
            if(netOperator == null)return true;
            if (networkType == 0) return true;
            Logger.debug(TAG, "check netOperator is :" + netOperator + ",  network type :" + networkType);
            // Minimum types: CM 2, CU 3 and CT 4. For example, CU at type 2 is rejected, and any
            // operator string other than these three is also rejected.
            if (netOperator.equals("CM") && (networkType >= 2)) return true;
            if (netOperator.equals("CU") && (networkType >= 3)) return true;
            if (netOperator.equals("CT") && (networkType >= 4)) return true;
        }

        return false;
    }

    /**
     * 返回码成功：6000 失败：6001
     *
     */
    public void loginAuth(Context context, VerifyListener verifyListener) {
        // Also requires the manifest activities. A running pre-login or login blocks this call
        // with 7002 or 6004.
        try {
            currentVerifyType = VERIFY_TYPE_LOGIN;
            if (checkVerifyEnvironment(context, verifyListener) && checkManifest(verifyListener)) {
                if (isPreLoginRunning) {
                    verifyListener.onResult(CODE_IS_PRE_LOGIN_RUNNING, "preLogin requesting, please try again later", null);
                    reportErrorInfo(context, CODE_IS_PRE_LOGIN_RUNNING, "preLogin requesting, please try again later");
                    return;
                }
                if (isLoginRunning) {
                    verifyListener.onResult(CODE_IS_LOGIN_RUNNING, "authorization requesting, please try again later", null);
                    reportErrorInfo(context, CODE_IS_LOGIN_RUNNING, "authorization requesting, please try again later");
                    return;
                }
                // The flag is set before the handler and call exist; the catch below only logs, so
                // it does not clear the flag or call the listener.
                isLoginRunning = true;
                verifyType = VERIFY_TYPE_LOGIN;
                Handler handler = getLoginHandler();
                final VerifyCall verifyCall = new VerifyCall(context, handler);
                Logger.debug(TAG, "loginAuth verifyCall:" + verifyCall);
                verifyCall.setCallback(new LoginAuthResultHandler(VerifySDK.this,verifyCall,verifyListener));
                verifyCall.report = new VerifyReport(System.currentTimeMillis() / 1000);
                // Uses the fixed 15000 ms LOGIN_TIME_OUT; no caller value applies.
                verifyCall.sendDelayed(CODE_TIME_OUT, LOGIN_TIME_OUT);
                VERIFYCATION_EXECUTOR.execute(new LoginAuthTask(this, verifyCall));
            }
        } catch (Throwable e) {
            Logger.debug(TAG, "loginAuth error:" + e);
        }

    }

    /**
     * 预登录
     *
     */
    public void preLogin(Context context, int timeOut, VerifyListener verifyListener) {
        // Pre-login refuses while either pre-login or login is running, unlike loginAuth, which
        // checks them separately with different codes.
        try {
            currentVerifyType = VERIFY_TYPE_PRE_LOGIN;
            if (checkVerifyEnvironment(context, verifyListener) && checkManifest(verifyListener)) {
                if (isPreLoginRunning || isLoginRunning) {
                    if (null != verifyListener) {
                        verifyListener.onResult(CODE_IS_PRE_LOGIN_RUNNING, "preLogin requesting, please try again later", null);
                    }
                    reportErrorInfo(context, CODE_IS_PRE_LOGIN_RUNNING, "preLogin requesting, please try again later");
                    return;
                }

                isPreLoginRunning = true;
                verifyType = VERIFY_TYPE_PRE_LOGIN;
                Handler loginHandler = getLoginHandler();
                final VerifyCall verifyCall = new VerifyCall(context, loginHandler);
                verifyCall.setCallback(new PreLoginResultHandler(VerifySDK.this,verifyCall,verifyListener));
                verifyCall.report = new VerifyReport(System.currentTimeMillis() / 1000);
                Logger.debug(TAG, "preLogin verifyCall:" + verifyCall);
                // Same clamp as getToken: 2000 becomes 3000 and 12000 becomes 10000.
                timeOut = timeOut < CUSTOM_TIME_OUT_MIN ? CUSTOM_TIME_OUT_MIN : (timeOut > CUSTOM_TIME_OUT_MAX ? CUSTOM_TIME_OUT_MAX : timeOut);
                verifyCall.sendDelayed(CODE_TIME_OUT, timeOut);
                VERIFYCATION_EXECUTOR.execute(new PreLoginTask(this, verifyCall, timeOut));
            }
        } catch (Throwable e) {
            Logger.errorAlways(TAG, "preLogin unknown error :" + e.getMessage());
        }
    }


    /**
     * LoginHandler shared by loginAuth and preLogin; getLoginHandler rebuilds it whenever its
     * thread is gone.
     */
    private Handler loginHandler;

    /**
     * 返回码成功：1000 失败：1001
     */
    public void verifyNumber(Context context, String loginToken, String phoneNumber, VerifyListener verifyListener) {
        // Number verification answers 1000 or 1001 through VerifyNumberResultHandler; a verify
        // already running gets 2009 without a report.
        try {
            currentVerifyType = VERIFY_TYPE_MOBILE;
            if (checkVerifyEnvironment(context, verifyListener)) {
                if (isVerifyRunning) {
                    verifyListener.onResult(CODE_IS_VERIFY_RUNNING, "verifying, please try again later", null);
                    return;
                }
                verifyType = VERIFY_TYPE_MOBILE;
                Handler handler = getHandler();
                final VerifyCall verifyCall = new VerifyCall(context, handler);
                isVerifyRunning = true;
                verifyCall.setCallback(new VerifyNumberResultHandler(VerifySDK.this,phoneNumber,verifyCall,verifyListener));
                // Uses the no-argument report; startTime is set only on the path without a stored
                // token below.
                verifyCall.report = new VerifyReport();
                verifyCall.sendDelayed(CODE_TIME_OUT, TIME_OUT);
                // A known token with an operator entry goes straight to VerifyNumberWithTokenTask;
                // an empty token or one without an entry goes to VerifyNumberTask.
                if ((!TextUtils.isEmpty(loginToken)) && !TextUtils.isEmpty(tokenMap.get(loginToken))) {
                    VERIFYCATION_EXECUTOR.execute(new VerifyNumberWithTokenTask(this, loginToken, phoneNumber, verifyCall));
                    return;
                }
                verifyCall.report.startTime = System.currentTimeMillis() / 1000;
                VERIFYCATION_EXECUTOR.execute(new VerifyNumberTask(this, verifyCall));
            }
        } catch (Throwable e) {
            isVerifyRunning = false;
            Logger.warn(TAG, "verifyNumber e：" + e);
            verifyListener.onResult(CODE_VERIFY_EXCEPTION, e.toString(), null);
        }
    }

    /**
     * 初始化SDK
     *
     * @param context
     */
    public boolean init(Context context) {
        // Runs the setup body only until the flag is set; once it is true, every later call
        // returns true at once.
        if (!init.get()) {
            if (context == null) {
                Logger.error(TAG, "init failed because context is null");
                return false;
            }
            Logger.info(TAG, "JVerificationInterface init..." + "version:"
                    + SdkInfo.version + " ,buildId:"
                    + (SdkInfo.buildIdPrefix + SdkInfo.buildIdSuffix));
            // Keeps the application context, so the instance does not hold on to an Activity
            // passed in.
            this.context = context.getApplicationContext();
            context = this.context;
            // Setup stops at the first failure: JCore init, then the CM, CU and CT helpers, each
            // of which must be non-null. The flag stays false so a later call can try again.
            synchronized (lock) {
                if (!JCoreInterface.init(context, true)) {
                    Logger.error(TAG, "init failed, please check integration");
                    return false;
                }
                //判断appkey是否发生变化，如果是则清除本地存储的id
                checkAppKeyChanged(context);
                // The app key check runs before the helpers are created, so a changed key clears
                // stored data before any operator setup.
                CmAuthHelper cmAuthHelper = CmAuthHelper.getInstance(context);
                this.cmSucceed = cmAuthHelper != null;
                if (!this.cmSucceed) {
                    Logger.info(TAG, "init sdk failed: cm init failed");
                    return false;
                }
                cmAuthHelper.setDebug(DebugConfig.debugMode);
                this.cuSucceed = CuAuthHelper.getInstance(context) != null;
                if (!this.cuSucceed) {
                    Logger.info(TAG, "init sdk failed: cu init failed");
                    return false;
                }
                this.ctAuthHelper = CtAuthHelper.getInstance();
                boolean ctSucceed = this.ctAuthHelper != null;
                if (!ctSucceed) {
                    Logger.info(TAG, "init sdk failed: ct init failed");
                    return false;
                }
                Logger.info(TAG, "init sdk result: cm=" + this.cmSucceed + " cu=" + this.cuSucceed + " ct=" + ctSucceed);
                // The flag is set only after all three helpers exist, then registration starts.
                init.set(true);
                Logger.info(TAG, "init sdk done");
                JCoreInterface.register(context);
            }
        }
        return true;
    }

    /**
     * One file name applies to all three operators; the three-argument form sets each one
     * separately.
     */
    public void setLoginAuthLogo(String logoFileName) {
        this.logoNameCT = logoFileName;
        this.logoNameCU = logoFileName;
        this.logoNameCM = logoFileName;
    }

    public void setLoginAuthLogo(String logoFileNameCM, String logoFileNameCU, String logoFileNameCT) {

        this.logoNameCM = logoFileNameCM;
        this.logoNameCU = logoFileNameCU;
        this.logoNameCT = logoFileNameCT;
    }

    /**
     * Replaces the config returned by getCustomUIConfig; passing null makes the next get build a
     * default again.
     */
    public void setCustomUIWithConfig(JVerifyUIConfig uiConfig) {
        this.uiConfig = uiConfig;
    }

    /**
     * Posts the phone, token, operator and uid to the verify endpoint and sends one result code
     * through the call. The operator is stored on the call first, so the result carries it.
     */
    final void realVerifyNumber(String loginToken, String phoneNumber, String type, VerifyCall verifyCall) {
        int code;
        String requestUrl = ApiEndpoints.getVerifyUrl();
        try {
            verifyCall.carrier = type;
            JSONObject params = new JSONObject();
            String appKey = JCoreInterface.getAppKey();
            params.put("appKey", appKey);
            params.put("phone", phoneNumber);
            params.put("token", loginToken);
            params.put("operator", type);
            params.put("platform", "a");
            params.put("uid", JCoreInterface.getUid());

            HttpClient httpClient = new HttpClient(requestUrl);
            Logger.debug(TAG, "start verify number, phone=" + phoneNumber + " at " + requestUrl);
            // Null means no response, mapped below to 2007.
            Pair<Integer, String> result = httpClient.post(params.toString(), appKey, false);
            if (result != null) {
                Logger.debug(TAG, "verify number, code=" + result.first + " content=" + result.second);
                int resultCode = result.first.intValue();
                // These four service codes are reported as CODE_NET_EXCEPTION. Any other
                // code is passed through as is. A null response or an exception gives
                // CODE_VERIFY_EXCEPTION.
                if ((resultCode == 2998) || (resultCode == 3001)
                        || (resultCode == 3003) || (resultCode == 3004)) {
                    code = CODE_NET_EXCEPTION;
                } else {
                    code = result.first.intValue();
                }
                // On a response the body becomes the message whatever the code, so the listener
                // sees the server text.
                verifyCall.message = result.second;
            } else {
                verifyCall.message = "http error, can't get response";
                code = CODE_VERIFY_EXCEPTION;
            }
        } catch (Throwable e) {
            Logger.warn(TAG, "phone validate e:" + e);
            verifyCall.message = e.toString();
            code = CODE_VERIFY_EXCEPTION;
        }
        // Exactly one sendResult per invocation, after the branches or the catch have set code.
        verifyCall.sendResult(code);
    }

    /**
     * Looks up the token's operator in tokenMap and runs realVerifyNumber; returns true when it
     * finished without throwing.
     */
    class VerifyNumberCallable implements Callable {
        private String loginToken;
        private String phoneNumber;
        private VerifyCall verifyCall;

        public VerifyNumberCallable(String loginToken, String phoneNumber, VerifyCall verifyCall) {
            this.loginToken = loginToken;
            this.phoneNumber = phoneNumber;
            this.verifyCall = verifyCall;
        }

        public Boolean verity() {
            try {
                // A token missing from tokenMap gives a null operator, which is sent as the
                // operator field.
                String type = tokenMap.get(loginToken);
                realVerifyNumber(loginToken, phoneNumber, type, verifyCall);
                return Boolean.valueOf(true);
            } catch (Throwable e) {
                Logger.warnAlways(TAG, "run VerifyNumTaskCallable error:" + e);
            }
            return Boolean.valueOf(false);
        }

        @Override
        public Object call() throws Exception {
            return verity();
        }
    }

    /**
     * Starts login authorisation for the operator string, with loginConfig ids and the logo set
     * for that operator. CM also needs READ_PHONE_STATE. A null helper or unknown operator fails
     * with 6001, which LoginHandler maps by verifyType.
     */
    final void callLogin(VerifyConfig verifyConfig, String sdkType, VerifyCall verifyCall) {
        Logger.debug(TAG, "callLogin  11 ,operator is :" + sdkType);
        if ("CT".equals(sdkType)) {
            CtAuthHelper ctAuthHelper = CtAuthHelper.getInstance();
            if (ctAuthHelper != null) {
                ctAuthHelper.setLogo(logoNameCT);
                ctAuthHelper.loginAuth(context, verifyConfig.loginConfig.ctAppId, verifyConfig.loginConfig.ctAppKey, verifyCall);
            }
        } else if ("CM".equals(sdkType)) {
            CmAuthHelper cmAuthHelper = CmAuthHelper.getInstance(context);
            if (cmAuthHelper != null) {
                // Without the permission the call fails with 2010, and the report and message are
                // set before sending.
                if (!NetUtils.noReadPhonePermission(verifyCall.context)) {
                    Logger.debug(TAG, "callLogin ,operator is :" + sdkType);
                    cmAuthHelper.setLogo(logoNameCM);

                    cmAuthHelper.loginAuth(verifyConfig.loginConfig.cmAppId, verifyConfig.loginConfig.cmAppKey, verifyCall);
                    return;
                }
                verifyCall.report.code = CODE_NO_READ_PHONE_PERMISSION;
                verifyCall.message = "don't have READ_PHONE_STATE permission";
                verifyCall.sendResult(CODE_NO_READ_PHONE_PERMISSION);
            } else {
                verifyCall.sendResult(CODE_LOGIN_FAILED);
            }
        } else if ("CU".equals(sdkType)) {
            CuAuthHelper cuAuthHelper = CuAuthHelper.getInstance(context);
            if (cuAuthHelper != null) {
                cuAuthHelper.setLogo(logoNameCU);
                cuAuthHelper.loginAuth(verifyConfig.loginConfig.cuAppId, verifyConfig.loginConfig.cuAppKey, verifyCall);
            } else {
                verifyCall.sendResult(CODE_LOGIN_FAILED);
            }
        } else
            verifyCall.sendResult(CODE_LOGIN_FAILED);
    }

    /**
     * Pre-login counterpart of callLogin; a null config fails with 2006 first, and each helper
     * gets null as the last argument.
     */
    private void callPreLogin(String sdkType, VerifyCall verifyCall) {
        Logger.debug(TAG, "callPreLogin  ,operator is :" + sdkType);
        VerifyConfig verifyConfig = verifyCall.config;
        if(verifyConfig == null) {
            verifyCall.sendResult(CODE_CONFIG_INVALID);
            return;
        }
        if ("CT".equals(sdkType)) {
            CtAuthHelper ctAuthHelper = CtAuthHelper.getInstance();
            if (ctAuthHelper != null) {
                ctAuthHelper.preLogin(context, verifyConfig.loginConfig.ctAppId, verifyConfig.loginConfig.ctAppKey, verifyCall, null);
            }
        } else if ("CM".equals(sdkType)) {
            CmAuthHelper cmAuthHelper = CmAuthHelper.getInstance(context);
            if (null != cmAuthHelper) {
                if (!NetUtils.noReadPhonePermission(verifyCall.context)) {
                    Logger.debug(TAG, "callPreLogin ,operator is :" + sdkType);
                    cmAuthHelper.preLogin(verifyConfig.loginConfig.cmAppId, verifyConfig.loginConfig.cmAppKey, verifyCall, null);
                    return;
                }
                verifyCall.report.code = CODE_NO_READ_PHONE_PERMISSION;
                verifyCall.message = "don't have READ_PHONE_STATE permission";
                verifyCall.sendResult(CODE_NO_READ_PHONE_PERMISSION);
            } else {
                verifyCall.sendResult(CODE_PRE_LOGIN_FAILED);
            }
        } else if ("CU".equals(sdkType)) {
            CuAuthHelper cuAuthHelper = CuAuthHelper.getInstance(context);
            if (cuAuthHelper != null) {
                cuAuthHelper.preLogin(verifyConfig.loginConfig.cuAppId, verifyConfig.loginConfig.cuAppKey, verifyCall, null);
            } else {
                verifyCall.sendResult(CODE_PRE_LOGIN_FAILED);
            }
        } else
            verifyCall.sendResult(CODE_PRE_LOGIN_FAILED);
    }

    /**
     * Pool-side pre-login work: loads the login config, checks that login is supported, then
     * dispatches by the current network operator.
     */
    class PreLoginCallable implements Callable {
        private VerifyCall verifyCall;

        public PreLoginCallable(VerifyCall verifyCall) {
            this.verifyCall = verifyCall;
        }

        public Boolean runPreLogin() {
            try {
                String sdkType;
                // Loads the config for VERIFY_TYPE_LOGIN with isRetry true; a false result ends
                // the task without sending anything from here.
                if (!AuthGuard.getInstance().prepareConfig(true, VERIFY_TYPE_LOGIN, verifyCall))
                    return Boolean.valueOf(false);
                if (verifyCall == null) return Boolean.valueOf(false);
                // A config without VERIFY_TYPE_LOGIN ends with 4033.
                if (!verifyCall.config.isTypeSupported(VERIFY_TYPE_LOGIN)) {
                    verifyCall.message = "appkey is not support login";
                    verifyCall.sendResult(CODE_NOT_LOGIN_USER);
                    return Boolean.valueOf(false);
                }
                // The raw operator string is passed straight to callPreLogin; anything other than
                // CT, CM or CU fails with 7001.
                sdkType = NetUtils.getNetOperator(verifyCall.context);
                Logger.debug(TAG, "android get net operator=" + sdkType);
                callPreLogin(sdkType, verifyCall);
                return Boolean.valueOf(true);
            } catch (Throwable e) {
                Logger.warnAlways(TAG, "run PreLoginTaskCallable error:" + e);
                return Boolean.valueOf(false);
            }
        }

        @Override
        public Object call() throws Exception {
            return runPreLogin();
        }
    }

    /**
     * CU token step with tokenConfig ids. A missing config or helper sends WHAT_CU_TOKEN_FAIL,
     * which ResultHandler re-dispatches through callOperator.
     */
    final void cuGetToken(VerifyCall verifyCall) {
        VerifyConfig verifyConfig = verifyCall.config;
        if(verifyConfig != null) {
            CuAuthHelper cuAuthHelper = CuAuthHelper.getInstance(context);
            if(cuAuthHelper != null) cuAuthHelper.getToken(verifyConfig.tokenConfig.cuAppId, verifyConfig.tokenConfig.cuAppKey, verifyCall);
            else verifyCall.sendResult(WHAT_CU_TOKEN_FAIL);
        }else {
            verifyCall.sendResult(WHAT_CU_TOKEN_FAIL);
        }
    }

    /**
     * Set the debug moder, If this function is called with 'true' value, the SDK will output lots of logs
     * for research, of course, this would leak some important info, please set it to 'false' before release.
     *
     *
     */
    public static void setDebugMode(boolean enable) {
        // Sets both the JCore log level and DebugConfig.debugMode, which init later passes to the
        // CM helper.
        JCoreInterface.setDebugMode(enable);
        DebugConfig.debugMode = enable;
    }


    /**
     * Builds a report of code, message and time in seconds, adds base fields for currentVerifyType
     * and sends it; a failure is logged and never reaches the caller.
     */
    private void reportErrorInfo(Context context, int code, String errorInfo) {
        try {
            JSONObject reportData = new JSONObject();
            reportData.put("code", code);
            reportData.put("message", errorInfo);
            reportData.put("time", System.currentTimeMillis() / 1000);
            // fillBaseReport's result replaces reportData, so the object sent is the one it
            // returned.
            reportData = JCoreInterface.fillBaseReport(reportData, currentVerifyType);
            Logger.debug(TAG, "report=" + reportData.toString());
            JCoreInterface.report(context, reportData, true);
        } catch (Throwable e) {
            Logger.warnAlways(TAG, "reportErrorInfo error:" + e);
        }
    }

    /**
     * Fixed code and message pairs for reportErrorInfo, matching what the listener received for
     * the same failure.
     */
    private void reportNetworkError(Context context) {
        reportErrorInfo(context, CODE_NO_NETWORK, "network not reachable");
    }

    private void reportFaildUid(Context context) {
        reportErrorInfo(context, CODE_MISSING_UID, "get uid failed");
    }

    private void reportInitError(Context context) {
        reportErrorInfo(context, CODE_INIT_FAILED, "sdk init failed");
    }

    private void reportVerifyRuningError(Context context) {
        reportErrorInfo(context, CODE_IS_VERIFY_RUNNING, "verifying, please try again later");
    }

    private void reportTokenRunningError(Context context) {
        reportErrorInfo(context, CODE_IS_GET_TOKEN_RUNNING, "Token requesting, please try again later");
    }

}
