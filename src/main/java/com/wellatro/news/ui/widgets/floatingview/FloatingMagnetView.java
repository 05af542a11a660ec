/*
 * Makes a floating view that the user can drag around inside its parent and that glides to the
 * nearest left or right edge when let go. onTouchEvent drives everything: a press records the
 * start positions and parent size, each move sets the position from the finger's offset with Y
 * kept on screen, and release picks a side, starts MoveAnimator and may report a click to
 * MagnetViewListener. mScreenWidth, mScreenHeight and mPortraitY are shared between touch handling
 * and onConfigurationChanged. In landscape the portrait Y is saved, and it is restored on the next
 * edge move in portrait.
 */
package com.wellatro.news.ui.widgets.floatingview;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.wellatro.news.util.DensityUtil;

public class FloatingMagnetView extends FrameLayout {
    /**
     * View position when the finger went down; moves are applied as offsets from it.
     */
    public float mOriginalX;
    public float mOriginalY;
    /**
     * Screen coordinates of the finger at press time, paired with mOriginalX/Y to compute the drag
     * offset.
     */
    public float mOriginalRawX;
    public float mOriginalRawY;
    public MagnetViewListener mMagnetViewListener;
    public MoveAnimator mMoveAnimator;
    /**
     * Set by updateSize: the parent's height, and for width the parent's width minus this view's
     * width, which is the largest X the view can take.
     */
    public int mScreenHeight;
    public int mScreenWidth;
    public boolean isNearestLeft = true;
    public int mStatusBarHeight;
    /**
     * Y saved on entering landscape; 0 means nothing is saved, so a saved Y of exactly 0 is
     * treated as none.
     */
    public float mPortraitY;
    /**
     * 15 dp turned into pixels once, when the class loads; the gap kept from the left or right
     * edge after snapping.
     */
    public static final int MARGIN_EDGE = DensityUtil.dp2px(15);
    public boolean isTowable = true;
    public long mLastTouchDownTime;
    /**
     * Total finger travel since the press, used only by isOnClickEvent to tell a tap from a drag.
     */
    public float deltaX;
    public float deltaY;
    public float initialX;
    public float initialY;

    public void setMagnetViewListener(MagnetViewListener magnetViewListener) {
        mMagnetViewListener = magnetViewListener;
    }

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        mMoveAnimator = new MoveAnimator();
        // Read once so updateViewPosition can keep the view below the status bar.
        mStatusBarHeight = SystemUtils.getStatusBarHeight(getContext());
        // Clickable so the view takes the whole touch stream, including the move and up events
        // this class uses.
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When dragging is off, the view handles touches like a plain FrameLayout and never
        // reports clicks to the listener.
        if (!isTowable) {
            return super.onTouchEvent(event);
        }

        if (event == null) {
            return false;
        }
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                changeOriginalTouchParams(event);
                // Parent size is refreshed on each press, so the clamps and edge targets follow
                // any layout change.
                updateSize();
                // Stops an unfinished snap animation so it doesn't pull against the finger.
                mMoveAnimator.stop();
                initialX = event.getRawX();
                initialY = event.getRawY();
                deltaX = 0;
                deltaY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                updateViewPosition(event);
                float rawX = event.getRawX();
                float rawY = event.getRawY();
                deltaX = rawX - initialX;
                deltaY = rawY - initialY;
                break;
            case MotionEvent.ACTION_UP:
                // Clears any saved portrait Y so moveToEdge keeps the height the user just dragged
                // to and doesn't jump back.
                clearPortraitY();
                moveToEdge();
                if (isOnClickEvent()) {
                    dealClickEvent();
                }
                break;
            default:
                break;
        }

        // Consumes every event while draggable, so parents and the default click handling never
        // see them.
        return true;
    }

    public void dealClickEvent() {
        if (mMagnetViewListener != null) {
            mMagnetViewListener.onClick(this);
        }
    }

    public boolean isOnClickEvent() {
        // More than 5 px of travel on either axis counts as a drag. For example, dx 3 and dy 4
        // pass, and release within 150 ms of the press makes it a click.
        boolean isDrag = Math.abs(deltaX) > 5 || Math.abs(deltaY) > 5;
        if (isDrag) {
            return false;
        }
        return System.currentTimeMillis() - mLastTouchDownTime < 150;
    }

    public final void updateViewPosition(MotionEvent event) {
        // X is not clamped while dragging; moveToEdge brings it back within bounds on release.
        setX(mOriginalX + event.getRawX() - mOriginalRawX);
        float desY = mOriginalY + event.getRawY() - mOriginalRawY;
        // Y is kept between the status bar height and the parent's height minus this view's
        // height. For example, with mOriginalY 300 and the finger moving up 400 px, desY is -100,
        // which is raised to the status bar height.
        if (desY < mStatusBarHeight) {
            desY = mStatusBarHeight;
        }
        if (desY > mScreenHeight - getHeight()) {
            desY = mScreenHeight - getHeight();
        }
        setY(desY);
    }

    public final void changeOriginalTouchParams(MotionEvent event) {
        mOriginalX = getX();
        mOriginalY = getY();
        mOriginalRawX = event.getRawX();
        mOriginalRawY = event.getRawY();
        mLastTouchDownTime = System.currentTimeMillis();
    }

    public void updateSize() {
        ViewGroup viewGroup = (ViewGroup) getParent();
        if (viewGroup != null) {
            mScreenWidth = ((viewGroup.getWidth() - getWidth()));
            mScreenHeight = viewGroup.getHeight();
        }
    }

    public void moveToEdge() {
        moveToEdge(isNearestLeft(), false);
    }


    public void moveToEdge(boolean isLeft, boolean isLandscape) {
        // The right edge target is mScreenWidth minus the margin; since mScreenWidth already has
        // the view width taken off, the view's right side ends up 15 dp from the parent's edge.
        float moveDistance = isLeft ? MARGIN_EDGE : mScreenWidth - MARGIN_EDGE;
        float desY = getY();
        // Back in portrait, the Y saved in landscape is used once and then cleared.
        if (!isLandscape && mPortraitY != 0) {
            desY = mPortraitY;
            clearPortraitY();
        }
        // Unlike dragging, this clamp allows Y down to 0, under the status bar.
        desY = Math.max(0, desY);
        desY = Math.min(mScreenHeight - getHeight(), desY);
        mMoveAnimator.start(moveDistance,desY);
    }

    public final void clearPortraitY() {
        mPortraitY = 0;
    }

    public boolean isNearestLeft() {
        // The midpoint is taken over the range of X values. For example, with a 1080 px parent and
        // a 180 px view, mScreenWidth is 900 and the midpoint is 450, so a view at X 400 goes
        // left. The result is also stored for onConfigurationChanged.
        int middle = mScreenWidth / 2;
        isNearestLeft = getX() < middle;
        return isNearestLeft;
    }

    public final void move(float deltaX, float deltaY) {
        setX(getX() + deltaX);
        setY(getY() + deltaY);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getParent() == null) {
            return;
        }
        boolean isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        markPortraitY(isLandscape);
        ((ViewGroup) getParent()).post(new Runnable() {
            @Override
            public void run() {
                updateSize();
                moveToEdge(isNearestLeft, isLandscape);
            }
        });
    }

    public final void markPortraitY(boolean isLandscape) {
        if (isLandscape) {
            mPortraitY = getY();
        }
    }

    public void setTowable(boolean towable) {
        isTowable = towable;
    }

    public class MoveAnimator implements Runnable {
        /**
         * Target position the animation moves toward.
         */
        public float destinationX;
        public float destinationY;

        /**
         * Frames run on the main thread because they change view properties.
         */
        public Handler handler = new Handler(Looper.getMainLooper());
        public long startingTime;

        public void start(float x, float y) {
            this.destinationX = x;
            this.destinationY = y;
            startingTime = System.currentTimeMillis();
            handler.post(this);
        }

        @Override
        public void run() {
            // Stops without reposting once the view is no longer attached, so the loop ends.
            if (getRootView() == null || getRootView().getParent() == null) {
                return;
            }

            // Each step covers a share of the remaining distance equal to the share of the 400 ms
            // that has elapsed. For example, at 100 ms the progress is 0.25, so 200 px left
            // becomes a 50 px step. At 400 ms or later the progress is 1, so the view lands on the
            // target exactly and the loop ends.
            float progress = Math.min(1, (System.currentTimeMillis() - startingTime) / 400f);
            float deltaX = (destinationX - getX()) * progress;
            float deltaY = (destinationY - getY()) * progress;
            move(deltaX,deltaY);
            if (progress < 1) {
                handler.post(this);
            }
        }

        public final void stop() {
            // Removes pending steps; a step already running still finishes.
            handler.removeCallbacks(this);
        }
    }

}
