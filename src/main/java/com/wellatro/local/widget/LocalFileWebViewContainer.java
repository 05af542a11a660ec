/*
 * Stacks a local-HTML web view under a placeholder image until the page reports its content
 * height. The web view calls back through ILoadListener: onStart shows the placeholder, and
 * onFinish hides it and copies the web view's height onto this container. The overridden
 * setLayoutParams then pushes the container's width and height down to both children, so all three
 * stay the same size. Data, file path, text zoom and event parameters pass straight through to the
 * web view.
 */
package com.wellatro.local.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.chameleon.action.IActionEventParamsView;
import com.wellatro.news.util.DensityUtil;

import org.json.JSONObject;

/**
 * desc   : 本地html Container，内容加载完成前显示占位图
 */
public class LocalFileWebViewContainer extends FrameLayout implements LocalFileWebView.ILoadListener, IActionEventParamsView{
    /**
     * Added after the web view, so FrameLayout draws it on top and it hides the page until
     * onFinish.
     */
    public ImageView mask;
    public LocalFileWebView webView;
    public Drawable backgroundBrawable;

    public LocalFileWebViewContainer(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LocalFileWebViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LocalFileWebViewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    //初始化
    public void init(Context context){
        // The container registers as the load listener before any file path is set, so no onStart
        // or onFinish callback is missed.
        webView = new LocalFileWebView(context);
        webView.setWebContentLoadListener(this);

        backgroundBrawable = context.getResources().getDrawable(R.drawable.default_image_background);
        mask = new ImageView(context);

        LayoutParams webViewLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        webViewLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        webView.setLayoutParams(webViewLayoutParams);
        addView(webView);

        LayoutParams maskLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        maskLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        mask.setLayoutParams(maskLayoutParams);
        // Padding of 15, 11, 15 and 8 dp (left, top, right, bottom) is converted to pixels; with
        // CENTER scaling the icon is drawn unscaled in the middle of the padded area.
        mask.setPadding(DensityUtil.dp2px(15.0F), DensityUtil.dp2px(11.0F), DensityUtil.dp2px(15.0F), DensityUtil.dp2px(8.0F));
        mask.setScaleType(ImageView.ScaleType.CENTER);
        mask.setBackground(backgroundBrawable);
        mask.setImageResource(R.drawable.article_placeholder);
        addView(mask);
    }

    public void setOriginalData(Object data){
        webView.setOriginalData(data);
    }

    public void setHtmlFilePath(String htmlFilePath){
        webView.setHtmlFilePath(htmlFilePath);
    }

    public void setTextZoom(int zoom){
        webView.setTextZoom(zoom);
    }

    @Override
    public void setEventParmas(JSONObject eventParmas) {
        webView.setEventParmas(eventParmas);
    }

    @Override
    public void onStart() {
        // Shows the placeholder again when a new load starts.
        if (mask.getVisibility() != View.VISIBLE){
            mask.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadContent() {

    }

    @Override
    public void onFinish() {
        if (mask.getVisibility() == View.VISIBLE) {
            mask.setVisibility(View.GONE);
        }

        // The page's height callback sets the web view's height in pixels; for example 300 dp on a
        // density-3 screen is 900 px, which becomes the container height here.
        ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
        if (layoutParams != null){
            ViewGroup.LayoutParams newLayoutParams = getLayoutParams();
            // With no params yet, both width and height come from the web view; otherwise only the
            // height changes and the width the parent gave is kept.
            if (newLayoutParams == null) {
                newLayoutParams = new ViewGroup.LayoutParams(layoutParams.width, layoutParams.height);
            } else {
                newLayoutParams.height = layoutParams.height;
            }
            setLayoutParams(newLayoutParams);
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Mirrors every size onto both children, replacing the MATCH_PARENT they got in init; for
        // example MATCH_PARENT by 900 gives each child -1 by 900. Parents call this only after the
        // constructor has run init, so both children exist.
        super.setLayoutParams(params);

        ViewGroup.LayoutParams webViewLayoutParams = webView.getLayoutParams();
        if (webViewLayoutParams == null) {
            webViewLayoutParams = new LayoutParams(params.width, params.height);
        } else {
            webViewLayoutParams.width = params.width;
            webViewLayoutParams.height = params.height;
        }
        webView.setLayoutParams(webViewLayoutParams);

        ViewGroup.LayoutParams maskLayoutParams = mask.getLayoutParams();
        if (maskLayoutParams == null) {
            maskLayoutParams = new LayoutParams(params.width, params.height);
        } else {
            maskLayoutParams.width = params.width;
            maskLayoutParams.height = params.height;
        }
        mask.setLayoutParams(maskLayoutParams);
    }
}
