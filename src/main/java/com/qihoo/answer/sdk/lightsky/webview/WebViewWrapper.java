/*
 * A WebView that configures its settings, exposes a JavascriptInterface to page script under the
 * name AndroidBW, and forwards page events to callbacks. The interface sends its replies through
 * callJs, and onKeyDown reads the interface's consumeBack and blockBack flags. While attached to a
 * window, the view listens for package added and removed broadcasts. ChooserChromeClient forwards
 * title and progress changes to the ChromeCallback and starts file picking with request code 100,
 * so a pick reaches the page only if the host Activity passes its onActivityResult on to
 * chromeClient.
 */
package com.qihoo.answer.sdk.lightsky.webview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.qihoo.answer.sdk.utils.thread.ThreadUtils;

public class WebViewWrapper extends SafeWebView {

    /**
     * setupWebView runs in the constructor while this is still null, so only setWebViewCallback
     * gets a real callback into the JavascriptInterface.
     */
    private WebViewCallback callback;
    private ChromeCallback chromeCallback;
    public JavascriptInterface jsInterface;

    public ChooserChromeClient chromeClient;

    /**
     * One receiver per view; it is registered in onAttachedToWindow and unregistered in
     * onDetachedFromWindow.
     */
    private BroadcastReceiver packageReceiver = new PackageChangeReceiver(this);

    public WebViewWrapper(Context context) {
        this(context, null);
    }

    public WebViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupWebView();
    }

    /**
     * The given interface is used instead of the one setupWebView would otherwise create.
     */
    public WebViewWrapper(Context context, AttributeSet attrs, JavascriptInterface jsInterface) {
        super(context, attrs);
        this.jsInterface = jsInterface;
        setupWebView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registration and unregistration must stay paired, because unregistering a receiver that
        // was never registered throws IllegalArgumentException.
        if (getContext() != null) {
            IntentFilter packageFilter = new IntentFilter();
            packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
            packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            packageFilter.addDataScheme("package");
            getContext().registerReceiver(packageReceiver, packageFilter);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (getContext() != null) {
            getContext().unregisterReceiver(packageReceiver);
        }
    }

    public void setWebViewCallback(WebViewCallback callback) {
        this.callback = callback;
        if (jsInterface != null) {
            jsInterface.setCallback(callback);
        }
    }

    public void setWebChromeClientCallback(ChromeCallback chromeCallback) {
        this.chromeCallback = chromeCallback;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void setupWebView() {
        WebSettings webSettings = getSettings();
        // If enabling JavaScript throws NullPointerException, recoverSettings runs and the call is
        // retried once; a second failure propagates.
        try {
            webSettings.setJavaScriptEnabled(true);
        } catch (NullPointerException e) {
            recoverSettings();
            webSettings.setJavaScriptEnabled(true);
        }
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setDisplayZoomControls(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setDatabaseEnabled(true);  //开启数据库缓冲
        webSettings.setGeolocationEnabled(true);

        // The parent of a database path in the app's databases directory is that directory itself,
        // and it is used as the geolocation database path.
        webSettings.setGeolocationDatabasePath(getContext().getApplicationContext().getDatabasePath(" ").getParent());
        webSettings.setDomStorageEnabled(true);

        // The default user agent is kept, with ";answersdk" appended to its end.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + ";answersdk");

        webSettings.setAppCacheEnabled(true);

        webSettings.setAllowFileAccess(true);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);

        SafeWebView.SafeWebViewClient webViewClient = new SafeWebView.SafeWebViewClient();
        setWebViewClient(webViewClient);
        chromeClient = new ChooserChromeClient();
        setWebChromeClient(chromeClient);

        // In the constructor path the callback passed below is still null.
        if (jsInterface == null) {
            jsInterface = new JavascriptInterface(getContext(), this);
        }
        jsInterface.setCallback(callback);
        addJavascriptInterface(jsInterface, "AndroidBW");


        setHorizontalScrollbarOverlay(true);
        setVerticalScrollBarEnabled(true);
        setVerticalScrollbarOverlay(true);
        setScrollbarFadingEnabled(true);
        setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // It runs after every setting above, so any value it sets overrides those.
        applySafeSettings();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The checks run in a fixed order. consumeBack returns true and does nothing else.
        // blockBack returns false so the event passes on unhandled. Otherwise the view steps back
        // in its history if it can; if not, it returns false.
        if (KeyEvent.KEYCODE_BACK == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {

            // 消费事件优先级最高
            if (jsInterface.consumeBack) {
                return true;
            }

            if (jsInterface.blockBack) {
                return false;
            }

            if (canGoBack()) {
                goBack();
                return true;
            }
        }

        return false;
    }


    public class ChooserChromeClient extends SafeWebView.SafeWebChromeClient {
        /**
         * Receives the picked content Uri, or null, in onActivityResult.
         */
        public ValueCallback<Uri> uploadMessage;
        private ValueCallback<Uri[]> uploadMessageLollipop;

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);

            if (null != chromeCallback) {
                chromeCallback.onReceivedTitle(webView, s);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uriCallback, WebChromeClient.FileChooserParams fileParams) {
            startChooser(uriCallback);
            return true;
        }

        private void startChooser(ValueCallback<Uri[]> uriCallback) {
            // Only one multi-Uri callback is held; a new request replaces an earlier one without
            // answering it.
            uploadMessageLollipop = uriCallback;
            launchFileChooser();
        }

        private void launchFileChooser() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            // When the context is not an Activity, no chooser is started and the callback stays
            // pending.
            if (getContext() != null && getContext() instanceof Activity) {
                // 文件选择请求码 100
                ((Activity)getContext()).startActivityForResult(
                        Intent.createChooser(intent, "选择图片"), 100);
            }
        }

        /**
         * A cancelled result or missing data delivers null. Both callbacks are cleared after
         * delivery, so each one is answered once.
         */
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == 100) {
                if (uploadMessage != null) {
                    Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                }

                // getClipData needs API 16, hence the JELLY_BEAN guard.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && uploadMessageLollipop != null) {
                    Uri[] results = null;
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        String dataString = data.getDataString();
                        ClipData clipData = data.getClipData();
                        if (clipData != null) {
                            // Example: a multi-select with two clip items and no data string gives
                            // a two-element array. A data string, when present, replaces the array
                            // with that single Uri.
                            results = new Uri[clipData.getItemCount()];
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                ClipData.Item item = clipData.getItemAt(i);
                                results[i] = item.getUri();
                            }
                        }
                        if (dataString != null)
                            results = new Uri[]{Uri.parse(dataString)};
                    }
                    uploadMessageLollipop.onReceiveValue(results);
                    uploadMessageLollipop = null;
                }
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (chromeCallback != null) {
                chromeCallback.onProgressChanged(view, newProgress);
            }
        }
    }

    /**
     * 调用JS 页面的函数
     */
    public void callJs(String script) {
        if (TextUtils.isEmpty(script)) {
            return;
        }

        ThreadUtils.runOnUiThread(new JsCallRunnable(this, script));
    }
}
