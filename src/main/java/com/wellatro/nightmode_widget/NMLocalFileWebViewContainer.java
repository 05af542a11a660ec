/*
 * Frame that stacks an NMLocalFileWebView under a clickable placeholder image, showing the
 * placeholder while content loads and removing it once the page reports its height. The container
 * registers itself as the web view's load listener. onStart shows the mask, and onFinish hides it
 * and takes on the web view's height. Size changes on the container are copied to both children,
 * and a theme change redraws the placeholder only while it is visible. Data, file path, text zoom
 * and event parameters pass straight through to the web view.
 */
package com.wellatro.nightmode_widget;

import android.content.Context;
import android.content.res.Resources;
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
import com.wellatro.local.widget.LocalFileWebView;
import com.wellatro.local.widget.R;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.INightMode;

import org.json.JSONObject;

public class NMLocalFileWebViewContainer extends FrameLayout implements INightMode, LocalFileWebView.ILoadListener, IActionEventParamsView {

    public NMLocalFileWebView webView;
    public ImageView mask;

    /**
     * Day and night backgrounds are loaded once in init and swapped by resetMask.
     */
    public Drawable backgroundBrawable;
    public Drawable backgroundBrawableNM;

    public NMLocalFileWebViewContainer(@NonNull Context context) {
        super(context);
        init(context);
    }

    public NMLocalFileWebViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NMLocalFileWebViewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called from every constructor. The web view is added before the mask, so the mask draws on
     * top and, being clickable, takes touches until it is hidden.
     */
    public final void init(Context context) {
        webView = new NMLocalFileWebView(context);
        webView.setWebContentLoadListener(this);

        backgroundBrawable = context.getResources().getDrawable(R.drawable.default_image_background);
        backgroundBrawableNM = context.getResources().getDrawable(R.drawable.default_image_background_nt);
        mask = new ImageView(context);
        LayoutParams layoutParamsWebView = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParamsWebView.gravity = Gravity.TOP | Gravity.LEFT;
        webView.setLayoutParams(layoutParamsWebView);
        addView(webView);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        mask.setLayoutParams(layoutParams);
        mask.setPadding(DensityUtil.dp2px(15f), DensityUtil.dp2px(11f), DensityUtil.dp2px(15f), DensityUtil.dp2px(8f));
        mask.setScaleType(ImageView.ScaleType.CENTER);
        mask.setClickable(true);
        addView(mask);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        ViewGroup.LayoutParams layoutParamsWebView = webView.getLayoutParams();
        if (layoutParamsWebView == null) {
            // A child without params gets fresh FrameLayout params built from the given size.
            layoutParamsWebView = new LayoutParams(params.width, params.height);
        } else {
            layoutParamsWebView.width = params.width;
            layoutParamsWebView.height = params.height;
        }
        webView.setLayoutParams(layoutParamsWebView);

        ViewGroup.LayoutParams layoutParams = mask.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new LayoutParams(params.width, params.height);
        } else {
            layoutParams.width = params.width;
            layoutParams.height = params.height;
        }
        mask.setLayoutParams(layoutParams);
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        // A hidden mask is left alone, because onStart resets it before showing it again.
        if (mask.getVisibility() == VISIBLE) {
            resetMask();
        }
    }

    @Override
    public void onStart() {
        // Resets the images first, so the mask appears in the current day or night look.
        resetMask();
        if (mask.getVisibility() != VISIBLE) {
            mask.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onLoadContent() {

    }

    @Override
    public void onFinish() {
        if (mask.getVisibility() == VISIBLE) {
            mask.setVisibility(GONE);
        }
        // Copies only the height. For example, with the web view at 600 px high and the container
        // at 800 x 100, the container becomes 800 x 600, and its setLayoutParams override resizes
        // both children to match.
        ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
        if (layoutParams != null) {
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params == null) {
                // With no params yet, the container takes the web view's width as well as its
                // height.
                params = new ViewGroup.LayoutParams(layoutParams.width, layoutParams.height);
            } else {
                params.height = layoutParams.height;
            }
            setLayoutParams(params);
        }
    }

    public void setOriginalData(Object originalData) {
        webView.setOriginalData(originalData);
    }

    public void setHtmlFilePath(String htmlFilePath) {
        webView.setHtmlFilePath(htmlFilePath);
    }

    public void setTextZoom(int textZoom) {
        webView.setTextZoom(textZoom);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isAttrStable(long attrType) {
        return false;
    }

    public final void resetMask() {
        // Picks images from the global night-mode flag, not from the theme passed to setTheme.
        if (NightModeConfig.getInstance().getNightMode()) {
            mask.setBackground(backgroundBrawableNM);
            mask.setImageResource(R.drawable.article_placeholder_nt);
        } else {
            mask.setBackground(backgroundBrawable);
            mask.setImageResource(R.drawable.article_placeholder);
        }
    }

    @Override
    public void setEventParmas(JSONObject paramsJSON) {
        webView.setEventParmas(paramsJSON);
    }
}
