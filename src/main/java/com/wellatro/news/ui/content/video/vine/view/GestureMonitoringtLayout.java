package com.wellatro.news.ui.content.video.vine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Watches the touches over a vine page and reports swipes to the left, pinches and long presses
 * to its listener. Touches pass on to the children, except the rest of a long press, which this
 * layout keeps once the press is recognised. Each kind of gesture can be turned off.
 */
public class GestureMonitoringtLayout extends FrameLayout {

    private OnGestureMonitoringtListener listener;
    private boolean supportZoom = true;
    private boolean supportLongClick = true;
    private boolean supportSwipeLeft = true;

    private final int touchSlop;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private boolean longPressing;
    private boolean swipeReported;
    private boolean scaleReported;
    private float downX;
    private float downY;
    private float lastLongPressY;

    public GestureMonitoringtLayout(Context context) {
        this(context, null);
    }

    public GestureMonitoringtLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                if (!supportLongClick || listener == null || scaleReported || swipeReported) {
                    return;
                }
                longPressing = true;
                lastLongPressY = e.getY();
                float third = getWidth() / 3f;
                listener.onDown(e.getX() > third && e.getX() < third * 2);
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                return false;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if (!supportZoom || listener == null || scaleReported) {
                    return;
                }
                scaleReported = true;
                if (detector.getScaleFactor() >= 1f) {
                    listener.onZoomIn();
                } else {
                    listener.onZoomOut();
                }
            }
        });
    }

    public void setOnGestureMonitoringtListener(OnGestureMonitoringtListener listener) {
        this.listener = listener;
    }

    public void setSupportZoom(boolean supportZoom) {
        this.supportZoom = supportZoom;
    }

    public void setSupportLongClick(boolean supportLongClick) {
        this.supportLongClick = supportLongClick;
    }

    public void setSupportSwipeLeft(boolean supportSwipeLeft) {
        this.supportSwipeLeft = supportSwipeLeft;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            longPressing = false;
            swipeReported = false;
            scaleReported = false;
            downX = ev.getX();
            downY = ev.getY();
        }
        boolean wasLongPressing = longPressing;
        gestureDetector.onTouchEvent(ev);
        if (supportZoom) {
            scaleDetector.onTouchEvent(ev);
        }
        if (ev.getPointerCount() > 1) {
            // a second finger is a pinch, never a long press
            MotionEvent cancel = obtainCancel(ev);
            gestureDetector.onTouchEvent(cancel);
            cancel.recycle();
        }

        if (longPressing) {
            if (!wasLongPressing) {
                // the children lose the press now that it is a long press
                MotionEvent cancel = obtainCancel(ev);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
            }
            if (action == MotionEvent.ACTION_MOVE) {
                float dy = ev.getY() - lastLongPressY;
                if (Math.abs(dy) > touchSlop) {
                    if (dy > 0) {
                        listener.onLongClickMoveDown();
                    } else {
                        listener.onLongClickMoveUp();
                    }
                    lastLongPressY = ev.getY();
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                longPressing = false;
                listener.onUp();
            }
            return true;
        }

        if (action == MotionEvent.ACTION_MOVE && supportSwipeLeft && !swipeReported && listener != null
                && ev.getPointerCount() == 1) {
            float dx = ev.getX() - downX;
            float dy = ev.getY() - downY;
            if (dx < -touchSlop * 2 && Math.abs(dx) > Math.abs(dy) * 2) {
                swipeReported = true;
                listener.onLeft();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private static MotionEvent obtainCancel(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        return cancel;
    }
}
