/*
 * Vertical linear layout that turns horizontal drags into next or previous callbacks and double
 * taps into a third callback, but only while enableGesture is true. One GestureDetector gets
 * events from both onInterceptTouchEvent and onTouchEvent. onDown resets the counters and onScroll
 * sums the scroll distances; once the horizontal sum passes the shared threshold, onScroll returns
 * true and the layout takes the touch stream from its children. On ACTION_UP a copy of the event
 * goes to the handler, and handleActionUp checks the band, direction ratio and speed before
 * calling the listener.
 */
package com.wellatro.customwidgets.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.wellatro.customwidgets.R;
import com.wellatro.nightmode.widget.YdLinearLayout;

@Deprecated
public class SwipableVerticalLinearLayout extends YdLinearLayout
        implements GestureDetector.OnDoubleTapListener,
        GestureDetector.OnGestureListener {
    /**
     * Static, so every instance shares it; init can only raise it to four times the touch slop and
     * never lowers it.
     */
    public static int X_MOVEMENT_THRESHOLD = 70;

    /**
     * Running scroll sums in pixels since onDown; GestureDetector reports distance as previous
     * minus current position, so a leftward drag makes deltaX positive.
     */
    public int deltaX;
    public int deltaY;
    public long downTime;
    public GestureDetector detector;
    public boolean enableGesture;
    /**
     * When true, handleActionUp acts only for release points between mIgnoreTop and mIgnoreBottom.
     */
    public boolean useTopBottomBoundary;
    public int mIgnoreTop;
    public int mIgnoreBottom;
    public boolean isMovingHorizontal;

    /**
     * Bound to the looper of the thread that built the view; message 1 carries a MotionEvent copy,
     * which handleActionUp reads and this callback then recycles.
     */
    public final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    MotionEvent e = (MotionEvent) msg.obj;
                    handleActionUp(e);
                    e.recycle();
                    break;
            }
            return false;
        }
    });

    public OnSwipingListener listener;

    public SwipableVerticalLinearLayout(final Context ctx, final AttributeSet attrs) {
        super(ctx, attrs);
        init(ctx, attrs);
    }

    public SwipableVerticalLinearLayout(final Context ctx) {
        super(ctx);
        init(ctx, null);
    }

    public SwipableVerticalLinearLayout(final Context ctx, final AttributeSet attrs, final int defStyle) {
        super(ctx, attrs, defStyle);
        init(ctx, attrs);
    }

    public void setGestureEnabled(boolean enabled) {
    }

    public final void init(final Context ctx, AttributeSet attrs) {
        ViewConfiguration configuration = ViewConfiguration.get(ctx);
        int newThredhold = configuration.getScaledTouchSlop() * 4;
        if (newThredhold > X_MOVEMENT_THRESHOLD) X_MOVEMENT_THRESHOLD = newThredhold;
        if (attrs != null) getIgnoreSettings(ctx, attrs);
        detector = new GestureDetector(ctx, this);
    }

    public final void getIgnoreSettings(final Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.wellatro_attr);
        mIgnoreTop = typedArray.getDimensionPixelSize(R.styleable.wellatro_attr_ignoreTop, 0);
        // -17 is a sentinel default that comes back only when ignoreBottom is absent, and in that
        // case the band check is switched off.
        mIgnoreBottom = typedArray.getDimensionPixelSize(R.styleable.wellatro_attr_ignoreBottom, -17);
        if (mIgnoreBottom == -17) {
            mIgnoreBottom = 0;
            useTopBottomBoundary = false;
        } else {
            useTopBottomBoundary = true;
        }
        typedArray.recycle();
    }

    public void setIgnoreArea(int top, int bottom) {
        mIgnoreTop = top;
        mIgnoreBottom = bottom;
        useTopBottomBoundary = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enableGesture) {
            return super.onTouchEvent(ev);
        }
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
                // A copy is sent because the framework may recycle ev after dispatch, and posting
                // it lets the detector below handle the up event before handleActionUp runs.
                handler.sendMessage(handler.obtainMessage(1, MotionEvent.obtain(ev)));
                break;
        }
        return detector.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableGesture) {
            return super.onInterceptTouchEvent(ev);
        }
        // The detector returns onScroll's result, so this turns true once horizontal movement
        // passes the threshold and later events no longer reach children.
        final boolean touchEvent = detector.onTouchEvent(ev);
        return touchEvent;
    }

    public final void handleActionUp(MotionEvent e2) {
        if (!enableGesture) return;
        if (useTopBottomBoundary) {
            // Returns when the release is outside the band, and always returns when mIgnoreBottom
            // is zero or less; e.g. top 100, bottom 800: y 500 goes on, y 900 returns.
            if (mIgnoreBottom <= 0 || e2.getY() > mIgnoreBottom || e2.getY() < mIgnoreTop) {
                return;
            }
        }
        // Gives up when vertical travel is more than 1.5 times horizontal: dx 100, dy 70 gives
        // 140-300<0 and continues, while dy 160 gives 320-300>0 and returns.
        if (Math.abs(deltaY) * 2 - Math.abs(deltaX) * 3 > 0) return;
        long duration = (System.currentTimeMillis() - downTime);
        // 手势太快，算成30s滑动。
        if (duration == 0) duration = 30 * 1000;
        // Pixels per second, e.g. deltaX 200 over 300 ms gives 666, which is above 500, so
        // showNextItem runs; the 30 s fallback keeps the velocity near zero.
        long vX = 1000 * deltaX / duration;
        int velocity = (int) vX;
        if (listener != null) {
            if (velocity > 500)
                listener.showNextItem();
            else if (velocity < -500)
                listener.showPreviousItem();
        }
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (listener != null) {
            listener.onDoubleClicked();
        }
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Starts a new gesture so sums from the previous one never reach handleActionUp.
        downTime = System.currentTimeMillis();
        deltaX = 0;
        deltaY = 0;
        isMovingHorizontal = false;
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
        // The compound assignment casts the float sum back to int, so the fraction is dropped on
        // each call.
        deltaX += distanceX;
        deltaY += distanceY;
        updateGestureState();

        return isMovingHorizontal;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
        return false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops up events still queued so handleActionUp does not run after detach.
        handler.removeMessages(1);
    }

    public final void updateGestureState() {
        if (Math.abs(deltaX) > X_MOVEMENT_THRESHOLD) {
            isMovingHorizontal = true;
        }
    }

    public void setOnSwipingListener(final OnSwipingListener listener) {
        this.listener = listener;
    }

    public interface OnSwipingListener {
        void showNextItem();

        void showPreviousItem();

        void onDoubleClicked();
    }
}
