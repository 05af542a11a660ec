/*
 * Extends the night-mode RecyclerView with fling control and parent-aware scrolling. At
 * construction, init uses reflection to read the superclass's private flinger object, its
 * fling(int, int) method and its OverScroller. fling, getCurrVelocity and abortAnimation then
 * drive or inspect the same scroller the list uses for its own flings. If a lookup fails, those
 * calls do nothing or return 0. A one-shot fake-down flag makes the next ACTION_DOWN be
 * intercepted, and smoothScrollBy splits a downward scroll between a YdScrollContentLayout parent
 * and the list.
 */
package com.wellatro.news.ui.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.OverScroller;

import androidx.annotation.Nullable;
import androidx.core.widget.YdScrollContentLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class YdRecyclerView extends com.wellatro.nightmode.widget.YdRecyclerView {
    private static final String LOG_TAG = YdRecyclerView.class.getSimpleName();
    private Method mFlingMethod;
    private Method mSmoothScrollByMethod;
    private Method mRunMethod;


    private Object mViewFlinger;
    private boolean isFakeDown;
    private OverScroller mViewFlingerScroller;

    public YdRecyclerView(Context context) {
        super(context);
        init();
    }

    public YdRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public YdRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor after super(), so RecyclerView's field initializers have already
     * created the flinger read here. Any failure is caught and printed and leaves the cached
     * members null, which is why every user checks for null first.
     */
    public void init() {
        try {
            Field f = RecyclerView.class.getDeclaredField("mViewFlinger");
            f.setAccessible(true);
            mViewFlinger = f.get(this);

            Class<?> cViewFlinger = Class.forName("androidx.recyclerview.widget.RecyclerView$ViewFlinger");
            mFlingMethod = cViewFlinger.getDeclaredMethod("fling", int.class, int.class);
            mFlingMethod.setAccessible(true);

            if (mViewFlinger != null) {
                Field f2 = cViewFlinger.getDeclaredField("mScroller");
                f2.setAccessible(true);

                Object o = f2.get(mViewFlinger);
                if (o instanceof OverScroller) {
                    mViewFlingerScroller = (OverScroller) o;
                }
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


    public void fling(int velocityY) {
        try {
            if (mFlingMethod != null && mViewFlinger != null) {
                // Horizontal velocity is passed as 0, so this starts a vertical fling only.
                mFlingMethod.invoke(mViewFlinger, 0, velocityY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rounds the scroller's float velocity to an int, and returns 0 when the scroller could not be
     * obtained in init.
     */
    public int getCurrVelocity() {
        if (mViewFlingerScroller != null) {
            return Math.round(mViewFlingerScroller.getCurrVelocity());
        }

        return 0;
    }

    public void abortAnimation() {
        if (mViewFlingerScroller != null && !mViewFlingerScroller.isFinished()) {
            mViewFlingerScroller.abortAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int ma = e.getActionMasked();
        // The flag is cleared on the first ACTION_DOWN it sees, so each setFakeDown(true) claims
        // one gesture. Returning true makes this view take the whole gesture away from its
        // children.
        if (isFakeDown && ma == MotionEvent.ACTION_DOWN) {
            isFakeDown = false;
            return true;
        }

        return super.onInterceptTouchEvent(e);
    }

    public void setFakeDown(boolean fakeDown) {
        isFakeDown = fakeDown;
    }

    @Override
    public void smoothScrollBy(int dx, int dy) {
        boolean dealSuccess = false;
        if (getParent() != null && getParent() instanceof YdScrollContentLayout) {
            YdScrollContentLayout scrollContentLayout = (YdScrollContentLayout) getParent();
            if (dy > 0 && scrollContentLayout.bScrollInCrossZone) {
                // Gap between the list's top and the parent's scroll position, used as the
                // parent's share. Example: top 300 and parent scrollY 100 give 200; with dy 500
                // the parent scrolls 200 and the list the remaining 300, while dy 150 caps the
                // share at 150 and leaves the list 0.
                int expected = getTop() - scrollContentLayout.getScrollY();
                if (expected > dy) {
                    expected = dy;// 无论距离dy多远 都走到dy的距离
                }

                int lastDy = dy - expected;

                scrollContentLayout.smoothScrollBy(dx, expected);
                super.smoothScrollBy(dx, lastDy);
                dealSuccess = true;
            }
        }

        // Upward scrolls, other parents, and scrolls outside the cross zone all go to the list
        // unchanged.
        if (!dealSuccess) {
            super.smoothScrollBy(dx, dy);
        }
    }
}
