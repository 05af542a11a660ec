/*
 * Lets the first child view be dragged off one screen edge and closes the hosting activity when it
 * leaves fully. onInterceptTouchEvent records the main direction of finger movement, then hands
 * events to a DragHelper. DragCallback's hooks decide capture, clamp the child to one axis, turn
 * its offset into swipeProgress, notify listeners and finish the activity at full progress.
 * computeScroll drives settling after release and turns progress into scrimOpacity, which
 * drawChild uses to paint edge shadows and a dimming scrim behind the child. Edge tracking,
 * thresholds and listeners must be configured before a drag begins to take effect for it.
 */
package com.wellatro.news.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.core.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.wellatro.common.R;
import com.wellatro.nightmode.widget.YdFrameLayout;

import java.util.ArrayList;
import java.util.List;


/**
 * A layout that listens to the swipes that are emitted from various screen edges.
 * Edge flags: 1 left, 2 right, 4 top, 8 bottom.
 */
public class SwipeBackLayout extends YdFrameLayout {
    // left, right, bottom, top
    private static final int[] EDGE_FLAGS = {
            1, 2, 8, 4
    };

    /**
     * The last touch point. It is reset on every move event, so each direction decision compares
     * consecutive events, not the distance from the original down point.
     */
    private float downX, downY;

    private DragHelper dragHelper;

    /**
     * Equals 1 - swipeProgress, as set in computeScroll. Shadows and scrim are drawn only while
     * this is above 0.
     */
    private float scrimOpacity;

    /**
     * Offset of the content divided by its size plus the shadow size, as computed in
     * onViewPositionChanged. Reaching 1 triggers the back action.
     */
    private float swipeProgress;

    /**
     * Progress fraction that fires onScrollThresholdReached and decides, on a zero-velocity
     * release, whether the view flies off or snaps back.
     */
    private float scrollThreshold = 0.3f;

    private boolean gestureEnabled = true;

    /**
     * Alpha 0x99 (153) is scaled by scrimOpacity in drawScrim.
     */
    private int scrimColor = 0x99000000;

    /**
     * Bitmask of the edges allowed to start a drag; it also chooses which shadows are drawn.
     */
    private int edgeTracking;

    /**
     * True while the helper reports drag state 1. requestLayout is ignored while it is set.
     */
    private boolean dragging;

    /**
     * Holds a single edge flag, set by updateDirection; it starts as 1 (left).
     */
    private int dragDirection = 1;

    /**
     * Reused in drawShadows so no Rect is allocated per frame.
     */
    private Rect hitRect = new Rect();

    private boolean finishActivityEnabled = true;

    private Drawable leftShadow;
    private Drawable rightShadow;
    private Drawable bottomShadow;
    private Drawable topShadow;

    private View contentView;

    private int capturedLeft, capturedTop;

    private List<SwipeListener> swipeListeners;

    private Activity activity;

    private OnSwipeBackListener backListener;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.SwipeBackLayoutStyle);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        dragHelper = DragHelper.create(this, new DragCallback());
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeBackLayout, defStyle, R.style.SwipeBackLayout);
        // A size of 0 or less, including the -1 default, keeps the helper's own edge size.
        int edgeSize = a.getDimensionPixelSize(R.styleable.SwipeBackLayout_edge_size, -1);
        if (edgeSize > 0) {
            setEdgeSize(edgeSize);
        }
        // The attribute is an index into EDGE_FLAGS: 0 left, 1 right, 2 bottom, 3 top. Only values
        // 0 to 3 are accepted by the array lookup.
        int direction = a.getInt(R.styleable.SwipeBackLayout_edge_flag, 0);
        setEdgeTrackingEnabled(EDGE_FLAGS[direction]);
        int leftShadow = a.getResourceId(R.styleable.SwipeBackLayout_shadow_left, R.drawable.shadow_left);
        int rightShadow = a.getResourceId(R.styleable.SwipeBackLayout_shadow_right, R.drawable.shadow_right);
        int bottomShadow = a.getResourceId(R.styleable.SwipeBackLayout_shadow_bottom, R.drawable.shadow_bottom);
        int topShadow = a.getResourceId(R.styleable.SwipeBackLayout_shadow_top, R.drawable.shadow_top);
        setShadow(leftShadow, 1);
        setShadow(rightShadow, 2);
        setShadow(bottomShadow, 8);
        setShadow(topShadow, 4);
        a.recycle();

        // Velocity limits scale with density: at density 2.0 the minimum is 800 px/s and the
        // maximum 1600 px/s.
        final float density = getResources().getDisplayMetrics().density;
        final float minVel = 400 * density;
        dragHelper.setMinVelocity(minVel);
        dragHelper.setMaxVelocity(minVel * 2);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child is the draggable content that gets shadows and scrim.
        contentView = getChildAt(0);
        // activity stays null for a non-Activity context, so a full swipe then calls neither the
        // back listener nor onBackPressed.
        if (getContext() instanceof Activity) {
            activity = (Activity) getContext();
        }
    }

    public void setSensitivity(Context context, float sensitivity) {
        dragHelper.setSensitivity(context, sensitivity);
    }

    public void setEnableGesture(boolean enable) {
        gestureEnabled = enable;
    }

    public void setEdgeTrackingEnabled(int directions) {
        edgeTracking = directions;
        dragHelper.setEdgeTrackingEnabled(edgeTracking);
    }

    public void setScrimColor(int color) {
        this.scrimColor = color;
        invalidate();
    }

    /**
     * Set the size of an edge. This is the range in pixels along the edges of this view
     * that will actively detect edge touches or drags if edge tracking is enabled.
     *
     * @param allowEdgePixels New size in pixels
     */
    public void setEdgeSize(int allowEdgePixels) {
        dragHelper.setEdgeSize(allowEdgePixels);
    }

    /**
     * Register a swipe listener to receive swipe events.
     *
     * @param listener The swipe area listener.
     */
    @Deprecated
    public void setSwipeListener(SwipeListener listener) {
        addSwipeListener(listener);
    }

    /**
     * Add a callback to be invoked when a swipe event is sent to this view.
     *
     * @param listener the swipe listener to attach to this view
     */
    public void addSwipeListener(SwipeListener listener) {
        if (swipeListeners == null) {
            swipeListeners = new ArrayList<SwipeListener>();
        }
        swipeListeners.add(listener);
    }

    public void setScrollThresHold(float threshold) {
        // Both ends are excluded, so 0 and 1.0 are rejected as well as values outside them.
        if (threshold >= 1.0f || threshold <= 0) {
            throw new IllegalArgumentException("Threshold value should be between 0 and 1.0");
        }
        scrollThreshold = threshold;
    }

    /**
     * Set a drawable used for edge shadow.
     *
     * @param shadow    Drawable to use
     * @param edgeFlags Combination of edge flags describing the edge to set
     */
    public void setShadow(Drawable shadow, int edgeFlags) {
        // Only the first matching flag, in the order left, right, bottom, top, is assigned:
        // edgeFlags 3 sets only leftShadow.
        if ((edgeFlags & 1) != 0) {
            leftShadow = shadow;
        } else if ((edgeFlags & 2) != 0) {
            rightShadow = shadow;
        } else if ((edgeFlags & 8) != 0) {
            bottomShadow = shadow;
        } else if ((edgeFlags & 4) != 0) {
            topShadow = shadow;
        }
        invalidate();
    }

    /**
     * Set the drawable used for edge shadow.
     *
     * @param resId     Resource of the drawable to use
     * @param edgeFlags Combination of edge flags describing the edge to set
     */
    public void setShadow(int resId, int edgeFlags) {
        setShadow(getResources().getDrawable(resId), edgeFlags);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean ret = false;
        if (gestureEnabled) {
            updateDirection(event);
            // If the helper throws ArrayIndexOutOfBoundsException, the event is not intercepted
            // instead of crashing the touch dispatch.
            try {
                ret = dragHelper.shouldInterceptTouchEvent(event);
            } catch (ArrayIndexOutOfBoundsException e) {
            }
        }
        return ret;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean ret = false;
        if (gestureEnabled) {
            try {
                dragHelper.processTouchEvent(event);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            // Every event is consumed while gestures are enabled, even if the helper threw.
            ret = true;
        }

        return ret;
    }

    private void updateDirection(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                int mTouchSlop = dragHelper.getTouchSlop();
                // Direction changes only once the move exceeds touch slop. For example, dx = -20,
                // dy = 5 and slop 8 give 425 > 64; the horizontal part dominates and dx is
                // negative, so the flag becomes 2 (right).
                if (dx * dx + dy * dy > mTouchSlop * mTouchSlop) {
                    if (Math.abs(dx) > Math.abs(dy)) {
                        if (dx < 0) {
                            dragDirection = 2;
                        } else {
                            dragDirection = 1;
                        }
                    } else {
                        // Upward movement maps to 8 (bottom) and downward to 4 (top), mirroring
                        // the horizontal mapping above.
                        if (dy < 0) {
                            dragDirection = 8;
                        } else {
                            dragDirection = 4;
                        }
                    }
                }
                // The reference point moves on every move event, including moves below slop.
                downX = event.getX();
                downY = event.getY();
                break;
            default:
                break;
        }
    }

    @Override
    public void requestLayout() {
        // Layout requests made during a drag are dropped; onViewReleased requests layout again
        // when the view snaps back.
        if (!dragging)
            super.requestLayout();
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        final boolean drawContent = child == contentView;

        boolean ret = super.drawChild(canvas, child, drawingTime);
        // Decoration is drawn only for the content child, only while the helper's drag state is
        // non-zero, and only while scrimOpacity is positive.
        if (scrimOpacity > 0 && drawContent && dragHelper.getViewDragState() != 0) {
            drawShadows(canvas, child);
            drawScrim(canvas, child);
        }
        return ret;
    }

    private void drawScrim(Canvas canvas, View child) {
        // With the default color, baseAlpha 153 at scrimOpacity 0.5 gives 76, so the scrim is
        // 0x4C000000.
        final int baseAlpha = (scrimColor & 0xff000000) >>> 24;
        final int imag = (int) (baseAlpha * scrimOpacity);
        final int color = imag << 24 | (scrimColor & 0xffffff);
        // The canvas is clipped to the area the moved child uncovered. For a left drag, that runs
        // from x 0 to the child's left edge.
        if ((dragDirection & 1) != 0) {
            canvas.clipRect(0, 0, child.getLeft(), getHeight());
        } else if ((dragDirection & 2) != 0) {
            canvas.clipRect(child.getRight(), 0, getRight(), getHeight());
        } else if ((dragDirection & 8) != 0) {
            canvas.clipRect(child.getLeft(), child.getBottom(), getRight(), getHeight());
        } else if ((dragDirection & 4) != 0) {
            canvas.clipRect(child.getLeft(), -getHeight(), getRight(), child.getTop());
        }
        canvas.drawColor(color);
    }

    private void drawShadows(Canvas canvas, View child) {
        final Rect childRect = hitRect;
        child.getHitRect(childRect);

        // Shadows follow every tracked edge in edgeTracking, not just the current dragDirection.
        // Each shadow sits just outside the child's hit rect, with alpha scrimOpacity × 255.
        if ((edgeTracking & 1) != 0) {
            leftShadow.setBounds(childRect.left - leftShadow.getIntrinsicWidth(), childRect.top,
                    childRect.left, childRect.bottom);
            leftShadow.setAlpha((int) (scrimOpacity * 0xff));
            leftShadow.draw(canvas);
        }

        if ((edgeTracking & 2) != 0) {
            rightShadow.setBounds(childRect.right, childRect.top,
                    childRect.right + rightShadow.getIntrinsicWidth(), childRect.bottom);
            rightShadow.setAlpha((int) (scrimOpacity * 0xff));
            rightShadow.draw(canvas);
        }

        if ((edgeTracking & 8) != 0) {
            bottomShadow.setBounds(childRect.left, childRect.bottom, childRect.right,
                    childRect.bottom + bottomShadow.getIntrinsicHeight());
            bottomShadow.setAlpha((int) (scrimOpacity * 0xff));
            bottomShadow.draw(canvas);
        }

        if ((edgeTracking & 4) != 0) {
            topShadow.setBounds(childRect.left, childRect.top - topShadow.getIntrinsicHeight(),
                    childRect.right, childRect.top);
            topShadow.setAlpha((int) (scrimOpacity * 0xff));
            topShadow.draw(canvas);
        }
    }

    @Override
    public void computeScroll() {
        scrimOpacity = 1 - swipeProgress;
        // Returning true means settling continues, so another frame is posted; each frame also
        // refreshes scrimOpacity from the latest progress.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void setEnableFinishActivity(boolean enable) {
        finishActivityEnabled = enable;
    }

    public void setOnSwipeBackListener(OnSwipeBackListener backListener) {
        this.backListener = backListener;
    }

    public interface SwipeListener {
        /**
         * Invoked with the current drag direction when a view capture is attempted
         *
         * @param edgeFlag the edge flag
         */
        void onDirectionSet(int edgeFlag);

        /**
         * Invoke when dragging state changed
         *
         * @param state    Flag describing the drag state
         * @param progress swipe progress, from 0 to 1
         */
        void onDragStateChanged(int state, float progress);

        void onScrollThresholdReached();
    }

    public interface OnSwipeBackListener {
        void onSwipeBack();
    }

    class DragCallback extends DragHelper.Callback {
        private boolean thresholdReached;

        private DragCallback() {
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Listeners learn the current direction on every capture attempt, before the capture
            // is decided.
            if (swipeListeners != null && !swipeListeners.isEmpty()) {
                for (SwipeListener listener : swipeListeners) {
                    listener.onDirectionSet(dragDirection);
                }
            }
            // Arms the threshold notification so it fires at most once for this gesture until
            // progress drops below the threshold again.
            thresholdReached = true;
            boolean ret = false;
            // A drag is captured only if the current direction is one of the tracked edges. The
            // result is the negation of the helper's slop check.
            if ((edgeTracking & dragDirection) != 0) {
                boolean interceptForHorizontalMove = false;
                if ((edgeTracking & 1) != 0
                        || (edgeTracking & 2) != 0) {
                    interceptForHorizontalMove = !dragHelper.checkTouchSlop(2, pointerId);
                }
                // with vertical edges enabled, only the vertical slop check decides
                if ((edgeTracking & 8) != 0
                        || (edgeTracking & 4) != 0) {
                    ret = !dragHelper.checkTouchSlop(1, pointerId);
                } else {
                    ret = interceptForHorizontalMove;
                }
            }
            return ret;
        }


        @Override
        public int getViewHorizontalDragRange(View child) {
            // Returns the masked flags, not a pixel range: 0 when no horizontal edge is tracked,
            // otherwise 1 to 3.
            return edgeTracking & (1 | 2);
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return edgeTracking & (8 | 4);
        }


        @Override
        public void onViewPositionChanged(View capturedChild, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(capturedChild, left, top, dx, dy);
            if ((dragDirection & 1) != 0) {
                // For example, width 1080, shadow width 20 and left 550 give 550 / 1100 = 0.5.
                swipeProgress = Math.abs((float) left / (contentView.getWidth() + leftShadow.getIntrinsicWidth()));
            } else if ((dragDirection & 2) != 0) {
                swipeProgress = Math.abs((float) left / (contentView.getWidth() + rightShadow.getIntrinsicWidth()));
            } else if ((dragDirection & 8) != 0) {
                swipeProgress = Math.abs((float) top / (contentView.getHeight() + bottomShadow.getIntrinsicHeight()));
            } else if ((dragDirection & 4) != 0) {
                swipeProgress = Math.abs((float) top / (contentView.getHeight() + bottomShadow.getIntrinsicHeight()));
            }
            capturedLeft = left;
            capturedTop = top;
            invalidate();
            // Dropping back below the threshold re-arms the notification.
            if (swipeProgress < scrollThreshold && !thresholdReached) {
                thresholdReached = true;
            }
            // The notification fires only during an active drag (state 1), not while settling
            // after release.
            if (swipeListeners != null && !swipeListeners.isEmpty()
                    && dragHelper.getViewDragState() == 1 &&
                    swipeProgress >= scrollThreshold && thresholdReached) {
                thresholdReached = false;
                for (SwipeListener listener : swipeListeners) {
                    listener.onScrollThresholdReached();
                }
            }
            // The isFinishing check keeps further position callbacks from repeating the back
            // action once finishing has begun.
            if (swipeProgress >= 1 && activity != null) {
                if (!activity.isFinishing()) {
                    if (backListener != null) {
                        backListener.onSwipeBack();
                    }
                    if (finishActivityEnabled) {
                        activity.onBackPressed();
                        // Passing 0, 0 suppresses the default exit animation, since the content
                        // has already slid away.
                        activity.overridePendingTransition(0, 0);
                    }
                }
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            final int childWidth = releasedChild.getWidth();
            final int childHeight = releasedChild.getHeight();

            int left = 0, top = 0;
            if ((dragDirection & 1) != 0) {
                // A positive velocity flings the view off; a zero velocity does so only past the
                // threshold. With width 1080 and shadow 20, the target is 1110; that makes
                // progress 1110 / 1100 > 1 while settling, which triggers the back action.
                left = xvel > 0 || xvel == 0 && swipeProgress > scrollThreshold ? childWidth
                        + leftShadow.getIntrinsicWidth() + 10 : 0;
            } else if ((dragDirection & 2) != 0) {
                left = xvel < 0 || xvel == 0 && swipeProgress > scrollThreshold ? -(childWidth
                        + leftShadow.getIntrinsicWidth() + 10) : 0;
            } else if ((dragDirection & 8) != 0) {
                top = yvel < 0 || yvel == 0 && swipeProgress > scrollThreshold ? -(childHeight
                        + bottomShadow.getIntrinsicHeight() + 10) : 0;
            } else if ((dragDirection & 4) != 0) {
                top = yvel > 0 || yvel == 0 && swipeProgress > scrollThreshold ? childHeight
                        + bottomShadow.getIntrinsicHeight() + 10 : 0;
            }

            // A target of (0, 0) means a snap back, so dragging is cleared first and the layout
            // blocked during the drag is requested.
            if (left == 0 && top == 0) {
                dragging = false;
                requestLayout();
            }
            dragHelper.settleCapturedViewAt(left, top);
            invalidate();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int ret = 0;
            // A left drag keeps left within [0, width] and a right drag within [-width, 0].
            // Vertical directions return 0, so movement stays on one axis.
            if ((dragDirection & 1) != 0) {
                ret = Math.min(child.getWidth(), Math.max(left, 0));
            } else if ((dragDirection & 2) != 0) {
                ret = Math.min(0, Math.max(left, -child.getWidth()));
            }
            return ret;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            int ret = 0;
            // A bottom drag keeps top within [-height, 0], moving the child up; a top drag keeps
            // it within [0, height].
            if ((dragDirection & 8) != 0) {
                ret = Math.min(0, Math.max(top, -child.getHeight()));
            } else if ((dragDirection & 4) != 0) {
                ret = Math.min(child.getHeight(), Math.max(top, 0));
            }
            return ret;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            super.onViewDragStateChanged(state);
            // Listeners get each new state together with the progress at that moment.
            if (swipeListeners != null && !swipeListeners.isEmpty()) {
                for (SwipeListener listener : swipeListeners) {
                    listener.onDragStateChanged(state, swipeProgress);
                }
            }
            // Only state 1 counts as dragging; any other state re-enables requestLayout.
            if (state == 1) {
                dragging = true;
            } else {
                dragging = false;
            }
        }
    }
}
