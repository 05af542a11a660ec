/*
 * Connects a WebView page to the native services: page calls are forwarded to ServiceManager, and
 * replies or pushed service events are sent back by evaluating JavaScript on the activity's UI
 * thread. Each adapter registers one EventManager receiver, and its token is attached to requests
 * that expect a result so services can push events to this page. The activity is held weakly, and
 * both delivery paths check that it still exists and is not finishing. onDestroy raises the
 * disposal flag, unregisters the receiver and cancels in-flight calls.
 */
package com.wellatro.protocal.hybrid;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.wellatro.protocal.EventManager;
import com.wellatro.protocal.IEventReceiver;
import com.wellatro.protocal.ServiceManager;
import com.wellatro.protocal.ServiceRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class HybridAdapter implements LifecycleObserver {

    private static final String HYBRID_JS_IDENTIFIER = "native-hybrid";
    private static final String JS_CALLBACK = "window.wellatro.HB_DispatchCallback(%s, %s)";
    private static final String EMPTY_RESULT = "";
    private WeakReference<Activity> activityRef;
    private WebView webView;
    private CompositeDisposable compositeDisposable;
    private String receiverToken;
    /**
     * Set by onDestroy and checked before each dispatch and callback; it is volatile because
     * results and events may arrive on other threads.
     */
    private volatile boolean isDisposal;

    public HybridAdapter(final WebView webView, final Activity activity) {
        this.webView = webView;
        this.activityRef = new WeakReference<Activity>(activity);
        this.compositeDisposable = new CompositeDisposable();
        this.isDisposal = false;
        // Without a LifecycleOwner, onDestroy is not called automatically, and the owner must call
        // it to release the receiver and pending calls.
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(this);
        }
        receiverToken = EventManager.getInstance().registerReceiver(new IEventReceiver() {
            @Override
            public void onEvent(final String evId, final String evName, final JSONObject evBody) {
                if (webView == null){
                    return;
                }
                Activity activity = activityRef.get();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null body leaves the third argument slot empty; the id and name are
                        // quoted so they reach JavaScript as string literals.
                        webView.evaluateJavascript(String.format("window.wellatro.onServiceEvent(%s, %s, %s)",
                                toJsString(evId), toJsString(evName), evBody == null ? "" : evBody.toString()), null);
                    }
                });
            }
        });
    }

    public void dispatchCallForResult(String module, String action, JSONObject actionParams, final JSONObject optionParams) {
        if (isDisposal) {
            return;
        }
        if (optionParams != null){
            try {
                // This mutates the caller's options object, so the receiver token travels with the
                // request to the service.
                optionParams.put("receiverToken", receiverToken);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A failure while stringifying becomes the empty result, so the page still gets its
        // callback. subscribeOn only moves the subscription to the main thread; the reply can
        // arrive on any thread, which is why executeJsCallback posts to the UI thread.
        final Disposable disposable = ServiceManager.getInstance().call(module,
                new ServiceRequest(HYBRID_JS_IDENTIFIER, action, actionParams, optionParams))
                .map(new Function<JSONObject, String>() {
                    @Override
                    public String apply(JSONObject jsonObject) throws Exception {
                        return jsonObject.toString();
                    }
                })
                .onErrorReturnItem(EMPTY_RESULT)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String resultStr) throws Exception {
                        // optString returns "" for a missing cbid, and executeJsCallback drops
                        // empty ids, so a call without cbid gets no JavaScript callback.
                        String callbackId = optionParams == null ? null : optionParams.optString("cbid");
                        executeJsCallback(callbackId, resultStr);
                    }
                });
        compositeDisposable.add(disposable);
    }

    public void dispatchCall(String module, String action, JSONObject actionParams, JSONObject optionParams) {
        if (isDisposal) {
            return;
        }

        // Fire-and-forget: the options are not forwarded and the reply is ignored, but the
        // subscription is still tracked so onDestroy can cancel it.
        final Disposable disposable = ServiceManager.getInstance().call(module,
                new ServiceRequest(HYBRID_JS_IDENTIFIER, action, actionParams, null))
                .map(new Function<JSONObject, String>() {
                    @Override
                    public String apply(JSONObject jsonObject) throws Exception {
                        return jsonObject.toString();
                    }
                })
                .onErrorReturnItem(EMPTY_RESULT)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String resultStr) throws Exception {
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Answers a page callback with the same empty value that a failed call delivers.
     */
    public void executeEmptyResult(String callbackId) {
        executeJsCallback(callbackId, EMPTY_RESULT);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // The flag is raised first so later calls return early and never reach
        // compositeDisposable, which is set to null below.
        isDisposal = true;
        EventManager.getInstance().unRegisterReceiver(receiverToken);
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
    }

    private void executeJsCallback(final String callbackId, final String resultStr) {
        if (isDisposal) {
            return;
        }
        if (TextUtils.isEmpty(callbackId)) {
            return;
        }
        if (webView == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // resultStr is inserted raw because it is already JSON text, while the callback id
                // is quoted.
                webView.evaluateJavascript(String.format(JS_CALLBACK, toJsString(callbackId), resultStr), null);
            }
        });
    }

    private static String toJsString(String value) {
        // JSONObject.quote escapes quotes and backslashes; U+2028 and U+2029 are escaped as well
        // because JavaScript engines before ES2019 treat them as line terminators inside string
        // literals, which would break the evaluated script.
        return JSONObject.quote(value).replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }
}
