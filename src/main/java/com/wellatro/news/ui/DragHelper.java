package com.wellatro.news.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.customview.widget.ViewDragHelper;

/**
 * The drag helper of {@link SwipeBackLayout}: androidx's ViewDragHelper with a settable maximum
 * fling velocity and touch sensitivity.
 */
public class DragHelper {

    private final ViewGroup parent;
    private final Callback callback;
    private ViewDragHelper helper;
    private float maxVelocity = Float.MAX_VALUE;
    private int edgeFlags;
    private int edgeSize = -1;

    private DragHelper(ViewGroup parent, Callback callback) {
        this.parent = parent;
        this.callback = callback;
        this.helper = ViewDragHelper.create(parent, new Relay());
    }

    public static DragHelper create(ViewGroup parent, Callback callback) {
        return new DragHelper(parent, callback);
    }

    public void setMinVelocity(float minVel) {
        helper.setMinVelocity(minVel);
    }

    /** Fling velocities handed to the callback are at most this, in pixels per second. */
    public void setMaxVelocity(float maxVel) {
        maxVelocity = maxVel;
    }

    /**
     * The touch slop becomes the system's divided by the sensitivity: higher is more sensitive.
     * The other settings are kept.
     */
    public void setSensitivity(Context context, float sensitivity) {
        float minVel = helper.getMinVelocity();
        helper.abort();
        helper = ViewDragHelper.create(parent, sensitivity, new Relay());
        helper.setMinVelocity(minVel);
        helper.setEdgeTrackingEnabled(edgeFlags);
        if (edgeSize >= 0) {
            helper.setEdgeSize(edgeSize);
        }
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
        helper.setEdgeTrackingEnabled(edgeFlags);
    }

    public void setEdgeSize(int size) {
        edgeSize = size;
        helper.setEdgeSize(size);
    }

    public int getTouchSlop() {
        return helper.getTouchSlop();
    }

    public int getViewDragState() {
        return helper.getViewDragState();
    }

    public boolean shouldInterceptTouchEvent(MotionEvent ev) {
        return helper.shouldInterceptTouchEvent(ev);
    }

    public void processTouchEvent(MotionEvent ev) {
        helper.processTouchEvent(ev);
    }

    public boolean continueSettling(boolean deferCallbacks) {
        return helper.continueSettling(deferCallbacks);
    }

    public boolean checkTouchSlop(int directions, int pointerId) {
        return helper.checkTouchSlop(directions, pointerId);
    }

    public boolean settleCapturedViewAt(int finalLeft, int finalTop) {
        return helper.settleCapturedViewAt(finalLeft, finalTop);
    }

    private float clampVelocity(float velocity) {
        return Math.max(-maxVelocity, Math.min(maxVelocity, velocity));
    }

    /** The calls a drag makes, as ViewDragHelper's. */
    public abstract static class Callback extends ViewDragHelper.Callback {
    }

    /** Hands the helper's calls to the callback, with the release velocity capped. */
    private class Relay extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return callback.tryCaptureView(child, pointerId);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            callback.onViewDragStateChanged(state);
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            callback.onViewPositionChanged(changedView, left, top, dx, dy);
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            callback.onViewCaptured(capturedChild, activePointerId);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            callback.onViewReleased(releasedChild, clampVelocity(xvel), clampVelocity(yvel));
        }

        @Override
        public void onEdgeTouched(int edgeFlags, int pointerId) {
            callback.onEdgeTouched(edgeFlags, pointerId);
        }

        @Override
        public boolean onEdgeLock(int edgeFlags) {
            return callback.onEdgeLock(edgeFlags);
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            callback.onEdgeDragStarted(edgeFlags, pointerId);
        }

        @Override
        public int getOrderedChildIndex(int index) {
            return callback.getOrderedChildIndex(index);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return callback.getViewHorizontalDragRange(child);
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return callback.getViewVerticalDragRange(child);
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return callback.clampViewPositionHorizontal(child, left, dx);
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return callback.clampViewPositionVertical(child, top, dy);
        }
    }
}
