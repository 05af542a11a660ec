/*
 * A ViewSwitcher that turns horizontal touch gestures into next or previous callbacks on an
 * OnSwipingListener. onInterceptTouchEvent records where and when each gesture went down, feeds
 * every event into a shared VelocityTracker, and sets mTouchState to 1 once the finger has moved
 * clearly more sideways than vertically. onTouchEvent then hands UP and CANCEL to handleActionUp.
 * That method reads the velocity, recycles the tracker and decides between a fast fling and a
 * plain long-enough drag. setTheme reapplies the background attribute read from XML for night mode
 * unless the mask marks it stable.
 */
package com.wellatro.news.ui.content;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ViewSwitcher;

import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.util.INightMode;
import com.wellatro.nightmode.util.ViewAttributeUtil;

public class SwipableViewSwitcher extends ViewSwitcher implements INightMode {
    public static final String TAG = SwipableViewSwitcher.class.getSimpleName();
    public long mNightAttrMask;
    public OnSwipingListener mSwipingListener;
    // 0: idle, 1: horizontal drag in progress
    public int mTouchState = 0;
    public VelocityTracker mVelocityTracker;
    /**
     * Compared with the X velocity from computeCurrentVelocity(1000), so the unit is pixels per
     * second.
     */
    public int mSnapThreshold = 1000;
    public int mLastVelocityX;
    public float mLastMotionX;
    public float currentX;
    public float mLastMotionY;
    public float currentY;
    public long currentTime;

    public int mActivePointerId = -1;
    /**
     * Minimum sideways travel, in pixels, for the distance-based swipe in handleActionUp; init
     * sets it to 80 times the scaled density when its edit-mode check passes.
     */
    public int mXoffsetThreshold = 80;
    public int mTouchSlop = 20;
    public float mScale = 2;
    /**
     * Extra pixels by which the finger must end past its down position for the fling branch to
     * fire.
     */
    public int mSnapOffsetThreshold = 50;

    /**
     * True when this DOWN came less than 500 ms after the previous one; only then can the
     * quick-tap check on UP call showPreviousItem.
     */
    public boolean mbDoubleClickEdge = false;
    public boolean mbEnableSwipe;
    public boolean mbEnableDoubleClick;
    public long mLastTouchTime;
    /**
     * Stays -1 when no background attribute was resolved, and setTheme then does nothing.
     */
    public int attr_background = -1;

    public SwipableViewSwitcher(Context context) {
        super(context);
        // Replaces the default of 20 with the device's scaled touch slop, which
        // onInterceptTouchEvent uses to detect a drag.
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        init();
    }

    public SwipableViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        attr_background = ViewAttributeUtil.getBackgroundAttibute(getContext(), attrs);
        init();
    }

    public void setSwipeEnabled(boolean bEnable) {
        mbEnableSwipe = bEnable;
    }

    public void setOnSwipingListener(OnSwipingListener listener) {
        mSwipingListener = listener;
        // Runs init again, so the density-based threshold is recomputed whenever a listener is
        // attached.
        init();
    }

    public final void init() {
        if (!isInEditMode()) {
            mScale = DensityUtil.getScaledDensity();
            mXoffsetThreshold = (int) (mScale * 80.0f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While the view is clickable, UP and CANCEL replace super's result with handleActionUp's,
        // and MOVE counts as consumed during a drag; the method returns true whenever the view is
        // clickable.
        boolean consumed = super.onTouchEvent(ev);


        if (isClickable()) {
            final int action = ev.getAction();
            switch (action) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    consumed = handleActionUp(ev);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mTouchState == 1) {
                        consumed = true;
                    }
                    break;
            }
        }

        if (!consumed && !isClickable()) {
            return false;
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean consumed = super.onTouchEvent(ev);

        // Swipes are off here, so no velocity is tracked and no gesture state changes.
        if (!isEnabled() || !isClickable() || !mbEnableSwipe) {
            return false;
        }

        final int action = ev.getAction();

        // Obtained lazily because handleActionUp recycles the tracker and sets it to null at the
        // end of each gesture.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);

        // Once a drag is under way, every later event is intercepted without re-checking the
        // movement.
        if (mTouchState == 1) {
            return true;
        }

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                mActivePointerId = ev.getPointerId(0);
                final float x = ev.getX();
                final float y = ev.getY();
                mLastMotionX = x;
                mLastMotionY = y;

                // Example: a DOWN at 1000 ms after a DOWN at 1300 ms gives 300 < 500, so
                // mbDoubleClickEdge becomes true; the abs guards against a clock that moved
                // backwards.
                long currTime = System.currentTimeMillis();
                long timeSpace = Math.abs(currTime - mLastTouchTime);
                mbDoubleClickEdge = timeSpace < 500;
                mLastTouchTime = currTime;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mbDoubleClickEdge && mbEnableDoubleClick) {
                    mbDoubleClickEdge = false;

                    // mLastTouchTime was set at this gesture's DOWN, so the second tap must lift
                    // within 100 ms and move less than 80 px in X plus Y combined.
                    long timeSpace = System.currentTimeMillis() - mLastTouchTime;
                    float xOffset = Math.abs(ev.getX() - mLastMotionX);
                    float yOffset = Math.abs(ev.getY() - mLastMotionY);
                    if (timeSpace < 100 && (xOffset + yOffset) < 80.0f) {
                        mSwipingListener.showPreviousItem();
                        return true;
                    }
                }

                mTouchState = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Follows the pointer that went down first; if it is gone, the index is negative
                // and the move is ignored.
                final int activePointerIndex = ev.findPointerIndex(mActivePointerId);

                if (activePointerIndex < 0) {
                    break;
                }
                final float x = ev.getX(activePointerIndex);
                final float y = ev.getY(activePointerIndex);

                final int xDiff = (int) Math.abs(mLastMotionX - x);
                final int yDiff = (int) Math.abs(mLastMotionY - y);
                // Example: 30 px across and 5 px down with a slop of 16 gives 25 > 16, so the drag
                // starts and later events are intercepted.
                if (xDiff - yDiff > mTouchSlop) {
                    mTouchState = 1;
                }

                break;
        }

        // Interception needs both an active drag and a true result from super.onTouchEvent.
        return mTouchState != 0 && consumed;
    }

    public final boolean handleActionUp(MotionEvent ev) {
        currentX = ev.getX();
        currentY = ev.getY();
        currentTime = ev.getEventTime();
        int velocityX = 0;
        int velocityY = 0;
        // Cleared first so every return path leaves the switcher idle for the next gesture.
        mTouchState = 0;
        boolean handle = false;

        if (mVelocityTracker != null) {
            mVelocityTracker.computeCurrentVelocity(1000);
            velocityX = (int) mVelocityTracker.getXVelocity();
            velocityY = (int) mVelocityTracker.getYVelocity();
            mLastVelocityX = velocityX;
        } else {
            mLastVelocityX = velocityX = 0;
            velocityY = 0;
        }
        // Freed here so that onInterceptTouchEvent obtains a fresh tracker on the next gesture.
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }

        float xDiff = Math.abs(currentX - mLastMotionX);
        float yDiff = Math.abs(currentY - mLastMotionY);
        // The fling branch applies only when horizontal speed beats vertical speed. Example: X
        // velocity 1500, down at x 400, up at x 300, 20 px vertical: 300 + 50 < 400, and 100 > 30
        // and 100 > 80, so showPreviousItem fires.
        if (Math.abs(velocityX) > Math.abs(velocityY)) {
            if (mLastVelocityX > mSnapThreshold && (currentX + mSnapOffsetThreshold < mLastMotionX)) {
                if (xDiff > (yDiff * 1.5) && xDiff > 80.0f) {
                    if (mSwipingListener != null) {
                        mSwipingListener.showPreviousItem();
                    }
                    return true;
                }
            } else if (mLastVelocityX < -mSnapThreshold && currentX > mLastMotionX + mSnapOffsetThreshold) {
                if (xDiff > (yDiff * 1.5) && xDiff > 80.0f) {
                    if (mSwipingListener != null) {
                        mSwipingListener.showNextItem();
                    }
                    return true;
                }
            }
        }

        // The distance branch rejects the gesture when vertical travel exceeds 1.2 times
        // horizontal travel.
        xDiff = Math.abs(mLastMotionX - currentX);
        if (Math.abs(mLastMotionY - currentY) > xDiff * 1.2)
            return false;

        if (mLastMotionX < currentX) {
            // Only gestures shorter than 500 ms from their down time count. Example: 200 px right
            // and 30 px down in 300 ms with a threshold of 80: 200 > 80 and 200 > 36, so
            // showPreviousItem fires.
            long delta = currentTime - ev.getDownTime();
            if (delta < 500) {
                xDiff = currentX - mLastMotionX;
                if (xDiff > mXoffsetThreshold && xDiff > (Math.abs(mLastMotionY - currentY) * 1.2)) {
                    if (mSwipingListener != null)
                        mSwipingListener.showPreviousItem();
                    handle = true;
                }
            }
        } else {
            long delta = currentTime - ev.getDownTime();
            if (delta < 500) {
                xDiff = mLastMotionX - currentX;
                if (xDiff > mXoffsetThreshold && xDiff > (Math.abs(mLastMotionY - currentY) * 1.2)) {
                    if (mSwipingListener != null) {
                        mSwipingListener.showNextItem();
                    }
                    handle = true;
                }
            }
        }

        return handle;
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        // Reapplies the background only when an attribute was resolved and bit 1 of mNightAttrMask
        // is clear.
        if (attr_background != -1 && !isAttrStable(1L)) {
            ViewAttributeUtil.applyBackgroundDrawable(this, theme, attr_background);
        }
    }

    @Override
    public boolean isAttrStable(long flag) {
        // Reports whether any bit of flag is set in mNightAttrMask.
        return (mNightAttrMask & flag) != 0;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }

    /**
     * Receives the switcher's results: showNextItem for a leftward gesture and showPreviousItem
     * for a rightward one or a quick second tap.
     */
    public interface OnSwipingListener {
        void showNextItem();

        void showPreviousItem();
    }


}
