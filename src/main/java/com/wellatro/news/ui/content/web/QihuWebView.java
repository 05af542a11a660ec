/*
 * A content web view that asks its parents not to steal touches while a finger moves mostly
 * sideways within a band of the screen, and hands interception back once vertical travel reaches
 * 60 px.
 */
package com.wellatro.news.ui.content.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;

//在屏幕中部横向滑动时, 禁止父容器拦截触摸事件
public class QihuWebView extends YdContentWebView {

    public static final String TAG = QihuWebView.class.getSimpleName();

    public float downX;
    public float downY;

    public QihuWebView(Context context) {
        super(context);
    }

    public QihuWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QihuWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();
                // Under 60 px of vertical travel from the down point the gesture counts as
                // sideways; both the down x and the current x must lie in the band.
                float absY = Math.abs(downY - moveY);
                if (absY < 60f) {
                    if (isInCenter(downX) && isInCenter(moveX)) {
                        LogUtils.i(TAG, "Swipe Disallow Intercept: true");
                        requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
        }
        return super.onTouchEvent(event);
    }

    /**
     * Integer division: on a 1080 px wide screen the band is 216 < x < 648.
     */
    public final boolean isInCenter(float x) {
        int screenWidth = DensityUtil.getScreenWidth();
        return x > screenWidth / 5 && x < screenWidth * 3 / 5;
    }
}
