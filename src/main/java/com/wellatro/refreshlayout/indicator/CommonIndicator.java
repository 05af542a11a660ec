/*
 * Tracks one touch gesture for a pull-to-refresh layout and turns finger movement into a vertical
 * offset. onTouchEvent routes masked actions: down and pointer down reset the drag state around
 * the new pointer. Move first waits for the pointer to pass touch slop vertically, or twice the
 * slop horizontally, and once dragging vertically it sets offsetY on each event, damped by a
 * friction that grows with pull distance. currentPosition is supplied from outside through
 * setCurrentPos, which keeps the previous value in lastPosition; HeaderIndicator and
 * FooterIndicator read both.
 */
package com.wellatro.refreshlayout.indicator;

import android.view.MotionEvent;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;

public class CommonIndicator {

    /**
     * Layout offset stored by setCurrentPos; the header indicator treats positive values as pulled
     * down and the footer indicator treats negative values as pulled up.
     */
    public int currentPosition = 0;
    public int pressPosition = 0;

    public int lastPosition = 0;
    /**
     * The result of the latest onActionMove: positive when the finger moved down, and 0 while slop
     * is not yet passed and during a horizontal drag.
     */
    public int offsetY;
    public boolean isUnderTouch = false;
    /**
     * Divides downward moves through getDynamicFriction and multiplies upward moves directly.
     */
    public float friction = 1.0f;
    public int scrollPointerId = -1;

    public int lastTouchY;
    public int initialTouchY;
    public int lastTouchX;
    public int initialTouchX;
    public boolean isVerticalDragging;
    public boolean isHorizonlDragging;

    public int touchSlop;

    public int contentHeight;
    public int headerHeight;


    public CommonIndicator(NestedScrollingChild child, int touchSlop) {
        this.touchSlop = touchSlop;
    }

    public void setContentHeight(int contentHeight) {
        this.contentHeight = contentHeight;
    }

    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    public float getFriction() {
        return friction;
    }

    public void setFriction(float friction) {
        this.friction = friction;
    }

    public void onTouchEvent(MotionEvent event) {
        // The masked action is used so that pointer index bits do not stop POINTER_DOWN and
        // POINTER_UP from matching.
        int action = event.getActionMasked();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                onActionDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onActionMove(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                onActionPointerDown(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onPointerActionUpOrCancel(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onActionUpOrCancel();
                break;
        }
    }

    public void onActionDown(MotionEvent event) {
        pressPosition = currentPosition;
        isVerticalDragging = false;
        isHorizonlDragging = false;
        isUnderTouch = true;
        scrollPointerId = event.getPointerId(0);
        // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest pixel.
        lastTouchX = initialTouchX = (int) (event.getX() + 0.5f);
        lastTouchY = initialTouchY = (int) (event.getY() + 0.5f);
    }

    public final void onActionPointerDown(MotionEvent event) {
        pressPosition = currentPosition;
        isVerticalDragging = false;
        isHorizonlDragging = false;
        isUnderTouch = true;
        // The new finger takes over the gesture, and slop detection starts again from its
        // coordinates.
        scrollPointerId = event.getPointerId(event.getActionIndex());
        lastTouchX = initialTouchX = (int) (event.getX(event.getActionIndex()) + 0.5f);
        lastTouchY = initialTouchY = (int) (event.getY(event.getActionIndex()) + 0.5f);
    }

    public final void onActionMove(MotionEvent event) {
        final int index = event.findPointerIndex(scrollPointerId);
        // The tracked pointer may be missing from this event, in which case offsetY keeps its
        // previous value.
        if(index < 0) {
            return ;
        }

        if(isVerticalDragging()) {
            final int y = (int)(event.getY(index) + 0.5f);
            int dy = lastTouchY - y;
            lastTouchY = y;
            // Example: the finger moves down 10 px (dy = -10) with dynamic friction 2, giving
            // offsetY 5; moving up 10 px with friction 1 gives -10.
            if(dy < 0) {
                offsetY = (int)(-dy / getDynamicFriction() + 0.5f);
            } else {
                offsetY = -(int)(dy * friction + 0.5f);
            }
        } else if(!isHorizonlDragging) {
            offsetY = 0;
            final int y = (int)(event.getY(index) + 0.5f);
            int dy = y - initialTouchY;

            if(Math.abs(dy) > touchSlop) {
                // lastTouchY is set to the slop boundary, not the finger, so the next move reports
                // only the distance beyond slop; this crossing event itself leaves offsetY at 0.
                lastTouchY = initialTouchY + touchSlop * (dy >= 0 ? 1 : -1);
                isVerticalDragging = true;
            } else {
                final int x = (int)(event.getX(index) + 0.5f);
                int dx = x - initialTouchX;
                // Horizontal needs twice the slop and is checked only when vertical has not
                // passed, so ambiguous moves favour vertical; both flags are reset only by a down.
                if(Math.abs(dx) > 2 * touchSlop) {
                    lastTouchX = initialTouchX + touchSlop * (dx >= 0 ? 1 : -1);
                    isHorizonlDragging = true;
                }
            }
        }
    }

    // friction grows with the pull distance relative to header and content height
    public float getDynamicFriction() {
        // Returns the base friction until both heights are known, and clamps the stored
        // headerHeight to contentHeight. Within the header height, friction rises quadratically
        // toward 2: with friction 1, header 100 and position 50 it is 1.25. Beyond that it is 2 +
        // 98r² of content height, and past content height MAX_VALUE makes downward offsets round
        // to 0.
        if(contentHeight == 0 || headerHeight == 0) return friction;
        if(headerHeight > contentHeight) {
            headerHeight = contentHeight;
        }
        float headerRatio = currentPosition / (float)headerHeight;
        float ratio = currentPosition / (float)contentHeight;
        if(headerRatio <= 1) {
            return friction + (2 - friction) * headerRatio * headerRatio;
        } else {
            if(ratio <= 1) {
                return 2f + 98f * ratio * ratio;
            } else {
                return Float.MAX_VALUE;
            }
        }
    }

    public final void onActionUpOrCancel() {

    }

    public final void onPointerActionUpOrCancel(MotionEvent e) {
        final int actionCode = MotionEventCompat.getActionIndex(e);
        if(e.getPointerId(actionCode) == scrollPointerId) {
            // When the tracked finger lifts, tracking moves to the other pointer at index 0 or 1,
            // and its coordinates rebase both initial and last touch so the next move does not
            // jump; the drag flags are kept.
            int newPointerIndex = actionCode == 0 ? 1 : 0;
            scrollPointerId = e.getPointerId(newPointerIndex);
            lastTouchX = initialTouchX = (int)(e.getX(newPointerIndex) + 0.5f);
            lastTouchY = initialTouchY = (int)(e.getY(newPointerIndex) + 0.5f);
        }
    }

    public boolean isUnderTouch() {
        return isUnderTouch;
    }

    /**
     * This is the only code that clears isUnderTouch; onActionUpOrCancel leaves it set.
     */
    public void onRelease() {
        isUnderTouch = false;
    }

    public void onLayoutMove(int consumed, int unConsumedY) {
    }

    public int getOffsetY() {
        return offsetY;
    }

    public int getLastPosY() {
        return lastPosition;
    }

    public int getCurrentPosY() {
        return currentPosition;
    }

    public final void setCurrentPos(int y) {
        // The old value moves into lastPosition first, so the indicators can detect the step that
        // landed on 0.
        lastPosition = currentPosition;
        currentPosition = y;
    }

    public boolean hasMovedAfterPressedDown() {
        // Compared against the position captured at the latest down or pointer down.
        return currentPosition != pressPosition;
    }

    public boolean isVerticalDragging() {
        return isVerticalDragging;
    }
}
