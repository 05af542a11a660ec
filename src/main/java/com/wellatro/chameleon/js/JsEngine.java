/*
 * Process-wide singleton that owns the hidden WebView running chameleon's script and evaluates
 * JavaScript in it. The bridge is injected only if setJsNativeBridgeInterface ran before
 * initWebViewProvider, and the debug flag is read at that point too, because creating the WebView
 * at once injects the bridge, loads the library script and sends the init call. After that,
 * executeJS fires scripts without a result and executeJSForResult wraps evaluation in an
 * Observable.
 */
package com.wellatro.chameleon.js;

import android.annotation.SuppressLint;
import android.app.Application;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.core.os.TraceCompat;

import com.wellatro.chameleon.control.ResourceManager;
import com.wellatro.chameleon.debug.DebugTraceUtils;
import com.wellatro.chameleon.js.exception.JSExecutionException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class JsEngine {
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    public static volatile JsEngine instance;

    public static JsEngine getInstance() {
        if (null == instance) {
            synchronized (JsEngine.class) {
                if (null == instance) {
                    instance = new JsEngine();
                }
            }
        }

        return instance;
    }


    public WebViewProvider webViewProvider;
    public BridgeService bridgeService;
    /**
     * Read when the WebView is created and by every logging check; it also picks the chameleon
     * script variant.
     */
    public boolean isDebugMode;

    public void initWebViewProvider(Application application) {
        webViewProvider = new WebViewProvider();
        webViewProvider.initWebView(application, isDebugMode);
    }

    public void loadChameleonJs() {
        // webViewProvider is null until initWebViewProvider runs, so calling this earlier throws.
        WebView webView = webViewProvider.getWebView();
        if (webView != null) {
            webView.evaluateJavascript(ResourceManager.getInstance().getChameleonJs(isDebugMode), null);
        }
    }

    @SuppressLint("JavascriptInterface")
    public void initJsNativeBridgeInterface() {
        if (null == bridgeService) {
            return;
        }

        WebView webView = webViewProvider.getWebView();
        if (webView == null) {
            return;
        }

        // Exposes the bridge to page scripts as nativebridge; injected objects appear to the page
        // only after its next load, which is why about:blank is loaded afterwards.
        webView.addJavascriptInterface(bridgeService, "nativebridge");
        webView.loadUrl("about:blank");
    }

    /**
     * Order: bridge first, then the library script, then chameleon.init built from the current
     * screen metrics.
     */
    public void initChameleonWebView() {
        initJsNativeBridgeInterface();

        loadChameleonJs();

        InitScriptBuilder scriptBuilder = new InitScriptBuilder();
        executeJS(scriptBuilder.build());
    }

    public void setJsNativeBridgeInterface(BridgeService.IAppDispatcher appDispatcher) {
        bridgeService = new BridgeService(appDispatcher, true);
    }

    /**
     * Cold Observable: the script runs only when subscribed, emits the evaluation result string
     * once and completes; with no WebView it fails at once with JSExecutionException.
     */
    public Observable<String> executeJSForResult(final String script) {
        final WebView webView = webViewProvider.getWebView();

        if (isWebViewDebugable()) {
            DebugTraceUtils.debug("Call ExecuteJS \"" + script + "\"");
        }

        if (webView != null) {
            DebugTraceUtils.debug("execute on WebView : " + webView.toString());
            return Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(final ObservableEmitter<String> e) {
                    TraceCompat.beginSection("EXECUTE_JS");
                    webView.evaluateJavascript(script, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            // A subscriber that disposed before the result arrives gets nothing,
                            // but the trace section is still closed.
                            if (!e.isDisposed()) {
                                if (isWebViewDebugable()) {
                                    DebugTraceUtils.debug("script result is : " + value);
                                }

                                e.onNext(value);
                                e.onComplete();
                            }

                            TraceCompat.endSection();
                        }
                    });
                }
            });
        } else {
            if (isWebViewDebugable()) {
                DebugTraceUtils.error("webview is null ");
            }

            return Observable.error(new JSExecutionException());
        }
    }

    /**
     * Fire-and-forget; with no WebView the script is dropped and is logged only in debug mode.
     */
    public void executeJS(final String script) {
        WebView webView = webViewProvider.getWebView();

        if (isWebViewDebugable()) {
            DebugTraceUtils.debug("Call ExecuteJS \"" + script + "\"");
        }

        if (webView != null) {
            webView.evaluateJavascript(script, null);
        } else {
            if (isWebViewDebugable()) {
                DebugTraceUtils.error("webview is null ");
            }
        }
    }

    public void setDebugMode(boolean debugMode) {
        this.isDebugMode = debugMode;
    }

    public boolean isWebViewDebugable() {
        return isDebugMode;
    }
}
