/*
 * Bridges JavaScript calls to a native dispatcher and sends results and service events back as
 * scripts. Pages call dispatch through the JavaScript interface; it parses params and options,
 * stamps the receiver token and subscribes to the dispatcher's Observable. Each result gets the
 * caller's cbid and becomes a script run either in the shared JsEngine WebView or in the WebView
 * given to setWebView, as chosen by isFromChameleonJsEngine. The constructor registers one event
 * receiver, so pushed events take the same two routes.
 */
package com.wellatro.chameleon.js;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.wellatro.chameleon.Chameleon;
import com.wellatro.chameleon.debug.DebugTraceUtils;
import com.wellatro.chameleon.js.script.CallbackScriptBuilder;
import com.wellatro.chameleon.js.script.HandleNativeActionScriptBuilder;
import com.wellatro.chameleon.js.script.ServiceEventScriptBuilder;
import com.wellatro.news.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class BridgeService {

    /**
     * Pairs a dispatcher result with the JavaScript callback id it answers; the id is filled in
     * after the result arrives.
     */
    public static class JsResult {
        public String callbackId;
        public JSONObject result;

        public JsResult(JSONObject result) {
            this.result = result;
        }

        public void setCallbackId(String callbackId) {
            this.callbackId = callbackId;
        }

        @Override
        public String toString() {
            return "JsResult [ callbackId : " + callbackId + " , result : " + result + " ]";
        }
    }

    /**
     * The string connectEventReceiver returns is kept as receiverToken and attached to every
     * call's options; dispatchCall emits results for one module/action request.
     */
    public interface IAppDispatcher {
        String connectEventReceiver(IServiceEventReceiver receiver);
        Observable<JsResult> dispatchCall(String module, String action, JSONObject params, JSONObject options);

        public interface IServiceEventReceiver {
            void onEvent(String msgId, String msgName, JSONObject msgBody);
        }
    }

    /**
     * Collects each dispatch subscription.
     */
    public CompositeDisposable compositeDisposable;
    public IAppDispatcher appDispatcher;
    public String receiverToken;
    public WebView webView;

    /**
     * True sends scripts to JsEngine's WebView, false to the WebView given by setWebView.
     */
    public boolean isFromChameleonJsEngine;

    public BridgeService(IAppDispatcher appDispatcher, final boolean isFromChameleonJsEngine) {
        this.appDispatcher = appDispatcher;
        this.isFromChameleonJsEngine = isFromChameleonJsEngine;
        compositeDisposable = new CompositeDisposable();

        // Runs in the constructor so receiverToken is set before any dispatch copies it into
        // options.
        registerAsReceiver();
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void dispatch(String module, String action, String params, String options) {
        // Drops the call when no dispatcher is set.
        if (null == appDispatcher) {
            return;
        }
        if (Chameleon.getInstance().isDebugMode()) {
            DebugTraceUtils.debug("BridgeService dispatch [ module : " +module +", action : " + action + ", params : " + params + ", options : " + options);
        }

        JSONObject paramsJson;
        JSONObject optionsJson;

        // params
        try {
            paramsJson = new JSONObject(params);
        } catch (JSONException e) {
            if (Chameleon.getInstance().isDebugMode()) {
                LogUtils.printStackTrace(e);
                DebugTraceUtils.error(e);
            }

            // Malformed params fall back to an empty object, so the call still reaches the
            // dispatcher.
            paramsJson = new JSONObject();
        }

        // options
        try {
            optionsJson = new JSONObject(options);
        } catch (JSONException e) {
            if (Chameleon.getInstance().isDebugMode()) {
                LogUtils.printStackTrace(e);
                DebugTraceUtils.error(e);
            }

            // Same fallback for options, which must be an object because dispatchJson writes into
            // it.
            optionsJson = new JSONObject();
        }

        dispatchJson(module, action, paramsJson, optionsJson);
    }

    public void dispatchJson(String module, String action, JSONObject params, JSONObject options) {
        try {
            // Every outgoing call carries this service's receiver token inside options.
            options.put("receiverToken", receiverToken);
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }

        // Captured before the asynchronous call; a missing cbid becomes the empty string.
        final String callbackId = options.optString("cbid", "");
        if (Chameleon.getInstance().isDebugMode()) {
            DebugTraceUtils.debug("BridgeService dispatch : [ module : " + module + ",  action : " + action + ",  params : " + params + ",  options : " + options + " ]");
        }

        // Subscribing happens on the Android main thread; with no observeOn, the consumers run on
        // whatever thread the dispatcher's Observable emits on.
        Disposable disposable = appDispatcher
                .dispatchCall(module, action, params, options)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsResult>() {
                    @Override
                    public void accept(JsResult s) throws Exception {
                        if (Chameleon.getInstance().isDebugMode()) {
                            DebugTraceUtils.debug(s.toString());
                        }

                        s.setCallbackId(callbackId);
                        callback(s);
                    }
                }, new Consumer<Throwable>() {
                    // Failures are only logged, and only in debug mode; no callback reaches
                    // JavaScript for them.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (Chameleon.getInstance().isDebugMode()) {
                            DebugTraceUtils.error(throwable);
                        }
                    }
                });

        compositeDisposable.add(disposable);
    }

    /**
     * Builds a callback script from the id and result: CallbackScriptBuilder for the JsEngine
     * route, HandleNativeActionScriptBuilder for a page WebView; without a WebView the result is
     * dropped.
     */
    public void callback(JsResult jsResult) {
        if (isFromChameleonJsEngine) { // js 引擎
            CallbackScriptBuilder scriptBuilder = new CallbackScriptBuilder(jsResult.callbackId, jsResult.result);
            String script = scriptBuilder.build();

            JsEngine.getInstance().executeJS(script);
        } else {
            if (webView != null) {
                HandleNativeActionScriptBuilder scriptBuilder = new HandleNativeActionScriptBuilder
                        (jsResult.callbackId, jsResult.result);
                String script = scriptBuilder.build();

                webView.evaluateJavascript(script, null);
            }
        }


    }

    /**
     * Idempotent: once receiverToken is set, later calls do nothing. Each incoming event becomes a
     * ServiceEventScriptBuilder script and follows the same route as callbacks.
     */
    public final void registerAsReceiver() {
        if (null != receiverToken) {
            return;
        }

        receiverToken = appDispatcher.connectEventReceiver(
                new IAppDispatcher.IServiceEventReceiver() {
                    @Override
                    public void onEvent(String msgId, String msgName, JSONObject msgBody) {
                        ServiceEventScriptBuilder scriptBuilder = new ServiceEventScriptBuilder(msgId, msgName, msgBody);
                        String script = scriptBuilder.build();
                        if (isFromChameleonJsEngine) {
                            JsEngine.getInstance().executeJS(script);
                        } else {
                            if (webView != null) {
                                webView.evaluateJavascript(script, null);
                            }
                        }

                    }
                }
        );
    }
}
