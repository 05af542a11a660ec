/*
 * Process-wide holder of a WebView that runs JavaScript and exposes a native BridgeService to it.
 * Setup order matters: setDebugEnabled before initWebView if the holder should see the flag, and
 * initWebView before any script call. initNativeBridge must also come before init, which injects
 * the interface, loads the bridge script and then runs the ScriptBuilder script. evaluateScript
 * discards the result, while executeJsAsync delivers it through an Observable.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Application;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.core.os.TraceCompat;

import com.wellatro.chameleon.js.exception.JSExecutionException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class WebBridgeManager {
    public volatile static WebBridgeManager instance;
    public WebViewHolder webViewHolder;
    public BridgeService nativeBridge;
    public boolean debugEnabled;

    public WebBridgeManager() {

    }

    public static WebBridgeManager getInstance() {
        if(instance == null) {
            // Double-checked locking on the class; the volatile field keeps a half-built instance
            // from being seen by other threads.
            synchronized (WebBridgeManager.class) {
                if(instance == null) {
                    instance = new WebBridgeManager();
                }
            }
        }

        return instance;
    }

    public void initWebView(Application application) {
        this.webViewHolder = new WebViewHolder();
        // debugEnabled is read once here, so calling setDebugEnabled afterwards does not reach the
        // holder.
        this.webViewHolder.init(application, this.debugEnabled);
    }

    public void initNativeBridge(BridgeService.BridgeHandler bridgeHandler) {
        // A new bridge replaces any earlier one, but it becomes visible to scripts only through a
        // later injectJavascriptInterface call.
        this.nativeBridge = new BridgeService(bridgeHandler, true);
    }

    public boolean isDebugEnabled() {
        return this.debugEnabled;
    }

    public void evaluateScript(String script) {
        // webViewHolder is null until initWebView has run, so this throws if called earlier.
        WebView webView = this.webViewHolder.getWebView();
        if (this.isDebugEnabled()) {
            LogUtil6.logDebug("Call ExecuteJS \"" + script + "\"");
        }

        if (webView != null) {
            webView.evaluateJavascript(script, (ValueCallback)null);
        } else if (this.isDebugEnabled()) {
            LogUtil6.logError("webview is null ");
        }

    }

    public Observable<String> executeJsAsync(final String script)
    {
        // The WebView is captured when the call is made, not when the Observable is subscribed.
        WebView webView = this.webViewHolder.getWebView();
        if (isDebugEnabled()) {
            LogUtil6.logDebug("Call ExecuteJS \"" + script + "\"");
        }

        if (webView != null)
        {
            LogUtil6.logDebug("execute on WebView : " + webView.toString());
            return Observable.create(new ObservableOnSubscribe<String>()
            {
                @Override
                public void subscribe(final ObservableEmitter<String> emitter)
                    throws Exception
                {
                    // The trace section closes inside the callback, so it spans until the result
                    // arrives. endSection runs even when the subscriber has disposed, keeping
                    // begin and end paired.
                    TraceCompat.beginSection("EXECUTE_JS");
                    webView.evaluateJavascript(script, new ValueCallback<String>()
                    {
                        @Override
                        public void onReceiveValue(String value)
                        {
                            // After disposal the value is dropped without logging or emitting.
                            if (!emitter.isDisposed())
                            {
                                if (isDebugEnabled()) {
                                    LogUtil6.logDebug("script result is : " + value);
                                }
                                emitter.onNext(value);
                                emitter.onComplete();
                            }
                            TraceCompat.endSection();
                        }
                    });
                }
            });
        }
        // Reached only when there is no WebView. The error is delivered on subscription, not
        // thrown here.
        if (isDebugEnabled()) {
            LogUtil6.logError("webview is null ");
        }
        return Observable.error(new JSExecutionException());
    }

    @SuppressLint("JavascriptInterface")
    public void injectJavascriptInterface() {
        // Returns silently when the bridge or the WebView is absent, and init still goes on to the
        // script steps.
        if (this.nativeBridge == null) {
            return;
        }
        WebView webView = this.webViewHolder.getWebView();
        if (webView == null) {
            return;
        }

        webView.addJavascriptInterface(this.nativeBridge, "nativebridge");
        // Interfaces added with addJavascriptInterface become visible to JavaScript only after the
        // next page load, so about:blank is loaded to expose nativebridge.
        webView.loadUrl("about:blank");
    }

    public void injectBridgeScript() {
        WebView webView = this.webViewHolder.getWebView();
        if (webView != null) {
            // Which chameleon script is loaded depends on debugEnabled.
            String script = ResourceResolver.getInstance().loadChameleonScript(this.debugEnabled);
            webView.evaluateJavascript(script, (ValueCallback)null);
        }

    }

    public void setDebugEnabled(boolean enable) {
        this.debugEnabled = enable;
    }

    /**
     * Runs the interface first, then the bridge script, then the settings script. It assumes
     * initWebView has already run.
     */
    public void init() {
        this.injectJavascriptInterface();
        this.injectBridgeScript();
        String settingScript = (new ScriptBuilder()).build();
        this.evaluateScript(settingScript);
    }
}
