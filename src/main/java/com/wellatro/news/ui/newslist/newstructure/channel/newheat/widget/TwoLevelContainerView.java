/*
 * Runs a two-layer pull-down container: child 0 lies underneath, and child 1, the content, slides
 * down by translationY to reveal it. dispatchTouchEvent takes every touch stream but still passes
 * events to the children. A downward drag moves the content only when the bound PullDownToggle
 * allows it, damped by calculateTransY. On release, distance and velocity choose an animation
 * either open to screen height or back to 0, and openTwoLevel and closeTwoLevel use the same
 * executeAnimation. The animation's end callback sets currentState from the final translation and
 * tells every DragListener, while animationState makes touch handling pass straight through during
 * an animation.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.newheat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class TwoLevelContainerView extends FrameLayout implements ITwoLevelToggle {
    private static final long DURATION = 500L;
    private static final int STATE_NORMAL = 0;
    private static final int STATE_TWO_LEVEL = 1;
    private static final int STATE_ANIMATION_END = 100;
    private static final int STATE_ANIMATION_RUNNING = 101;

    private List<DragListener> dragListeners = new ArrayList<>();
    private PullDownToggle pullDownToggle = new DefaultPullDownToggle();

    private VelocityTracker velocityTracker;
    private View twoLevelView;
    private View contentView;
    private float startY = 0;
    /**
     * currentState records whether the last finished animation left the content open or closed,
     * while animationState only records whether an animation is running; the two use separate
     * value ranges.
     */
    private int currentState = STATE_NORMAL;
    private int animationState = STATE_ANIMATION_END;
    private ValueAnimator lastAnimator;

    // 最小打开二楼的距离, 单位: px
    private int minOpenSize = 100;

    /**
     * Full slide distance of the content when open, and the base for every percent sent to
     * listeners.
     */
    private int translateHeight = 0;
    private boolean canDrag = true;
    private boolean hasMoving = false;
    private final float dragRate = 0.5f;
    /**
     * Field initializers run after the FrameLayout constructor, so getContext() is already set
     * here.
     */
    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private boolean forceClose = false;
    /**
     * This is 0 here because translateHeight is still 0 when initializers run, so the constructor
     * sets it again to half the screen height; the damped drag approaches this bound.
     */
    private int maxPullDownSize = translateHeight / 2;

    public TwoLevelContainerView(Context context) {
        this(context, null);
    }

    public TwoLevelContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoLevelContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        translateHeight = ScreenUtil.Companion.getScreenHeight();
        maxPullDownSize = translateHeight / 2;
    }

    /**
     * 设置最小打开二楼的距离
     */
    public void setMinOpenTwoLevelSize(int minSize) {
        minOpenSize = minSize;
    }

    /**
     * 绑定一个下拉开关
     */
    public void bindDragToggle(PullDownToggle toggle) {
        // A null toggle keeps the current one, so the default, which never allows pulling, stays
        // bound until a real toggle is given.
        if (toggle != null) {
            pullDownToggle = toggle;
        }
    }

    /**
     * @param dragEnable true acceptable user drag to operator event!
     */
    public void enableDrag(boolean dragEnable) {
        this.canDrag = dragEnable;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Child order matters: index 0 is the layer revealed underneath, and index 1 is the
        // content that is translated and drawn on top of it.
        if (getChildCount() < 2) {
            throw new RuntimeException("TwoLevelContainerView needs at least two view!");
        }

        twoLevelView = getChildAt(0);
        contentView = getChildAt(1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The tracker and startY are set on every down event before the animation and canDrag
        // checks, so a later move always measures from the latest down.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            startY = ev.getY();
        }
        // 当二楼部分处于动画中, 本容器选择不消费事件
        if (animationState == STATE_ANIMATION_RUNNING) {
            return super.dispatchTouchEvent(ev);
        }
        if (canDrag == false) {
            return super.dispatchTouchEvent(ev);
        }
        int action = ev.getAction();
        // Whatever the action, the method ends by returning true, so this container keeps
        // receiving the whole stream; children only see the events the case handlers forward
        // through super.dispatchTouchEvent.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                hasMoving = false;

                velocityTracker.addMovement(ev);

                // 因为我们容器始终消费当前事件流, 为防止防滑效果失效, 需要本容器先执行一次父类的触摸分发
                super.dispatchTouchEvent(ev);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onActionUpOrCancel(ev);
                break;

            case MotionEvent.ACTION_MOVE:
                onActionMove(ev);
                break;
        }

        // 这里消费了事件流, 之后的事件流将不会产生滚动后POINT DOWN事件变更
        return true;
    }

    public void onActionUpOrCancel(MotionEvent ev) {
        // A release with no drag is forwarded so children still get their taps and clicks.
        if (hasMoving == false) {
            super.dispatchTouchEvent(ev);
        }

        hasMoving = false;
        if (!pullDownToggle.canPullDown()) {
            super.dispatchTouchEvent(ev);
            return;
        }
        velocityTracker.addMovement(ev);
        pullDownToggle.updatePullDownToggle(false);
        float distY = ev.getY() - startY;
        // Units of 1000 give pixels per second, so yv below -1000 means an upward fling faster
        // than 1000 px/s.
        velocityTracker.computeCurrentVelocity(1000);
        float yv = velocityTracker.getYVelocity();
        velocityTracker.clear();
        float calDistY = calculateTransY(distY);
        // Set by closeTwoLevel(true) during a drag when no animation was running. The flag is used
        // up by the next release that reaches this point.
        if (forceClose) {
            executeAnimation(calDistY, 0, 100); // 关闭二楼视图
            forceClose = false;
            return;
        }
        // Example with minOpenSize 100: a 150 px pull released slowly opens to translateHeight
        // over 500 ms, and the same pull with a fast upward fling closes in 200 ms. A 60 px pull
        // closes in 200 ms from its damped position.
        if (distY >= minOpenSize) {
            if (yv < -1000) { // 上滑, 关闭二楼视图
                executeAnimation(calDistY, 0, 200);
            } else {
                executeAnimation(calDistY, translateHeight); // 打开二楼视图
            }
        } else if (distY >= 0) {
            executeAnimation(calDistY, 0, 200); // 关闭二楼视图
        }

        // The finger ended above where it went down, so the content snaps to 0 in 100 ms instead
        // of animating from a damped value.
        if (distY < 0) {
            executeAnimation(0, 0, 100); // 关闭二楼视图
        }
    }

    public void onActionMove(MotionEvent ev) {
        // Moves always go to the children first so they can scroll; the content only follows a
        // downward drag past the touch slop, and only while the toggle allows it.
        super.dispatchTouchEvent(ev);
        float distY = ev.getY() - startY;
        if (distY < touchSlop) {
            return;
        }

        if (!pullDownToggle.canPullDown()) {
            return;
        }
        hasMoving = true;
        velocityTracker.addMovement(ev);
        float transY = calculateTransY(distY);
        contentView.setTranslationY(transY);

        for (DragListener listener : dragListeners) {
            // percent is the share of translateHeight: transY 288 on a 1920 px screen gives 15.
            // isDown is always true during a drag.
            listener.onMoving(0, transY, (int) (transY * 100 / translateHeight), true);
        }
    }

    /**
     * Damped offset is D*(1 - 100^(-X/A)), where D is half the screen height, A is four thirds of
     * it and X is half the finger distance, capped by X. On a 1920 px screen, a 400 px drag gives
     * X 200 and a curve value near 290, so 200 is used; a 2000 px drag gives X 1000 and about 801.
     * Small drags follow half the finger, and large ones level off below D.
     */
    private float calculateTransY(float value) {
        double D = maxPullDownSize;
        double A = translateHeight * 4.0 / 3.0;
        double X = value * dragRate;
        double pu = value(100.0, A, -X);

        double result = D * (1 - pu);
        return (float) Math.min(result, X);
    }

    /**
     * @param a >0
     * @param b >0
     * @param c <0
     * @return a ^ (c / b)
     */
    private double value(double a, double b, double c) {
        // If translateHeight was 0, the divisor becomes 1 instead of 0.
        if (b == 0) {
            b = 1;
        }
        return Math.pow(a, c / b);
    }


    private void executeAnimation(float start, float end) {
        executeAnimation(start, end, DURATION);
    }
    private void executeAnimation(float start, float end, long duration) {
        // Each call replaces lastAnimator, so the cancel calls in openTwoLevel and closeTwoLevel
        // only reach the most recent animation.
        lastAnimator = ValueAnimator.ofFloat(start, end);
        lastAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            contentView.setTranslationY(value);

            for (DragListener listener : dragListeners) {
                // isDown is fixed per animation by its direction: true when animating toward open.
                listener.onMoving(0, value, (int) (value * 100 / translateHeight), start < end);
            }
        });
        lastAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                // While this holds, dispatchTouchEvent passes events straight to the children, so
                // a drag cannot start mid-animation.
                animationState = STATE_ANIMATION_RUNNING;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                animationState = STATE_ANIMATION_END;
                // Open or closed comes from where the content ended, not from the animation's
                // target. A cancelled ValueAnimator also calls onAnimationEnd, so a cancel records
                // the position where it stopped.
                if (contentView.getTranslationY() > 0) {
                    currentState = STATE_TWO_LEVEL;
                    for (DragListener listener : dragListeners) {
                        listener.dragStateChange(true);
                    }
                } else {
                    currentState = STATE_NORMAL;
                    for (DragListener listener : dragListeners) {
                        listener.dragStateChange(false);
                    }
                }
            }
        });
        lastAnimator.setDuration(duration);
        lastAnimator.start();
    }

    /**
     * 关闭二楼视图
     *
     * @param force 是否强制立即关闭(无动画执行)
     */
    @Override
    public void closeTwoLevel(boolean force) {
        // The flag is set only when a drag has moved the content; the next release then animates
        // it to 0 in 100 ms.
        forceClose = force && hasMoving;
        if (force) {
            if (lastAnimator != null && (lastAnimator.isRunning() || lastAnimator.isStarted())) {
                lastAnimator.cancel();

                // Animating from 0 to 0 puts the content at 0 on the first frame, and at its end
                // records the closed state and notifies listeners.
                executeAnimation(0, 0);
                forceClose = false;
                return;
            }
        }

        // A non-forced close is skipped when the last finished animation left the view closed.
        if (currentState == STATE_NORMAL) {
            return;
        }
        if (animationState == STATE_ANIMATION_RUNNING && lastAnimator != null
                && (lastAnimator.isRunning() || lastAnimator.isStarted())) {
            lastAnimator.cancel();
        }
        // The close always starts from translateHeight, not from the current translation.
        executeAnimation(translateHeight, 0);
    }

    /**
     * 打开二楼视图
     */
    @Override
    public void openTwoLevel() {
        // Open is skipped if already open; a running animation is cancelled first so two animators
        // don't drive the translation at once.
        if (currentState == STATE_TWO_LEVEL) {
            return;
        }
        if (animationState == STATE_ANIMATION_RUNNING && lastAnimator != null
                && (lastAnimator.isRunning() || lastAnimator.isStarted())) {
            lastAnimator.cancel();
        }

        executeAnimation(0, translateHeight);
    }

    /**
     * The default toggle refuses every pull-down, so dragging does nothing until bindDragToggle
     * supplies another.
     */
    public static class DefaultPullDownToggle implements PullDownToggle {

        @Override
        public boolean canPullDown() {
            return false;
        }

        @Override
        public void updatePullDownToggle(boolean pullRunning) {
        }
    }

    public interface PullDownToggle {
        /**
         * Whether pull-down is currently allowed.
         */
        boolean canPullDown();

        /**
         * Update the pull-down state.
         */
        void updatePullDownToggle(boolean pullRunning);
    }

    public interface DragListener {
        /**
         * 下拉动作监听
         */
        void onMoving(float transX, float transY, int percent, boolean isDown);

        /**
         * 状态改变回调
         *
         * @param isOpen true 二楼视图完全打开， false 二楼视图完全关闭
         */
        void dragStateChange(boolean isOpen);
    }

    /**
     * Adding the same listener twice has no effect, and listeners are called in the order they
     * were added.
     */
    public void addOnDragListener(DragListener dragListener) {
        if (!dragListeners.contains(dragListener)) {
            dragListeners.add(dragListener);
        }
    }

    public void removeDragListener(DragListener dragListener) {
        dragListeners.remove(dragListener);
    }
}
