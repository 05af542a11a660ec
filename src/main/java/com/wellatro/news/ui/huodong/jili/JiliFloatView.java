/*
 * Shows a draggable floating buoy over an activity's content frame. tryShow checks several
 * conditions and adds at most one instance per activity; show() and dismiss() attach and detach it
 * together with its EventBus registration. A touch that starts inside the inner layout goes to a
 * ViewDragHelper, whose callback keeps the layout within the screen width and between topBound and
 * bottomBound. On release the layout slides to the nearer side edge, with SettleRunnable advancing
 * it each frame. The close button records the show time and dismisses the buoy, and the image
 * opens the promotion page and submits a report. EventBus events dismiss the buoy when a buoy ad
 * is ongoing, the promotion is disabled, or the love activity is enabled.
 */
package com.wellatro.news.ui.huodong.jili;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.wellatro.news.R;
import com.wellatro.ad.ui.AdImpressionManager;
import com.wellatro.ad.ui.event.AdBuoVisibilityEvent;
import com.wellatro.news.event.ui.JiliEnableChangeEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.ui.lovereward.event.LoveActivityEnableEvent;
import com.wellatro.news.ui.lovereward.util.LoveActivityInfoUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.report.Report;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JiliFloatView extends FrameLayout implements View.OnClickListener {
    /**
     * These limits for the layout's top edge are computed once, at construction. For example, with
     * a 2000px-high screen at density 3, topBound is 300 and bottomBound is 2000 − 324 = 1676.
     */
    public final int topBound = DensityUtil.dp2px(100.0f);
    public final int bottomBound = DensityUtil.getScreenHeight() - DensityUtil.dp2px(108.0f);
    public final Rect layoutRect = new Rect();
    public final View vLayout;
    public final YdNetworkImageView vImage;
    /**
     * Set on each ACTION_DOWN and kept for the rest of that gesture. It decides whether the drag
     * helper sees the gesture at all.
     */
    public boolean dragging;
    public final ViewDragHelper mViewDragHelper;
    public final ViewDragHelper.Callback mCallback = new ViewDragHelper.Callback() {
        // Returned as both drag ranges below. A positive range lets the helper start a drag once
        // the finger passes the slop, even over the clickable image. The value itself is not a
        // position limit.
        public final int mTouchSlop = ViewConfiguration.get(ContextUtil.getContext()).getScaledTouchSlop();
        // Filled on the first horizontal clamp, after layout has given vLayout a width, and not
        // recomputed afterwards.
        public int rightBound;

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return child == vLayout;
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            if (releasedChild == vLayout) {
                // Picks the nearer edge by comparing left with half the free width. For example,
                // with a 1080px screen and a 200px layout the midpoint is 440, so a left of 300
                // snaps to 0 and a left of 500 snaps to 880.
                int finalLeft = vLayout.getLeft() < ((DensityUtil.getScreenWidth() - vLayout.getWidth()) >> 1) ? 0 : DensityUtil.getScreenWidth() - vLayout.getWidth();
                // smoothSlideViewTo returns true while motion remains. SettleRunnable then keeps
                // stepping it once per animation frame.
                if (mViewDragHelper.smoothSlideViewTo(releasedChild, finalLeft, releasedChild.getTop())) {
                    ViewCompat.postOnAnimation(releasedChild, new SettleRunnable());
                }
            }
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return mTouchSlop;
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return mTouchSlop;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            if (rightBound == 0) {
                rightBound = DensityUtil.getScreenWidth() - vLayout.getWidth();
            }
            if (left < 0) {
                left = 0;
            }
            if (left > rightBound) {
                left = rightBound;
            }
            return left;
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // Clamps the top edge into the range [topBound, bottomBound].
            if (top < topBound) {
                top = topBound;
            }
            if (top > bottomBound) {
                top = bottomBound;
            }
            return top;
        }
    };

    public JiliFloatView(@NonNull Context context) {
        this(context, null);
    }

    public JiliFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JiliFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.layout_jili_float, this, true);
        // tryShow searches the content frame for this id to avoid adding a second buoy.
        setId(R.id.vg_jili_float_view);

        vLayout = findViewById(R.id.layout);
        findViewById(R.id.close).setOnClickListener(this);
        vImage = findViewById(R.id.image);
        vImage.setOnClickListener(this);
        vImage.withImageUrl("http://img.example/get-image/0gGQPt9STUu").withDirectUrl(true).withStrokeWidth(0).build();

        // The cast holds because vLayout's parent is this FrameLayout. Top-right gravity plus a
        // topMargin of bottomBound places the buoy at the right edge, at the lowest allowed
        // position.
        FrameLayout.LayoutParams lp = (LayoutParams) vLayout.getLayoutParams();
        lp.gravity = Gravity.TOP | Gravity.RIGHT;
        lp.topMargin = bottomBound;
        vLayout.setLayoutParams(lp);

        mViewDragHelper = ViewDragHelper.create(this, mCallback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                // The time is stored through UserConfig before removal. tryShow consults
                // UserConfig.hasJiliFloatShowToday before adding a buoy.
                UserConfig.getInstance().setJiliFloatLastShowTime();
                dismiss();
                break;
            case R.id.image:
                JiliUtil.goJiliPage(getContext(), "buoy");
                new Report.Builder(2502)
                        .card(6504)
                        .submit();
                break;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Hit-testing happens only on DOWN. This view fills the whole content frame, so a gesture
        // that starts outside vLayout is left to the views underneath.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            vLayout.getHitRect(layoutRect);
            if (layoutRect.contains((int) ev.getX(), (int) ev.getY())) {
                dragging = true;
            } else {
                dragging = false;
            }
        }
        if (dragging) {
            // Even while dragging, the helper intercepts only once it decides a drag has started,
            // so plain taps still reach the close button and the image.
            return mViewDragHelper.shouldInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragging) {
            mViewDragHelper.processTouchEvent(ev);
            // Returning true keeps the move and up events of this gesture coming to this view.
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each check returns early, and the last one prevents a second instance in the same activity.
     * context must be an Activity, because getRoot casts it.
     */
    public static void tryShow(Context context) {
        if (LoveActivityInfoUtil.canJoinActivity()) {
            return;
        }
        if (!JiliUtil.isJiliEnabled()) {
            return;
        }
        if (UserConfig.getInstance().hasJiliFloatShowToday()) {
            return;
        }
        if (AdImpressionManager.getInstance().isBuyoAdOngoing()) {
            return;
        }

        if (getRoot(context).findViewById(R.id.vg_jili_float_view) != null) {
            return;
        }

        new JiliFloatView(context).show();
    }

    /**
     * Attaching the view and registering with EventBus happen together here, and dismiss() undoes
     * both. It unregisters first, so the detach it causes finds nothing left; a detach without
     * dismiss() (the activity going away) unregisters on its own.
     */
    public final void show() {
        FrameLayout root = getRoot(getContext());
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        EventBus.getDefault().register(this);
    }

    public final void dismiss() {
        EventBus.getDefault().unregister(this);
        FrameLayout root = getRoot(getContext());
        root.removeView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Returns the activity's android.R.id.content frame. The cast to Activity throws for any other
     * context.
     */
    public static FrameLayout getRoot(Context context) {
        Window window = ((Activity) context).getWindow();
        View decorView = window.getDecorView();
        View viewGroup = decorView.findViewById(android.R.id.content);
        return (FrameLayout) viewGroup;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AdBuoVisibilityEvent event) {
        // The event's contents are ignored. The buoy re-checks AdImpressionManager and dismisses
        // itself only while a buoy ad is ongoing.
        if (AdImpressionManager.getInstance().isBuyoAdOngoing()) {
            dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(JiliEnableChangeEvent event) {
        if (!event.enable) {
            dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoveActivityEnableEvent event) {
        if (event.enable) {
            dismiss();
        }
    }

    /**
     * Reposts itself through postOnAnimation as long as continueSettling(true) reports remaining
     * motion, so the snap spreads across frames.
     */
    public class SettleRunnable implements Runnable {
        private SettleRunnable() {
        }

        @Override
        public void run() {
            if (mViewDragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(vLayout, this);
            }
        }
    }
}
