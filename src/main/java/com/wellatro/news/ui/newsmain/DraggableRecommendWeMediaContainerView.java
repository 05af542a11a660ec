/*
 * Overlay that fades in a dimmed background and slides a recommendation view down from above, and
 * reverses both to hide. show and hide are ignored while either animation runs, hide acts only
 * when the container is visible, and the hide animation leaves the container INVISIBLE at its end.
 * A ViewDragHelper lets the user drag the recommendation view upward, fading the background as it
 * moves and hiding on release above its start. bindData supplies the channels and the docId that
 * show sends with its report.
 */
package com.wellatro.news.ui.newsmain;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.customview.widget.ViewDragHelper;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.yidianhao.recommend.RecommendVideoWemediaView;
import com.wellatro.news.ui.yidianhao.recommend.VideoRecommendWemediaActionHelper;
import com.wellatro.report.Report;

import java.util.List;

public class DraggableRecommendWeMediaContainerView extends FrameLayout implements View.OnClickListener {
    public View background;
    public RecommendVideoWemediaView recommendWeMediaView;
    public AnimatorSet showAnimator;
    public Animator showBackgroundAnimator;
    public ObjectAnimator showRecommendWeMediaViewAnimator;
    public AnimatorSet hideAnimator;
    public ObjectAnimator hideBackgroundAnimator;
    public ObjectAnimator hideRecommendWeMediaViewAnimator;
    public OnVisibilityChangeListener onVisibilityChangeListener;
    public ViewDragHelper viewDragHelper;
    /**
     * True from capture to release of a drag; onLayout skips layout meanwhile so the dragged child
     * keeps its offset.
     */
    public boolean isDragging;
    public String docId;

    public DraggableRecommendWeMediaContainerView(@NonNull Context context) {
        this(context, null);
    }

    public DraggableRecommendWeMediaContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableRecommendWeMediaContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        background = new FrameLayout(context);
        background.setBackgroundColor(getResources().getColor(2131099825));
        background.setOnClickListener(this);
        recommendWeMediaView = new RecommendVideoWemediaView(context, 2131559693);
        // Added first, so the recommendation view is drawn on top of it and is found first under a
        // touch.
        addView(background, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(recommendWeMediaView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        initAnimator();
        initDragHelper();
    }

    public void show() {
        // Ignored while an animation runs, so a second call cannot restart a half-finished
        // transition.
        if (!showAnimator.isRunning() && !hideAnimator.isRunning()) {
            setVisibility(View.VISIBLE);
            doShowAnimator();
            if (onVisibilityChangeListener != null) {
                onVisibilityChangeListener.onShow();
            }
            // A report with the current docId is submitted on every show that passes the guard, so
            // bindData should run first for the id to be set.
            new Report.Builder(3278)
                    .page(34)
                    .card(731)
                    .docId(docId)
                    .submit();
        }
    }

    public void hide() {
        // The isShowing check keeps onHide from firing for a container that is already hidden.
        if (!showAnimator.isRunning() && !hideAnimator.isRunning() && isShowing()) {
            doHideAnimator();
            if (onVisibilityChangeListener != null) {
                onVisibilityChangeListener.onHide();
            }
        }
    }

    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    public void bindData(List<Channel> channels, String docid) {
        docId = docid;
        recommendWeMediaView.bindData(channels, new VideoRecommendWemediaActionHelper(docid, 34), docid, 34);
    }

    public final void doShowAnimator() {
        // The start offset is read at run time because the height is known only after layout; a
        // 600 px view starts at translationY -600 and slides to 0.
        showRecommendWeMediaViewAnimator.setFloatValues(-recommendWeMediaView.getHeight(), 0);
        showAnimator.start();
    }

    public final void doHideAnimator() {
        hideRecommendWeMediaViewAnimator.setFloatValues(0, -recommendWeMediaView.getHeight());
        // The fade starts from the current alpha, which a drag may have lowered, so the background
        // does not jump back to full opacity.
        hideBackgroundAnimator.setFloatValues(background.getAlpha(), 0);
        hideAnimator.start();
    }

    public final void initAnimator() {
        showAnimator = new AnimatorSet();
        showAnimator.setDuration(300);
        // 背景
        showBackgroundAnimator = ObjectAnimator.ofFloat(background, "alpha", 0, 1);
        // 列表
        showRecommendWeMediaViewAnimator = ObjectAnimator.ofFloat(recommendWeMediaView, "translationY", 0, 0);
        showAnimator.playTogether(showBackgroundAnimator, showRecommendWeMediaViewAnimator);

        hideAnimator = new AnimatorSet();
        hideAnimator.setDuration(300);
        // 背景
        hideBackgroundAnimator = ObjectAnimator.ofFloat(background, "alpha", 1, 0);
        // 列表
        hideRecommendWeMediaViewAnimator = ObjectAnimator.ofFloat(recommendWeMediaView, "translationY", 0, 0);
        hideAnimator.playTogether(hideBackgroundAnimator, hideRecommendWeMediaViewAnimator);
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // INVISIBLE makes isShowing false, so a later hide is ignored until show runs
                // again.
                setVisibility(INVISIBLE);
            }
        });
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (!isDragging) {
            super.onLayout(changed, left, top, right, bottom);
        }
    }

    public final void initDragHelper() {
        viewDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return child == recommendWeMediaView;
            }

            @Override
            public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
                isDragging = true;
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                // Background alpha falls linearly with the upward offset relative to the
                // recommendation part's height: with a 400 px part, top -100 gives (400 - 100) /
                // 400 = 0.75.
                float alpha = (recommendWeMediaView.getVideoRecommendPartViewHeight() - (float) Math.abs(top)) / recommendWeMediaView.getVideoRecommendPartViewHeight();
                background.setAlpha(alpha);
            }

            @Override
            public int getViewVerticalDragRange(@NonNull View child) {
                // A non-zero range lets the helper start vertical drags on this child.
                return recommendWeMediaView.getHeight();
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                // Any release above the start position hides the overlay; a release at 0 just ends
                // the drag.
                if (releasedChild.getTop() < 0) {
                    hide();
                }
                isDragging = false;
            }

            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                // Downward motion is clamped to 0, so the view can only be dragged up from where
                // it rests.
                if (top > 0) {
                    return 0;
                }
                return top;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return viewDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        viewDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to the drag helper.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the recommendation view can still scroll right, the parent is asked not to
        // intercept, so horizontal swipes stay inside it.
        if (getParent() != null && recommendWeMediaView.canScrollToRight()) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        if (v == background) {
            hide();
        }
    }

    public void setOnVisibilityChangeListener(OnVisibilityChangeListener onVisibilityChangeListener) {
        this.onVisibilityChangeListener = onVisibilityChangeListener;
    }

    public interface OnVisibilityChangeListener {
        void onShow();

        void onHide();
    }
}
