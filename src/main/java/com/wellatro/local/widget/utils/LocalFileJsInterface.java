/*
 * Methods page script calls while a local HTML page renders. setContentData asks the page to
 * render the stored original data, then reports onLoadContent. setContentHeight resizes the web
 * view to the page's reported height, then reports onFinish. Both switch to the UI thread because
 * JavascriptInterface calls arrive on a background thread. setOriginalData must be called before
 * the page asks for content, or nothing is rendered.
 */
package com.wellatro.local.widget.utils;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.wellatro.chameleon.js.script.RenderTemplateScriptBuilder;
import com.wellatro.local.widget.LocalFileWebView;
import com.wellatro.local.widget.WebViewContext;
import com.wellatro.news.util.DensityUtil;

/**
 * desc   : 本地文件需要用到的JS接口
 */
public class LocalFileJsInterface {
    public WebViewContext context;
    public Object originalData;
    public LocalFileWebView.ILoadListener loadListener;

    public LocalFileJsInterface(WebViewContext context) {
        this.context = context;
    }

    public void setOriginalData(Object originalData){
        this.originalData = originalData;
    }

    public void setLoadListener(LocalFileWebView.ILoadListener listener){
        this.loadListener = listener;
    }

    /**
     * JS函数回调，根据传入的数据渲染模板
     */
    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void setContentData(){
        if(originalData == null) {
            return;
        }
        // Script evaluation and view changes must happen on the UI thread, so the work is posted
        // there.
        context.context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                context.webView.evaluateJavascript(new RenderTemplateScriptBuilder(originalData).build(), null);
                if(loadListener != null){
                    loadListener.onLoadContent();
                }
            }
        });
    }

    /**
     * JS函数回调，设置内容高度
     * @param height 传入的view高度
     */
    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void setContentHeight(final int height){
        // Zero or negative heights are ignored, so neither a resize nor onFinish happens.
        if(height <= 0){
            return;
        }
        context.context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = context.webView.getLayoutParams();
                // The page reports dp; for example 250 becomes 750 px at density 3.
                layoutParams.height = DensityUtil.dp2px(height);
                context.webView.setLayoutParams(layoutParams);
                if(loadListener != null){
                    loadListener.onFinish();
                }
            }
        });
    }

    /**
     * JS函数回调，切换webview是否支持滚动操作
     * @param scrollX 是否支持水平滚动
     * @param scrollY 是否支持竖直滚动
     */
    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void setScrollble(final boolean scrollX, final boolean scrollY){
        // Only a LocalFileWebView supports the scroll switch; other web views ignore the call.
        if(context.webView instanceof LocalFileWebView){
            ((LocalFileWebView) context.webView).setNeedScroll(scrollX, scrollY);
        }
    }
}
