/*
 * A static entry point that a host app configures once through initSdk and then uses to open the
 * quiz web page in WebViewActivity. initSdk copies the debug flag, channel and bind URL from the
 * Bundle into static fields, stores the application context, reads the device id, sets up logging
 * and the player SDK, and starts a background memory lookup. openAnswer opens the quiz page
 * directly. openAnswerWithLoginInfo first wraps it in a bind URL: assembleUrl carries the user's
 * details and sends the quiz page as the encoded jumpurl. The URL builders read sBindUrl and sCh,
 * so they fall back to the default bind URL and a null channel until initSdk has run.
 */
package com.qihoo.answer.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.qihoo.answer.sdk.export.IInviteCodeReceiver;
import com.qihoo.answer.sdk.export.ILoginInterface;
import com.qihoo.answer.sdk.export.IShareInterface;
import com.qihoo.answer.sdk.lightsky.webview.WebViewActivity;
import com.qihoo.answer.sdk.utils.AnswerLogUtils;
import com.qihoo.answer.sdk.utils.ApkUtils;
import com.qihoo.answer.sdk.utils.ContextUtils;
import com.qihoo.answer.sdk.utils.DeviceUtils;
import com.qihoo.answer.sdk.utils.thread.BackgroundPoolExecutors;
import com.qihoo.livecloud.sdk.QHVCSdk;
import com.qihoo.livecloud.sdk.QHVCSdkConfig;

import java.net.URLEncoder;
import java.util.Map;

public class AnswerSDK {

    // 答题相关
    private static final String DEFAULT_DATI_URL = "https://quiz.example/million";

    /**
     * 答题 绑定
     */
    public static final String HUAJIAO_BIND_ACCOUNT = "https://quiz.example/user/active";
    public static final String HUAJIAO_HOST = "quiz.example";
    public static final String HUAJIAO_LOGIN_PATH = "/login";
    public static final String HUAJIAO_ERROR_PATH = "/error";
    public static final String HUAJIAO_BIND_ERROR_10001 = "10001";
    public static final String HUAJIAO_BIND_ERROR_10002 = "10002";

    public static final String ANSWER_SDK_VERSION_CODE = "10005";//10005

    public static final String KEY_IS_DEBUG = "debug";
    @Deprecated
    public static final String KEY_M2 = "m2";
    public static final String KEY_CH = "ch";
    public static final String KEY_BIND_URL = "bind_url";// 绑定url，若存在用该绑定

    /**************** 外部配置信息 ****************/
    private static boolean sIsDebug;
    /**
     * Login and share callbacks are public mutable statics, set through the setters or assigned
     * directly, and shared by the whole process.
     */
    public static ILoginInterface sLoginInterface;
    public static IShareInterface sShareInterface;
    private static IInviteCodeReceiver sInviteCodeReceiver; // 邀请码接收器
    private static String sM2;
    private static String sCh;
    private static String sBindUrl;
    public static String sMemTotal;

    /**
     * With a null Bundle, the debug flag, channel and bind URL keep their current values (false or
     * null at first), but every later step still runs.
     */
    public static void initSdk(Context context, Bundle data) {
        if (data != null) {
            // Bundle.getBoolean yields false when the key is absent, so debug logging is off
            // unless the host asks for it.
            sIsDebug = data.getBoolean(KEY_IS_DEBUG);
            sCh = data.getString(KEY_CH);
            sBindUrl = data.getString(KEY_BIND_URL);
        }
        // Must run before the device id is read and before initPlayer. initPlayer, getVersion and
        // getUserId all do nothing or return null while ContextUtils has no application context.
        initContext(context);
        // The id is cached before initPlayer, so getUserId inside initPlayer returns this value
        // instead of reading the device again.
        sM2 = DeviceUtils.getIMEI2(ContextUtils.getApplicationContext());
        initLogUtils(sIsDebug);
        initPlayer();
        initMemTotal();
    }

    /**
     * 初始化memTotal信息
     */
    private static void initMemTotal() {
        // The lookup is posted off the calling thread, so initSdk returns without waiting for it.
        BackgroundPoolExecutors.getGlobalExecutor().post(new MemTotalTask());
    }

    private static void initContext(Context context) {
        ContextUtils.init(context);
    }

    private static void initPlayer() {
        AnswerLogUtils.d("initPlayer start ");
        // Without an application context the player SDK is skipped silently; no error reaches the
        // caller.
        if (null != ContextUtils.getApplicationContext()) {
            QHVCSdkConfig.Builder builder = new QHVCSdkConfig.Builder(ContextUtils.getApplicationContext())
                    .setBusinessId("YOUR_BUSINESS_ID")
                    .setAppVersion(getVersion())
                    .setUserId(getUserId());
            QHVCSdk.getInstance().init(builder.build());
        }
    }

    private static void initLogUtils(boolean isDebug) {
        AnswerLogUtils.init(isDebug);
        AnswerLogUtils.d("initLogUtils " + isDebug);
    }

    public static void setShareInterface(IShareInterface shareInterface) {
        AnswerSDK.sShareInterface = shareInterface;
    }

    public static void setLoginInterface(ILoginInterface loginInterface) {
        AnswerSDK.sLoginInterface = loginInterface;
    }

    public static IInviteCodeReceiver getInviteCodeReceiver() {
        return sInviteCodeReceiver;
    }

    public static void setInviteCodeReceiver(IInviteCodeReceiver receiver) {
        AnswerSDK.sInviteCodeReceiver = receiver;
    }

    public static String getHostM2() {
        return sM2;
    }

    public static String getHostCh() {
        return sCh;
    }


    /**
     * Returns the public field as it is; nothing in this class assigns it.
     */
    public static String getMemTotal() {
        return sMemTotal;
    }
    /**
     * 跳转答题
     */
    public static boolean openAnswerWithLoginInfo(Context context, String path, String qid, String q, String t, String user, String avatar) {
        // Returns false for a null context, an empty assembled URL, or a failed startActivity. It
        // returns true only after startActivity returns normally.
        boolean result = false;
        if (null == context) {
            return result;
        }

        String url = assembleUrl(path, qid, q, t, user, avatar);
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", url);
            // SINGLE_TOP reuses a WebViewActivity already on top of the task, which then receives
            // the new url through onNewIntent instead of a second copy opening.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            try {
                context.startActivity(intent);
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * 登出账号
     */
    public static void logoutHuajiaoAccount(Context context, String channel) {
        AnswerUrlUtils.logout(context, channel);
    }

    /**
     * 跳转答题
     */
    public static boolean openAnswer(Context context, String path) {
        boolean result = false;
        if (null == context) {
            return result;
        }

        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", getDatiUrl(path));
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        try {
            context.startActivity(intent);
            result = true;
        } catch (Exception e) {
        }
        return result;
    }

    public static String assembleUrl(String path, String qid, String q, String t, String user, String avatar) {
        // A host-supplied bind URL takes precedence; an empty or missing one falls back to
        // HUAJIAO_BIND_ACCOUNT.
        String assembledUrl = AnswerSDK.sBindUrl;

        if (null == assembledUrl || TextUtils.isEmpty(assembledUrl)) {
            assembledUrl = AnswerSDK.HUAJIAO_BIND_ACCOUNT;
        }

        assembledUrl = AnswerUrlUtils.appendParam(assembledUrl, "qid", qid);
        assembledUrl = AnswerUrlUtils.appendParam(assembledUrl, "q", q);
        assembledUrl = AnswerUrlUtils.appendParam(assembledUrl, "t", t);
        assembledUrl = AnswerUrlUtils.appendParam(assembledUrl, "name", user);
        // avatar and jumpurl are themselves URLs, so they are encoded to keep their own ? and &
        // from splitting the outer query; the other values are appended raw.
        assembledUrl = AnswerUrlUtils.appendParam(assembledUrl, "avatar", safeEncode(avatar));
        // A null or empty path makes jumpurl the default quiz page.
        assembledUrl = AnswerUrlUtils.appendParam(assembledUrl, "jumpurl", safeEncode(getDatiUrl(path)));
        assembledUrl = AnswerUrlUtils.appendParam(assembledUrl, "channel", sCh);

        AnswerLogUtils.d(assembledUrl);

        return assembledUrl;
    }

    /**
     * Entries whose value is null or empty are skipped, and values are appended without encoding,
     * so callers must pass encoded values. Parameter order follows the map's iteration order, and
     * channel is always appended last. For example, a null map yields just the base URL plus
     * channel.
     */
    public static String assembleEncodedUrl(Map<String, String> params) {
        String assembledUrl = AnswerSDK.sBindUrl;

        if (TextUtils.isEmpty(assembledUrl)) {
            assembledUrl = AnswerSDK.HUAJIAO_BIND_ACCOUNT;
        }

        if (null != params) {
            for (String key : params.keySet()) {
                String val = params.get(key);
                assembledUrl = !TextUtils.isEmpty(val) ? AnswerUrlUtils.appendParam(assembledUrl, key, val) : assembledUrl;
            }
        }

        assembledUrl = AnswerUrlUtils.appendParam(assembledUrl, "channel", sCh);

        return assembledUrl;
    }


    private static String getVersion() {
        AnswerLogUtils.d("getVersion " + ContextUtils.getApplicationContext());

        if (null == ContextUtils.getApplicationContext()) {
            return null;
        }

        // The host package's version code, for example 10005 becomes "10005"; it is passed to the
        // player SDK as the app version.
        String version = String.valueOf(ApkUtils.getPackageVersionCode(ContextUtils.getApplicationContext(), ContextUtils.getApplicationContext().getPackageName()));

        AnswerLogUtils.d("getVersion version is " + version);

        return version;
    }

    private static String getUserId() {

        AnswerLogUtils.d("getUserId " + ContextUtils.getApplicationContext());

        // Prefers the id cached by initSdk and reads the device only when that is empty.
        if (!TextUtils.isEmpty(AnswerSDK.sM2)) {
            return AnswerSDK.sM2;
        }

        if (null == ContextUtils.getApplicationContext()) {
            return null;
        }

        String userId = DeviceUtils.getIMEI2(ContextUtils.getApplicationContext());

        AnswerLogUtils.d("getVersion userId is " + userId);

        return userId;
    }

    public static String getDatiUrl(String url) {
        url = TextUtils.isEmpty(url) ? DEFAULT_DATI_URL : url;
        return AnswerUrlUtils.getDatiUrl(url);
    }

    /**
     * Uses the platform default charset, and spaces become '+'. If encoding throws, for example a
     * NullPointerException on null input, the input is returned unchanged, so null in gives null
     * out.
     */
    public static String safeEncode(String url) {
        try {
            url = URLEncoder.encode(url);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return url;
    }
}
