/*
 * Shows a full-screen overlay that holds one floating button, which the user can tap or drag. A
 * tap launches the upload screen and reports the click. A drag goes through ViewDragHelper with
 * mCallback, which keeps the button inside vertical and horizontal bounds. On release the button
 * slides to the nearer side edge, and SettleRunnable moves it one frame at a time. The dragging
 * flag is set in onInterceptTouchEvent and read by onTouchEvent, so the helper only handles
 * gestures that start on the button. show and dismiss attach and detach the overlay in a container
 * of the host Activity.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.hot.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.wellatro.news.paikeupload.ui.PaiKeUploadActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

public class HotPointFloatView extends FrameLayout implements View.OnClickListener {
    private final View vLayout;
    private final YdTextView mPublick;
    private final ViewDragHelper mViewDragHelper;
    private String type = "";
    private int source;
    /**
     * The bounds are computed once, at construction: the top is 100dp, the bottom is the screen
     * height minus 108dp, and the start is 75% of the screen height (1500px on a 2000px screen).
     */
    private final int topBound = DensityUtil.dp2px(100);
    private final int bottomBound = DensityUtil.getScreenHeight() - DensityUtil.dp2px(108);
    private final int initPosition = (int) (DensityUtil.getScreenHeight() * 0.75);
    private final Rect layoutRect = new Rect();
    private boolean dragging;
    private boolean fromPush;
    public int page = 0;
    public HotPointFloatView(@NonNull Context context) {
        this(context, null, 0);
    }

    public HotPointFloatView(@NonNull Context context, int source, boolean fromPush) {
        this(context, null, 0);
    }

    public HotPointFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotPointFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated children belong directly to this FrameLayout.
        LayoutInflater.from(context).inflate(2131559476, this, true);
        // show() looks for this id in the root to detect an overlay that is already attached.
        setId(2131363830);

        vLayout = findViewById(2131363826);
        mPublick = findViewById(2131366955);
        mPublick.setOnClickListener(this);
        // Children of a FrameLayout carry FrameLayout.LayoutParams, so the cast holds. Top-right
        // gravity with these margins sets the button's starting spot.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vLayout.getLayoutParams();
        layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
        layoutParams.topMargin = initPosition;
        layoutParams.rightMargin = DensityUtil.dp2px(15);
        vLayout.setLayoutParams(layoutParams);
        // Field initializers run before the constructor body, so mCallback is already set here
        // even though it is declared below.
        mViewDragHelper = ViewDragHelper.create(this, mCallback);
    }
    public void startEditView() {
        PaiKeUploadActivity.launch(getContext());
        new Report.Builder(2502)
                .page(6048)
                .card(6566)
                .extraParams("button", "talk_more")
                .submit();
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == 2131366955) {
            startEditView();
        }
    }
    private final ViewDragHelper.Callback mCallback = new ViewDragHelper.Callback() {

        // Zero means not yet computed. The value is filled on the first clamp, because vLayout has
        // no width before layout.
        private int rightBound;
        private final int mTouchSlop = ViewConfiguration.get(ContextUtil.getContext()).getScaledTouchSlop();

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only the floating layout can be captured; any other child stays fixed.
            return child == vLayout;
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // This turns back on the host's slide-left gesture, which clampViewPositionHorizontal
            // switches off while dragging.
            if (getContext() instanceof NewsActivity) {
                ((NewsActivity) getContext()).setSlideLeftGestureEnable(true);
            }
            if (releasedChild == vLayout) {
                // Snap to the nearer horizontal edge of the screen
                int finalLeft = vLayout.getLeft() < (DensityUtil.getScreenWidth() - vLayout.getWidth()) >> 1 ?
                        0 : DensityUtil.getScreenWidth() - vLayout.getWidth() - DensityUtil.dp2px(15);
                // smoothSlideViewTo returns true while movement remains, and the runnable then
                // advances the slide on later frames.
                if (mViewDragHelper.smoothSlideViewTo(releasedChild, finalLeft, releasedChild.getTop())) {
                    ViewCompat.postOnAnimation(releasedChild, new SettleRunnable());
                }
            }
        }

        // A positive range makes ViewDragHelper count movement past the touch slop on this axis.
        // This lets it capture a drag that starts over the clickable text.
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
            // This runs on every horizontal move, so the host gesture stays off for the whole
            // drag.
            if (getContext() instanceof NewsActivity) {
                ((NewsActivity) getContext()).setSlideLeftGestureEnable(false);
            }
            if (rightBound == 0) {
                rightBound = DensityUtil.getScreenWidth() - vLayout.getWidth() - DensityUtil.dp2px(15);
            }

            // left is held within 0 to rightBound.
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
            // For example, at 3x density a top of 50 becomes topBound = 300.
            if (top < topBound) {
                top = topBound;
            }
            if (top > bottomBound) {
                top = bottomBound;
            }
            return top;
        }
    };


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Dragging is only handled when the gesture starts inside the floating layout
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The hit rect is in this view's coordinates, the same ones the event uses.
            vLayout.getHitRect(layoutRect);
            if (layoutRect.contains((int) ev.getX(), (int) ev.getY())) {
                dragging = true;
            } else {
                dragging = false;
            }
        }

        // This overlay is MATCH_PARENT, so returning false elsewhere lets touches outside the
        // button reach the views beneath.
        if (dragging) {
            return mViewDragHelper.shouldInterceptTouchEvent(ev);
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps the rest of the gesture coming here.
        if (dragging) {
            mViewDragHelper.processTouchEvent(event);
            return true;
        }
        return false;
    }

    public static HotPointFloatView getView(Context context, int source, boolean isPush) {
        return new HotPointFloatView(context, source, isPush);
    }

    public void show() {
        // getRoot casts the context to Activity, so the view must be created with an Activity
        // context.
        if (getRoot(getContext()) == null || getRoot(getContext()).findViewById(2131363830) != null) {
            return;
        }
        getRoot(getContext()).addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (getRoot(getContext()) != null) {
            getRoot(getContext()).removeView(this);
        }
    }


    private static FrameLayout getRoot(Context context) {
        return ((Activity) context).findViewById(2131363567);
    }


    /**
     * continueSettling(true) advances the slide by one frame. The runnable posts itself again on
     * vLayout until that call returns false.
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
