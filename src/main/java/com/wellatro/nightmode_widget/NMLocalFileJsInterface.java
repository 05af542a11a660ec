/*
 * Object exposed to page JavaScript through which the page can ask for its content data, change
 * its scroll permissions and report its content height. The owning web view sets originalData and
 * loadListener before the page calls in. JavascriptInterface methods are called off the UI thread,
 * so the render script and the layout change are posted through runOnUiThread.
 */
package com.wellatro.nightmode_widget;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.wellatro.local.widget.LocalFileWebView;
import com.wellatro.local.widget.WebViewContext;
import com.wellatro.news.util.DensityUtil;

import parser.utils.NMRenderTemplateScriptBuilder;

public class NMLocalFileJsInterface {
    public WebViewContext context;
    public Object originalData;
    public LocalFileWebView.ILoadListener loadListener;

    public NMLocalFileJsInterface(WebViewContext context) {
        this.context = context;
    }

    public void setOriginalData(Object originalData) {
        this.originalData = originalData;
    }

    public void setLoadListener(LocalFileWebView.ILoadListener listener) {
        loadListener = listener;
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void setContentData() {
        // With no stored data there is nothing to render, so the page's request is ignored.
        if (originalData == null) {
            return;
        }
        context.context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Builds a script from the stored data and runs it in the page. The result
                // callback is null because nothing is read back.
                context.webView.evaluateJavascript(new NMRenderTemplateScriptBuilder(originalData).build(), null);
            }
        });
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void setScrollble(boolean isHorizontalScroll, boolean isVerticalScroll) {
        WebView webView = context.webView;
        // Only a LocalFileWebView has setNeedScroll; any other WebView leaves the request
        // unhandled.
        if (webView instanceof LocalFileWebView) {
            ((LocalFileWebView) webView).setNeedScroll(isHorizontalScroll, isVerticalScroll);
        }
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void setContentHeight(final int height) {
        // Zero or negative heights are dropped, so a bad report never collapses the view.
        if (height <= 0) {
            return;
        }
        context.context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = context.webView.getLayoutParams();
                // The page's value goes through DensityUtil.dp2px before it becomes the layout
                // height.
                layoutParams.height = DensityUtil.dp2px(height);
                context.webView.setLayoutParams(layoutParams);
                // The listener hears of the finish only after the new height is set, so it can
                // take its size from the web view.
                if (loadListener != null) {
                    loadListener.onFinish();
                }
            }
        });
    }

}
