/*
 * A WebView that, on top of normal web touch handling, recognizes quick horizontal swipes and
 * reports them as left or right to a SwipableWebViewSwipeListener. ACTION_DOWN records the start
 * point and time. ACTION_MOVE sets the moved flag once the finger leaves a 10 px box, and
 * ACTION_UP judges the stroke.
 */
package com.jalrelia.wellatro.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class SwipableWebView extends WebView {
    public interface SwipableWebViewSwipeListener {
        public void onSwipeRight();

        public void onSwipeLeft();
    }

    private final String TAG      = SwipableWebView.class.getSimpleName();
    float                releaseX = 0;
    float                releaseY = 0;
    long                 releaseTime;
    private SwipableWebViewSwipeListener listener = null;
    private float lastX = 0;
    private float lastY = 0;
    private float startX = 0;
    private float startY = 0;
    private long startTime = 0;

    private boolean moved = false;

    public SwipableWebView(Context context) {
        super(context);
    }

    public SwipableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipableWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean retItem = super.onTouchEvent(ev);
        // When the view isn't clickable, the event only goes to the WebView and no swipe state is
        // updated.
        if (!isClickable()) {
            return retItem;
        }
        switch(ev.getAction()){
            case MotionEvent.ACTION_UP:
                // A release with no movement returns false even if the WebView consumed it.
                if (!moved) {
                    return false;
                }
                moved = false;

                releaseX = ev.getX();
                releaseY = ev.getY();
                releaseTime = ev.getEventTime();
                float xlen = Math.abs(startX - releaseX);
                float ylen = Math.abs(startY - releaseY);
                // Strokes that are more vertical than horizontal, or that drift more than 150 px
                // vertically, never count as swipes.
                if ((ylen > xlen) || (ylen > 150)) {
                    return false;
                }

                long swipeTime = releaseTime-startTime;

                if (startX < releaseX) {
                    // A swipe is either short and fast (over 100 px within 220 ms) or long and
                    // slower (over 300 px within 500 ms). Example: 150 px in 200 ms counts, 150 px
                    // in 300 ms doesn't, and 350 px in 450 ms does.
                    if ((swipeTime<220) && (xlen>100) || (swipeTime<500) && (xlen>300)) {
                        if (listener != null) {
                            listener.onSwipeRight();
                        }
                        retItem = true;
                    }
                }
                else {
                    if ((swipeTime<220) && (xlen>100) || (swipeTime<500) && (xlen>300)) {
                        if (listener != null) {
                            listener.onSwipeLeft();
                        }
                        retItem = true;
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                break;

            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                lastX = ev.getX();
                lastY = ev.getY();
                startTime = ev.getEventTime();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (moved) {
                    break;
                }
                // lastX and lastY are only set on ACTION_DOWN, so this measures distance from the
                // down point. Once set, moved stays true until the next down or release.
                moved = Math.abs(ev.getX()-lastX) > 10 || Math.abs(ev.getY()-lastY) > 10;
                break;
        }
        return retItem || isClickable();
    }

    public void setOnSwipingListener(SwipableWebViewSwipeListener l) {
        listener = l;
    }
}
