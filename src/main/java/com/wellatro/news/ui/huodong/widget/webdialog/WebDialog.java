/*
 * A full-screen overlay that loads a URL into a DialogWebView and attaches itself to the activity
 * window's decor view. The constructor inflates the layout, hides the web view and close button,
 * and installs MyWebViewClient. show(url) adds the overlay and starts loading, and the client
 * reveals both views when the page finishes. Load, HTTP and SSL errors remove the overlay through
 * dismiss(), which also clears the shown flag in ExcitationFlags. Tapping the close button submits
 * a Report chosen by host activity and dialog type, then dismisses. Favicon requests are answered
 * from a bundled asset.
 */
package com.wellatro.news.ui.huodong.widget.webdialog;

import com.jalrelia.wellatro.R;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;

import com.wellatro.news.excitation.ExcitationFlags;
import com.wellatro.news.ui.YdSecureWebViewClient;
import com.wellatro.news.ui.content.web.WebViewContext;
import com.wellatro.news.ui.content.web.YdContentWebView;
import com.wellatro.news.ui.firecrackers.FirecrackersActivityInfoUtil;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.util.LogUtils;
import com.wellatro.report.Report;

import java.io.BufferedInputStream;

public class WebDialog extends FrameLayout implements View.OnClickListener {
    public final Activity activity;
    public final DialogWebView webView;
    public final View vClose;
    public String mType; // 点击关闭按钮时用于区分弹框类型

    public WebDialog(Context context, String type) {
        super(context);
        // The context must be an Activity, or this cast throws ClassCastException; show() and
        // dismiss() attach to and detach from that activity's window.
        activity = (Activity) context;
        mType = type;
        LayoutInflater.from(context).inflate(R.layout.popup_http_dialog, this, true);
        vClose = findViewById(R.id.iv_close);
        // The close button and web view stay hidden until onPageFinished, so a partly loaded page
        // is never shown; the web view background is semi-transparent black.
        vClose.setVisibility(View.GONE);
        vClose.setOnClickListener(this);
        webView = findViewById(R.id.wv_content);
        webView.setWebDialog(this);
        webView.setVisibility(View.INVISIBLE);
        webView.setBackgroundColor(0x88000000);
        webView.setWebViewClient(new MyWebViewClient());
        WebViewContext webViewContext = new WebViewContext(webView, activity, "dialog");
        webViewContext.configWebView();
    }

    /**
     * The decor view is cast to FrameLayout so that the overlay, added with MATCH_PARENT, sits
     * above all of the activity's content.
     */
    private FrameLayout getRoot() {
        Window window = activity.getWindow();
        return (FrameLayout) window.getDecorView();
    }

    /**
     * A call while the overlay is already shown returns without reloading, which also avoids
     * adding this view to the root a second time.
     */
    public void show(String url) {
        if (isShown()) {
            return;
        }
        FrameLayout root = getRoot();
        // MATCH_PARENT in both directions, so the overlay covers the whole decor view.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        root.addView(this, params);
        webView.loadUrl(url);
    }

    /**
     * Returns early when not shown, so several error callbacks for one page reset the flag and
     * remove the view only once.
     */
    public void dismiss() {
        if (!isShown()) {
            return;
        }
        ExcitationFlags.getInstances().setShown(false);
        FrameLayout root = getRoot();
        root.removeView(this);
    }

    @Override
    public void onClick(View v) {
        // Reports are sent only when hosted in NavibarHomeActivity; the dialog is dismissed
        // afterwards in every case.
        if (activity instanceof NavibarHomeActivity) {
            if (FirecrackersActivityInfoUtil.canJoinActivity()) {
                // Only the "firecrackers_my_dialog" type records the close time and close count,
                // and its report uses a different page value from the other types.
                if (TextUtils.equals(mType, "firecrackers_my_dialog")) {
                    FirecrackersActivityInfoUtil.setCollectFirecrackerDialogLastCloseTime(System.currentTimeMillis());
                    FirecrackersActivityInfoUtil.setCollectFirecrackerDialogCloseTimes();

                    new Report.Builder(2502).card(6556).page(35).extraParams("button", "closewindows").submit();
                } else {
                    new Report.Builder(2502).card(6556).page(17).extraParams("button", "closewindows").submit();
                }
            } else if (UpdateFlagsUtil.getInstance().isAllowAssistance()) {
                new Report.Builder(2502).card(6586).page(17).extraParams("activity_code", "SXJ")
                        .extraParams("from_id", "initiative").actionId("close").submit();
            } else {
                new Report.Builder(2502).card(6536).page(17).extraParams("button", "closepopup").submit();
            }

        }
        dismiss();
    }

    /**
     * Asks the web view to run the page's window.wellatro.bindPhoneToAccountSuccessCompletion
     * function through runJavaScriptAfterPageLoaded.
     */
    public void bindPhoneToAccountSuccessCompletion() {
        YdContentWebView ydWebView = webView;
        if (ydWebView != null) {
            ydWebView.runJavaScriptAfterPageLoaded("javascript:window.wellatro.bindPhoneToAccountSuccessCompletion()");
        }
    }

    public class MyWebViewClient extends YdSecureWebViewClient {
        private MyWebViewClient() {
        }

        /**
         * After the parent handling, the web view and close button are made visible together,
         * which completes the reveal begun in show().
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            webView.setVisibility(View.VISIBLE);
            vClose.setVisibility(View.VISIBLE);
        }

        /**
         * Any error reported by the web view closes the whole overlay before logging.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            dismiss();
            LogUtils.e("WebDialog", "onReceivedError");
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // An HTTP error for a favicon in a subframe leaves the dialog open; every other HTTP
            // error, including a main-frame favicon, dismisses it.
            if (!request.isForMainFrame() && request.getUrl().getPath().endsWith("/favicon.ico")) {
                // favicon 加载失败，不销毁弹窗
            } else {
                dismiss();
            }
            LogUtils.e("WebDialog", "onReceivedHttpError");
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            dismiss();
            LogUtils.e("WebDialog", "onReceivedSslError");
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            super.shouldInterceptRequest(view, url);
            if (url.toLowerCase().contains("/favicon.ico")) {
                try {
                    return new WebResourceResponse("image/png", null, new BufferedInputStream(view.getContext().getAssets().open("empty_favicon.ico")));
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                }
            }
            return null;
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Unlike the string overload, this one answers only subframe requests whose path ends
            // with "/favicon.ico", with a case-sensitive match; all other requests return null and
            // load normally.
            if (!request.isForMainFrame() && request.getUrl().getPath().endsWith("/favicon.ico")) {
                try {
                    return new WebResourceResponse("image/png", null, new BufferedInputStream(view.getContext().getAssets().open("empty_favicon.ico")));
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                }
            }
            return null;
        }
    }
}
