/*
 * Receives JSON commands from page script through H5CallNative and dispatches each one by its
 * method field to a private handler. Handlers that reply build a JSONObject and pass the script
 * text callbackName(json) to WebViewWrapper.callJs. filePaths maps integer download ids to local
 * file paths: installApk looks paths up in it, and getFilePaths hands out the same map.
 * pendingCallbacks keeps the installApk callback name until onInstallResult answers it. Downloads
 * are submitted to a one-thread executor, so they run one at a time in submission order.
 */
package com.qihoo.answer.sdk.lightsky.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import androidx.core.content.FileProvider;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.qihoo.answer.sdk.AnswerSDK;
import com.qihoo.answer.sdk.export.IInviteCodeReceiver;
import com.qihoo.answer.sdk.utils.AnswerLogUtils;
import com.qihoo.answer.sdk.utils.ApkUtils;
import com.qihoo.answer.sdk.utils.ContextUtils;
import com.qihoo.answer.sdk.utils.CopyUtils;
import com.qihoo.answer.sdk.utils.ToastUtil;
import com.qihoo.answer.sdk.utils.net.NetUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * 提供网页和本地交互方法，入口为 H5CallNative
 */
@NBSInstrumented
public class JavascriptInterface {

    /**
     * Used to start activities, show toasts, copy text, look up packages and read the host package
     * name; close only acts on it when it is an Activity.
     */
    protected Context context;

    /**
     * Target of changeLive; it may be null, and changeLive checks it before use.
     */
    protected WebViewCallback callback;

    /**
     * Receives every reply through callJs; each reply path checks it for null first, so with no
     * WebView the replies are dropped.
     */
    private WebViewWrapper webView;

    /**
     * Keyed by the integer id that installApk parses from its params.
     */
    private Map<Integer, String> filePaths = new HashMap<>();

    /**
     * Keyed by method name, so a second installApk before a result overwrites the stored callback
     * name.
     */
    private Map<String, String> pendingCallbacks = new HashMap<>();

    private ExecutorService executor;

    /**
     * Public flag read by WebViewWrapper.onKeyDown; when true, the back key is swallowed before
     * any other check.
     */
    public boolean consumeBack;

    /**
     * Read by WebViewWrapper.onKeyDown after consumeBack; when true, the back press is left
     * unhandled even if the page history could go back.
     */
    public boolean blockBack;

    // 供回调类访问私有字段
    public static WebViewWrapper getWebView(JavascriptInterface jsInterface) {
        return jsInterface.webView;
    }

    /**
     * Returns the field itself, not a copy, so entries put by the caller are what installApk later
     * finds.
     */
    public static Map getFilePaths(JavascriptInterface jsInterface) {
        return jsInterface.filePaths;
    }

    public JavascriptInterface(Context context, WebViewWrapper webView) {
        this.context = context;
        this.webView = webView;
        // One thread per interface instance, so a second download waits until the first task
        // finishes.
        executor = Executors.newFixedThreadPool(1);
    }

    public void setWebView(WebViewWrapper webView) {
        this.webView = webView;
    }

    public void setCallback(WebViewCallback callback) {
        this.callback = callback;
    }

    /**
     * Expects text like {"method":"toast","params":"{\"text\":\"hi\"}","callback":"cb"}. params
     * and extra are read with optString, so a nested object arrives as its JSON text and each
     * handler parses it again with parseJson. Empty or unparseable input, a missing method, or an
     * unknown method all return without any reply.
     */
    public void H5CallNative(String param) {

        AnswerLogUtils.d("param:" + param);

        if (TextUtils.isEmpty(param)) {
            return;
        }

        JSONObject json = null;
        try {
            json = NBSJSONObjectInstrumentation.init(param);
        } catch (Exception e) {
        }
        if (json == null) {
            return;
        }

        String method = json.optString("method");
        if (TextUtils.isEmpty(method)) {
            return;
        }

        String callbackMethodName = json.optString("callback");

        String jsonParamStr = json.optString("params");
        String extraParamsStr = json.optString("extra");

        switch (method) {
            case "copy":
                copyText(callbackMethodName, jsonParamStr, extraParamsStr);
                break;
            case "getClientInfo":
                getClientInfo(callbackMethodName, jsonParamStr, extraParamsStr);
                break;
            case "getValue":
                getValue(callbackMethodName, jsonParamStr, extraParamsStr);
                break;
            case "setValue":
                setValue(callbackMethodName, jsonParamStr, extraParamsStr);
                break;
            case "close":
                close(callbackMethodName, jsonParamStr, extraParamsStr);
                break;
            case "openPage":
                openPage(callbackMethodName, jsonParamStr, extraParamsStr);
                break;
            case "toast":
                showToast(callbackMethodName, jsonParamStr, extraParamsStr);
                break;
            case "share":
                share(callbackMethodName, jsonParamStr, extraParamsStr);
                break;
            case "changeLive":
                // Passes the fixed name "changeLive", not the page's callback, as the function
                // name given to onJsCall.
                changeLive("changeLive", jsonParamStr);
                break;
            case "checkInstall":
                checkInstall(callbackMethodName, jsonParamStr, extraParamsStr);
                break;
            case "checkNetworkType":
                checkNetworkType(callbackMethodName);
                break;
            case "downloadApk":
                // The argument order differs here: the page callback name goes into downloadApk's
                // second parameter.
                downloadApk(jsonParamStr, callbackMethodName);
                break;
            case "installApk":
                // method is always "installApk" at this point. installApk uses it as the
                // pendingCallbacks key and stores the page callback name as the value.
                installApk(method, jsonParamStr, callbackMethodName);
                break;
            case "openSchema":
                openSchema(jsonParamStr);
                break;
            case "sendInviteCode":
                sendInviteCode(jsonParamStr);
                break;
            default:
                break;
        }
    }

    /**
     * 关闭当前页
     *
     */
    private void close(String callbackFuncName, String jsonParamStr, final String extraParamsStr) {

        // No reply is sent in either case; with a non-Activity context nothing happens.
        if (context instanceof Activity) {
            Activity activity = (Activity)context;
            activity.finish();
        }
    }

    /**
     * 打开新的网页
     */
    private void openPage(String callbackFuncName, String jsonParamStr, final String extraParamsStr) {

        JSONObject jsonObject = parseJson(jsonParamStr);
        if (jsonObject == null) {
            return;
        }

        String targetUrl = jsonObject.optString("url");
        String sharedUrl = jsonObject.optString("liveUrl");

        if (TextUtils.isEmpty(targetUrl)) {
            return;
        }
        // Example: {"url":"a"} opens a plain page with an empty third argument, while
        // {"url":"a","liveUrl":"b"} opens a live page that also receives b.
        if (TextUtils.isEmpty(sharedUrl)) {
            PageLauncher.openPage(context, targetUrl,"");
        } else {
            PageLauncher.openLivePage(context, targetUrl, sharedUrl);
        }
    }

    /**
     * 显示Toast
     */
    private void showToast(String callbackFuncName, String jsonParamStr, final String extraParamsStr) {

        JSONObject jsonObject = parseJson(jsonParamStr);
        if (jsonObject == null) {
            return;
        }

        String text = jsonObject.optString("text");


        // An empty or missing text shows nothing.
        if (!TextUtils.isEmpty(text)) {
            ToastUtil.showShort(context, text);
        }
    }

    /**
     * 分享接口
     * @param callbackFuncName callback name
     * @param jsonParamStr 参数
     * @param extraParamsStr extra 参数
     */
    private void share(final String callbackFuncName, final String jsonParamStr, final String extraParamsStr) {


        JSONObject jsonObject = parseJson(jsonParamStr);
        if (jsonObject == null) {
            return;
        }

        // With no share interface registered, the page gets callbackName(-1) straight away.
        // Otherwise the result is delivered later through ShareCallback, which holds this
        // interface and the callback name.
        if (AnswerSDK.sShareInterface != null) {

            Bundle bundle = new Bundle();

            // Every top-level key is copied as a string. Example: {"title":"T","url":"u"} gives a
            // Bundle with title=T and url=u, which match IShareInterface's KEY_TITLE and KEY_URL.
            Iterator<String> shareJsonStrIterator = jsonObject.keys();

            if (shareJsonStrIterator != null) {
                try{
                    while (shareJsonStrIterator.hasNext()) {
                        String key = shareJsonStrIterator.next();
                        bundle.putString(key, jsonObject.optString(key));
                    }
                } catch (Exception e) {
                    AnswerLogUtils.d(e.getMessage());
                }
            }

            AnswerSDK.sShareInterface.doShare(context, bundle, new ShareCallback(this, callbackFuncName));
        } else {
            if (null != webView) {
                webView.callJs(callbackFuncName + "(-1)");
            }
        }
    }

    /**
     * 切换直播页接口
     */
    private void changeLive(String funcName, String jsonParamStr) {

        JSONObject jsonObject = parseJson(jsonParamStr);
        if (jsonObject == null) {
            return;
        }

        // The key is the lowercase "liveurl", unlike the "liveUrl" read by openPage.
        String liveUrl = jsonObject.optString("liveurl");

        if (null != callback && !TextUtils.isEmpty(liveUrl)) {
            callback.onJsCall(funcName, liveUrl, null, null);
        }

    }

    /**
     * 获取客户端信息
     *
     */
    private void getClientInfo(String callbackFuncName, String jsonParamStr, final String extraParamsStr) {

        // Nothing is collected when the page names no callback.
        if (!TextUtils.isEmpty(callbackFuncName)) {

            JSONObject resultJson = new JSONObject();

            // If a put throws, the fields after it are skipped, but the reply below is still sent
            // with whatever was already added. version_host is sent as a string.
            try{
                // m2
                resultJson.put("m2", AnswerSDK.getHostM2());
                // version of answer sdk
                resultJson.put("version_sdk", AnswerSDK.ANSWER_SDK_VERSION_CODE);
                // 宿主渠道
                resultJson.put("ch_host", AnswerSDK.getHostCh());
                // 宿主的packageName
                resultJson.put("apkid", context.getPackageName());
                // 宿主版本号
                resultJson.put("version_host", String.valueOf(ApkUtils.getPackageVersionCode(context, context.getPackageName())));
            } catch (Exception e) {}

            if (null != webView) {
                // resultJson is never null here, so the instrumented toString branch is the one
                // taken; the page receives, for example, cb({"m2":...,"version_sdk":...}).
                webView.callJs(callbackFuncName
                        + "(" + (resultJson instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(resultJson) : resultJson.toString()) + ")");
            }
        }
    }

    /**
     * 设置键值对
     */
    private void setValue(String callbackFuncName, String jsonParamStr, final String extraParamsStr) {

        JSONObject jsonObject = parseJson(jsonParamStr);
        if (jsonObject == null) {
            return;
        }

        // Each non-empty key is stored with optString of its value; for example, {"a":1} stores
        // "a" as "1". No reply is sent, even when a callback is named.
        Iterator<String> keys = jsonObject.keys();

        if (keys != null) {
            while (keys.hasNext()) {
                String key = keys.next();

                if (!TextUtils.isEmpty(key)) {
                    String value = jsonObject.optString(key);
                    PreferenceStore.putString(key,value);
                }
            }
        }

    }

    /**
     * 获取键值对
     *
     */
    private void getValue(String callbackFuncName, String jsonParamStr, final String extraParamsStr) {
        if (!TextUtils.isEmpty(callbackFuncName)) {

            JSONObject jsonObject = parseJson(jsonParamStr);
            if (jsonObject == null) {
                return;
            }

            // Example: params {"key":"score"} replies cb({"score":stored}), and stored is "" when
            // nothing was saved under that key.
            String key = jsonObject.optString("key");
            String defaultValue = "";

            if (!TextUtils.isEmpty(key)) {
                JSONObject resultJson = new JSONObject();

                try{
                    resultJson.put(key, PreferenceStore.getString(key,defaultValue));
                } catch (Exception e) {}

                if (null != webView) {
                    webView.callJs(callbackFuncName
                            + "(" + (resultJson instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(resultJson) : resultJson.toString()) + ")");
                }
            }
        }
    }

    /**
     * 复制文本
     */
    private void copyText(String callbackFuncName, String jsonParamStr, final String extraParamsStr) {

        JSONObject jsonObject = parseJson(jsonParamStr);
        if (jsonObject == null) {
            return;
        }

        String text = jsonObject.optString("text");
        if (!TextUtils.isEmpty(text)) {
            CopyUtils.doCopy(context, text, null);
        }
    }

    /**
     * Returns null for empty or malformed text, and every handler treats null as "do nothing",
     * without a reply.
     */
    private JSONObject parseJson(String jsonStr) {
        JSONObject jsonObject = null;
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                jsonObject = NBSJSONObjectInstrumentation.init(jsonStr);
            } catch (Exception e) {
                jsonObject = null;
            }
        }

        return jsonObject;
    }

    private void checkInstall(String callbackFuncName, String jsonParamStr, final String extraParamsStr) {

        // The page is answered only when a callback and a packageName are both given.
        if (!TextUtils.isEmpty(callbackFuncName)) {

            JSONObject jsonObject = parseJson(jsonParamStr);
            if (jsonObject == null) {
                return;
            }

            String packageName = jsonObject.optString("packageName");

            if (!TextUtils.isEmpty(packageName)) {
                JSONObject resultJson = new JSONObject();

                try {
                    // The status is "1" when the package is installed and "0" otherwise.
                    resultJson.put("status",ApkUtils.isApkInstalled(context, packageName) ? "1" : "0");
                } catch (Exception e){}

                if (null != webView) {
                    webView.callJs(callbackFuncName
                            + "(" + (resultJson instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(resultJson) : resultJson.toString()) + ")");
                }
            }
        }
    }

    private void openSchema(String jsonParamStr) {

        JSONObject jsonObject = parseJson(jsonParamStr);
        if (jsonObject == null) {
            return;
        }

        // The uri is opened with ACTION_VIEW. A failure to parse or launch it, for example when no
        // activity handles it, is caught and dropped silently.
        String urlString = jsonObject.optString("uri");
        if (!TextUtils.isEmpty(urlString)) {
            try {
                Uri uri = Uri.parse(urlString);
                if (uri != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }
            } catch (Exception e) {
            }
        }
    }

    private void installApk(String funcName, String jsonParamStr, final String extraParamsStr) {

        JSONObject jsonObject = parseJson(jsonParamStr);
        if (jsonObject == null) {
            return;
        }

        String id = jsonObject.optString("id");

        // A missing or non-numeric id falls back to 0, which is then looked up in filePaths like
        // any other id.
        int intId = 0;
        try{
            intId = Integer.parseInt(id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String filePath = filePaths.get(intId);

        if (!TextUtils.isEmpty(filePath)) {

            if (!TextUtils.isEmpty(filePath)) {
                try{
                    File file = new File(filePath);
                    // The authority must match a FileProvider declared by the host app. If it does
                    // not, getUriForFile throws, and the catch below only logs the error.
                    String authority = ContextUtils.getApplicationContext().getPackageName() + ".answer.sdk.fileprovider";
                    Uri uri = FileProvider.getUriForFile(context, authority, file);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // NEW_TASK lets a non-Activity context start the installer; the read grant
                    // lets the installer open the content Uri.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    context.startActivity(intent);
                } catch (Exception e) {
                    AnswerLogUtils.d(e.getMessage());
                }
            }
        }

        // Stored even when no file path was found, so a later onInstallResult still answers this
        // callback.
        pendingCallbacks.put(funcName, extraParamsStr);
    }


    private void checkNetworkType(String callbackFuncName) {

        if (!TextUtils.isEmpty(callbackFuncName)) {

            JSONObject resultJson = new JSONObject();

            try {
                // The reply type is "1" for Wi-Fi, "2" for another connected network and "-1" when
                // there is no connection.
                if (NetUtils.isNetworkConnected(true)) {
                    if (NetUtils.isWiFI(true)) {
                        resultJson.put("type", "1");
                    } else {
                        resultJson.put("type", "2");
                    }
                } else {
                    resultJson.put("type","-1");
                }
            } catch (Exception e){}

            if (null != webView) {
                webView.callJs(callbackFuncName
                        + "(" + (resultJson instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(resultJson) : resultJson.toString()) + ")");
            }
        }
    }

    private void downloadApk(String jsonParamStr, final String extraParamsStr) {

        JSONObject jsonObject = parseJson(jsonParamStr);
        if (jsonObject == null) {
            return;
        }

        String url = jsonObject.optString("url");

        // Files go to the public Downloads directory, which is created if it is missing.
        File pathDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (!pathDir.exists()) {
            pathDir.mkdirs();
        }

        // The default name is the URL's hash in decimal. Example: a URL whose path ends in
        // /files/app.apk is saved as app.apk instead, because a last segment that is empty, ".",
        // ".." or contains "/" is rejected in favour of the hash.
        String fileName = "" + url.hashCode();

        try {
            Uri uri = Uri.parse(url);
            String segment = uri.getLastPathSegment();
            if (!TextUtils.isEmpty(segment) && !segment.contains("/") && !".".equals(segment) && !"..".equals(segment)) {
                fileName = segment;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String filePath = pathDir.getAbsolutePath().concat("/").concat(fileName);
        JSONObject resultJson = new JSONObject();

        // 生成一个下载任务, 在线程中下载
        DownloadTask runable = new DownloadTask(url, filePath, new DownloadCallback(this, url, filePath, resultJson, extraParamsStr));
        executor.submit(runable);
    }

    /**
     * 发送邀请码接口
     * @param jsonParamStr json参数
     *
     */
    private void sendInviteCode(String jsonParamStr) {

        JSONObject jsonObject = parseJson(jsonParamStr);
        if (jsonObject == null) {
            return;
        }

        // The id field is passed to the receiver as its from argument, ahead of the code.
        String code = jsonObject.optString("code");
        String from = jsonObject.optString("id");

        try {
            IInviteCodeReceiver inviteCodeReceiver = AnswerSDK.getInviteCodeReceiver();
            if (inviteCodeReceiver != null) {
                inviteCodeReceiver.onInviteCodeReceive(context, from, code);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Answers the callback that installApk stored with {"status":"1"} and removes it first, so
     * each stored callback is answered at most once. Later calls do nothing until installApk runs
     * again.
     */
    public void onInstallResult(Uri uri) {

        String callbackFuncName = pendingCallbacks.get("installApk");

        if (!TextUtils.isEmpty(callbackFuncName)) {
            pendingCallbacks.remove("installApk");
            if (null != webView) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("status", "1");
                } catch (Exception e) {}
                webView.callJs(callbackFuncName + "(" + (jsonObject instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(jsonObject) : jsonObject.toString()) + ")");
            }
        }
    }
}
