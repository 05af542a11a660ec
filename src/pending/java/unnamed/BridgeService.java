/*
 * Connects JavaScript running in a WebView to a native BridgeHandler in both directions. Calls
 * from JavaScript arrive at dispatch, which parses the JSON strings and hands them to
 * dispatchRequest; that method stamps the receiver token into the options, runs the handler's
 * request, and routes each JsResult back through sendResult with the caller's cbid. Events pushed
 * by the handler reach the page through the callback that registerReceiver installs once, at
 * construction. Both directions send their script through WebBridgeManager when useNativeBridge is
 * set, and through the stored WebView otherwise.
 */
package unnamed;

import com.wellatro.chameleon.js.script.CallbackScriptBuilder;
import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.chameleon.js.script.EventScriptBuilder;
import com.wellatro.news.util.LogUtils;

public class BridgeService {

    public CompositeDisposable disposables;
    public BridgeHandler service;
    public boolean useNativeBridge;
    public WebView webView;
    /**
     * Token returned by the handler's registerCallback; it is set in the constructor and then
     * copied into every request's options.
     */
    public String receiverToken;

    /**
     * handler must be non-null here, because registerReceiver, called below, invokes its
     * registerCallback directly.
     */
    public BridgeService(BridgeHandler handler, boolean useNativeBridge) {
        this.service = handler;
        this.useNativeBridge = useNativeBridge;
        this.disposables = new CompositeDisposable();
        registerReceiver();
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void dispatch(String module, final String action, String params, String options) {
        // Without a handler, the call is dropped and no callback is sent to the page.
        if (service == null) return;
        if (Chameleon.getInstance().isDebug()) {
            LogUtil6.logDebug("BridgeService dispatch " +
                    "[ module : " + module + ", action : " + action + ", params : " + params + ", options : " + options);
        }
        JSONObject paramsJson;
        try {
            paramsJson = new JSONObject(params);
        } catch (JSONException e) {
            if (Chameleon.getInstance().isDebug()) {
                LogUtils.printStackTrace(e);
                LogUtil6.logThrowable(e);
            }
            // Malformed params do not abort the call; the request goes ahead with an empty object,
            // and options below are treated the same way.
            paramsJson = new JSONObject();
        }
        JSONObject optionsJson;
        try {
            optionsJson = new JSONObject(options);
        } catch (JSONException e) {
            if (Chameleon.getInstance().isDebug()) {
                LogUtils.printStackTrace(e);
                LogUtil6.logThrowable(e);
            }
            optionsJson = new JSONObject();
        }
        dispatchRequest(module, action, paramsJson, optionsJson);
    }

    public void dispatchRequest(String module, final String action, JSONObject params, final JSONObject options)
    {
        try {
            // Overwrites any receiverToken the page supplied, so the handler always sees this
            // bridge's own token.
            options.put("receiverToken", receiverToken);
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
        // The page's callback id travels in options under cbid; when it is absent, the result is
        // sent with an empty id.
        final String callbackId = options.optString("cbid", "");
        if (Chameleon.getInstance().isDebug()) {
            LogUtil6.logDebug("BridgeService dispatch " +
                    ": [ module : " + module + ",  action : " + action + ",  params : " + params + ",  options : " + options + " ]");
        }
        Disposable disposable = service.request(module, action, params, options)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsResult>() {
                    @Override
                    public void accept(JsResult result) throws Exception {
                        if (Chameleon.getInstance().isDebug()) {
                            LogUtil6.logDebug(result.toString());
                        }
                        result.setCallbackId(callbackId);
                        sendResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (Chameleon.getInstance().isDebug()) {
                            LogUtil6.logThrowable(throwable);
                        }
                    }
                });
        // Each request's subscription is collected in the shared CompositeDisposable.
        disposables.add(disposable);
    }

    public void sendResult(JsResult result) {
        if (useNativeBridge) {
            WebBridgeManager.getInstance().evaluateScript(new CallbackScriptBuilder(result.callbackId, result.result).build());
        }else {
            // With no WebView set yet, the result is dropped rather than queued.
            if (webView != null) {
                webView.evaluateJavascript(new NativeActionScript(result.callbackId, result.result).toJavascript(), null);
            }
        }
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public final void registerReceiver() {
        // This guard makes registration happen at most once per instance.
        if (receiverToken != null) return;
        receiverToken = service.registerCallback(new BridgeHandler.ResultCallback() {
            @Override
            public void onEvent(String module, String action, JSONObject actionArgs) {
                String js = new EventScriptBuilder(module, action, actionArgs).build();
                if (isNativeBridge()) {
                    WebBridgeManager.getInstance().evaluateScript(js);
                }else {
                    if (getWebView() != null) {
                        getWebView().evaluateJavascript(js, null);
                    }
                }
            }
        });
    }

    private WebView getWebView() {
        return webView;
    }
    private boolean isNativeBridge() {
        return useNativeBridge;
    }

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
            return "JsResult [ callbackId : " + callbackId + " , result : " + result + " ]" ;
        }
    }

    public interface BridgeHandler {
        Observable<JsResult> request(String module, String action, JSONObject params, JSONObject options);
        String registerCallback(ResultCallback callback);
        interface ResultCallback {
            void onEvent(String module, String action, JSONObject actionArgs);
        }
    }
}
