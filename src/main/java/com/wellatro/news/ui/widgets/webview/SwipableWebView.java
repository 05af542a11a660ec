/*
 * A WebView that always passes each touch to WebView's own handling and, when clickable, also
 * detects quick horizontal swipes, telling an OnSwipingListener to show the previous or next item.
 * ACTION_DOWN records the start point and time. ACTION_MOVE sets hasMoved once the finger leaves a
 * 10-pixel box around that point. ACTION_UP judges the gesture from its total distance and
 * duration.
 */
package com.wellatro.news.ui.widgets.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class SwipableWebView extends WebView {
    public final String TAG = SwipableWebView.class.getSimpleName();
    public OnSwipingListener mSwipingListener;

    public float downXValue;
    public float downYValue;
    public long downTime;

    public long currentTime;
    public float currentX;
    public float currentY;

    /**
     * Set only on ACTION_DOWN, so the move threshold is measured from the down point, not from the
     * previous move event.
     */
    public float lastTouchX;
    public float lastTouchY;

    public boolean hasMoved;

    public interface OnSwipingListener {
        void showNextItem();

        void showPreviousItem();
    }

    public SwipableWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public SwipableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwipableWebView(Context context) {
        super(context);
        init();
    }

    public void init() {
    }

    public void setOnSwipingListener(OnSwipingListener swipingListener) {
        this.mSwipingListener = swipingListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean wrapperAnswer = false;
        // The WebView sees the event first, so scrolling and link taps keep working whether or not
        // a swipe is found.
        wrapperAnswer = super.onTouchEvent(ev);

        if (isClickable()) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downXValue = ev.getX();
                    downYValue = ev.getY();
                    lastTouchX = ev.getX();
                    lastTouchY = ev.getY();
                    downTime = ev.getEventTime();
                    hasMoved = false;
                    break;
                case MotionEvent.ACTION_UP:
                    // A tap with no movement beyond 10 px returns false, overriding both the
                    // WebView's answer and isClickable.
                    if (!hasMoved) {
                        return false;
                    }
                    hasMoved = false;
                    currentX = ev.getX();
                    currentY = ev.getY();
                    currentTime = ev.getEventTime();
                    float xMove = Math.abs(downXValue - currentX);
                    float yMove = Math.abs(downYValue - currentY);
                    // Drags that are mostly vertical, or that move more than 150 px vertically,
                    // are not swipes; for example, 200 px across with 160 px down is rejected.
                    if (yMove > xMove || yMove > 150) {
                        return false;
                    }
                    long touchDuration = currentTime - downTime;
                    if (downXValue < currentX) {
                        // A swipe is either fast and short (under 220 ms and over 100 px) or
                        // slower and long (under 500 ms and over 300 px). For example, 150 px in
                        // 300 ms fails both tests. Rightward motion shows the previous item.
                        if ((touchDuration < 220 && xMove > 100) || (touchDuration < 500 && xMove > 300)) {
                            if (mSwipingListener != null) {
                                mSwipingListener.showPreviousItem();
                            }
                            wrapperAnswer = true;
                        }
                    } else {
                        // Leftward motion uses the same thresholds and shows the next item.
                        if ((touchDuration < 220 && xMove > 100) || (touchDuration < 500 && xMove > 300)) {
                            if (mSwipingListener != null) {
                                mSwipingListener.showNextItem();
                            }
                            wrapperAnswer = true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The OR-assignment keeps hasMoved true for the rest of the gesture once it
                    // has been set.
                    hasMoved |= Math.abs(ev.getX() - lastTouchX) > 10 ||
                            Math.abs(ev.getY() - lastTouchY) > 10;
            }
        }
        // When clickable, the view claims every event except an early-returning ACTION_UP, so it
        // keeps receiving the rest of the gesture. When not clickable, the WebView's own answer
        // stands.
        return wrapperAnswer || isClickable();
    }
}
