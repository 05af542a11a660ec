package com.wellatro.news.ui.content.video.vine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.wellatro.news.ui.content.video.vine.OnSwipeLeftListener;

/**
 * Watches the touches that pass through it, without taking them from its children, and tells
 * its listener once per gesture that moved left further than it moved up or down.
 */
public class VineSwipeLeftDetectView extends FrameLayout {

    private final int touchSlop;
    private OnSwipeLeftListener listener;
    private float downX;
    private float downY;
    private boolean reported;

    public VineSwipeLeftDetectView(Context context) {
        this(context, null);
    }

    public VineSwipeLeftDetectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSwipeLeftListener(OnSwipeLeftListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                reported = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (!reported && dx < -touchSlop * 2 && Math.abs(dx) > Math.abs(dy)) {
                    reported = true;
                    if (listener != null) {
                        listener.onSwipe();
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
