/*
 * A RelativeLayout that logs each touch event at the dispatch, intercept and touch stages, then
 * lets RelativeLayout handle it unchanged. The logs therefore show the order in which events pass
 * through these stages.
 */
package com.wellatro.news.profile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.wellatro.news.util.LogUtils;

public class CustomVerticalLayout extends RelativeLayout {

    public float lastX = 0;
    public float lastY = 0;
    public boolean isVerticalScroll = false;

    public CustomVerticalLayout(Context context) {
        super(context);
    }

    public CustomVerticalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVerticalLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The logged value is the raw getAction(), which for multi-touch events also carries
        // pointer index bits.
        LogUtils.d("liming", "onInterceptTouchEvent ev = " + ev.getAction());
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        LogUtils.d("liming", "dispatchTouchEvent ev = " + ev.getAction());
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        LogUtils.d("liming", "onTouchEvent ev = " + ev.getAction());
        return super.onTouchEvent(ev);
    }
}
