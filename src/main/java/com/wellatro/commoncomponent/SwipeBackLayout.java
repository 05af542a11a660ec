package com.wellatro.commoncomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The swipe-back layout of the base screens. On top of the swipe handling it asks its
 * OnSwipeBackListener whether a swipe may start at the touch position, and can limit the start of
 * a swipe to the tracked edges.
 */
public class SwipeBackLayout extends com.wellatro.news.ui.SwipeBackLayout {

    private OnSwipeBackListener swipeBackListener;

    private boolean edgeSlideEnabled;

    private int trackedEdges;

    private int edgeSize;

    private boolean touchAllowed = true;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnSwipeBackListener(OnSwipeBackListener backListener) {
        swipeBackListener = backListener;
        super.setOnSwipeBackListener(backListener);
    }

    /**
     * When enabled, a swipe starts only at one of the tracked edges.
     */
    public void setEdgeSlideEnabled(boolean enable) {
        edgeSlideEnabled = enable;
    }

    @Override
    public void setEdgeTrackingEnabled(int directions) {
        trackedEdges = directions;
        super.setEdgeTrackingEnabled(directions);
    }

    @Override
    public void setEdgeSize(int allowEdgePixels) {
        edgeSize = allowEdgePixels;
        super.setEdgeSize(allowEdgePixels);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchAllowed = allowSwipeAt(event.getX(), event.getY());
        }
        return touchAllowed && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchAllowed = allowSwipeAt(event.getX(), event.getY());
        }
        return touchAllowed && super.onTouchEvent(event);
    }

    private boolean allowSwipeAt(float x, float y) {
        if (edgeSlideEnabled && !isAtTrackedEdge(x, y)) {
            return false;
        }
        if (swipeBackListener != null && swipeBackListener.hasDisableSwipeBackArea()) {
            return swipeBackListener.allowSwipeBackAtPosition(x, y);
        }
        return true;
    }

    private boolean isAtTrackedEdge(float x, float y) {
        // 20dp when no edge size was set
        int size = edgeSize > 0 ? edgeSize : (int) (20 * getResources().getDisplayMetrics().density + 0.5f);
        return (trackedEdges & 1) != 0 && x <= size
                || (trackedEdges & 2) != 0 && x >= getWidth() - size
                || (trackedEdges & 4) != 0 && y <= size
                || (trackedEdges & 8) != 0 && y >= getHeight() - size;
    }

    public interface OnSwipeBackListener extends com.wellatro.news.ui.SwipeBackLayout.OnSwipeBackListener {
        boolean allowSwipeBackAtPosition(float x, float y);

        boolean hasDisableSwipeBackArea();
    }
}
