/*
 * Measures a blank spacer view. When ImmersiveHelper reports immersive mode as enabled, the view's
 * height is the status bar height, which pushes the views laid out below it down by that amount;
 * otherwise it measures like a plain View. The height is looked up once and then cached in a
 * static field that every instance shares.
 */
package com.qihoo.answer.sdk.lightsky.immersive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.qihoo.answer.sdk.utils.DensityUtils;

/**
 * 沉浸式之 平行顶起View
 */
public class ImmersiveView extends View {

    // status bar 高度
    private static int statusBarHeight = -1;
    private Context context;

    public ImmersiveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public ImmersiveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (ImmersiveHelper.isImmersiveEnabled()) {
            setMeasuredDimension(widthMeasureSpec, getStatusBarHeight());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private int getStatusBarHeight() {
        // -1 means the height has not been computed yet. If the helper returns a negative value,
        // 25dp converted to pixels is cached instead.
        if (statusBarHeight != -1) {
            return statusBarHeight;
        }
        statusBarHeight = ImmersiveHelper.getStatusBarHeight(context);

        if (statusBarHeight < 0) {
            statusBarHeight = DensityUtils.dip2px(25f);
        }
        return statusBarHeight;
    }
}
