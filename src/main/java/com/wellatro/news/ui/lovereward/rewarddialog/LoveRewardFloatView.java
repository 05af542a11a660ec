/*
 * Shows a draggable floating promo badge over the Activity's content area, with its image and tap
 * target picked from the active campaign: love reward, firecrackers or red package. The view fills
 * the content FrameLayout but only claims touches that start on its inner layout. ViewDragHelper
 * moves that layout within fixed vertical bounds and snaps it to the left or right edge on
 * release. show() attaches the view and registers it with EventBus; dismiss(), reached from the
 * close button or a disable event, detaches and unregisters it. Exposure and click reports use
 * page and card values chosen from the source and the active campaign.
 */
package com.wellatro.news.ui.lovereward.rewarddialog;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.firecrackers.FirecrackersActivityInfoUtil;
import com.wellatro.news.ui.lovereward.event.LoveActivityEnableEvent;
import com.wellatro.news.ui.lovereward.util.LoveActivityInfoUtil;
import com.wellatro.news.ui.lovereward.util.LoveRewardActionManager;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.report.Report;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoveRewardFloatView extends FrameLayout implements View.OnClickListener {

    public int source;// 2:资讯页 3:个人中心
    /**
     * True when the view was opened from a push, which adds click_source=from_push to the reports.
     */
    public boolean fromPush;
    /**
     * Set on each ACTION_DOWN by onInterceptTouchEvent and read for the rest of that gesture; true
     * only when the touch began inside vLayout.
     */
    public boolean dragging;
    public final View vLayout;
    public final YdNetworkImageView vImage;
    public final ViewDragHelper mViewDragHelper;
    /**
     * Campaign that supplied the image, set in the constructor; stays empty when none applies, and
     * then closing from the news page stores no per-campaign close flag.
     */
    public String type = "";

    /**
     * Limits for vLayout's top edge in pixels, fixed at construction; on a 2000 px screen at 3x
     * density (108dp = 324 px) the top can range from 300 to 1676.
     */
    public final int topBound = DensityUtil.dp2px(100);
    public final int bottomBound = DensityUtil.getScreenHeight() - DensityUtil.dp2px(108);
    /**
     * Starting top margin at three quarters of the screen height, e.g. 1500 px on a 2000 px
     * screen.
     */
    public final int initPosition = (int) (DensityUtil.getScreenHeight() * 0.75);
    /**
     * Reused hit rectangle, refilled from vLayout on each ACTION_DOWN.
     */
    public final Rect layoutRect = new Rect();
    /**
     * Report page derived from source in the three-argument constructor; stays 0 for any other
     * source or constructor.
     */
    public int page = 0;

    /**
     * Only vLayout can be captured; its position is clamped to the screen width and the vertical
     * bounds, and on release it settles to the nearer side.
     */
    public final ViewDragHelper.Callback mCallback = new ViewDragHelper.Callback() {

        private final int mTouchSlop = ViewConfiguration.get(ContextUtil.getContext()).getScaledTouchSlop();
        // Maximum left position, cached on the first horizontal clamp and never recomputed
        // afterwards.
        private int rightBound;

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only the inner layout can be dragged; touches on other children never start a drag.
            return child == vLayout;
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // Turns the host page's left-slide gesture back on after clampViewPositionHorizontal
            // turned it off during the drag.
            if (getContext() instanceof NewsActivity) {
                ((NewsActivity) getContext()).setSlideLeftGestureEnable(true);
            }
            if (releasedChild == vLayout) {
                // Snaps to the nearer side: with a 1080 px screen and a 200 px wide layout the
                // free width is 880, so a left of 300 (below 440) settles at 0 and a left of 500
                // settles at 880; the shift binds tighter than the comparison, so the free width
                // is halved before comparing.
                int finalLeft = vLayout.getLeft() < (DensityUtil.getScreenWidth() - vLayout.getWidth()) >> 1 ? 0 : (DensityUtil.getScreenWidth() - vLayout.getWidth());
                // smoothSlideViewTo returns true while movement remains, so SettleRunnable is
                // posted to keep stepping the animation each frame.
                if (mViewDragHelper.smoothSlideViewTo(releasedChild, finalLeft, releasedChild.getTop())) {
                    ViewCompat.postOnAnimation(releasedChild, new SettleRunnable());
                }
            }
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A positive range lets ViewDragHelper count movement past the touch slop on this
            // axis, so a drag can start; the value also feeds into its settle duration.
            return mTouchSlop;
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            // Same as the horizontal range, so vertical drags are allowed too.
            return mTouchSlop;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Runs on every drag step, so the host's left-slide gesture stays off while the badge
            // moves.
            if (getContext() instanceof NewsActivity) {
                ((NewsActivity) getContext()).setSlideLeftGestureEnable(false);
            }
            // 0 means not yet computed; the width is read here rather than in the constructor
            // because the layout has no measured width at construction.
            if (rightBound == 0) {
                rightBound = DensityUtil.getScreenWidth() - vLayout.getWidth();
            }
            final int leftBound = 0;
            if (left < leftBound) {
                left = leftBound;
            }
            if (left > rightBound) {
                left = rightBound;
            }
            return left;
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // Keeps the top edge between topBound and bottomBound.
            if (top < topBound) {
                top = topBound;
            }
            if (top > bottomBound) {
                top = bottomBound;
            }
            return top;
        }
    };

    public LoveRewardFloatView(@NonNull Context context) {
        this(context, null);
    }

    public LoveRewardFloatView(@NonNull Context context, int source, boolean fromPush) {
        this(context, null);
        this.source = source;
        // page is 35 for source 3 and 34 for source 2; any other value leaves it 0.
        if (source == 3) {
            page = 35;
        } else if (source == 2) {
            page = 34;
        }
        this.fromPush = fromPush;
        // Exposure report: while firecrackers can be joined it always uses page 34 and card 6556,
        // whatever the source; otherwise it uses the source page and card 6530.
        if (fromPush) {
            if (FirecrackersActivityInfoUtil.canJoinActivity()){
                new Report.Builder(2501).page(34).card(6556)
                        .extraParams("click_source", "from_push").submit();
            }else {
                new Report.Builder(2501).page(page).card(6530)
                        .extraParams("click_source", "from_push").submit();
            }
        } else {
            if (FirecrackersActivityInfoUtil.canJoinActivity()){
                new Report.Builder(2501).page(34).card(6556).submit();
            }else {
                new Report.Builder(2501).page(page).card(6530).submit();
            }
        }
    }

    public LoveRewardFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoveRewardFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this view itself; the id set next is what show() looks up to avoid adding
        // a second badge.
        LayoutInflater.from(context).inflate(R.layout.view_love_reward_floating, this, true);
        setId(R.id.art_drama_float_view);
        vLayout = findViewById(R.id.layout);
        findViewById(R.id.btn_close).setOnClickListener(this);
        vImage = findViewById(R.id.image);
        vImage.setOnClickListener(this);
        String url = "";
        // Later checks override earlier ones, so the red package beats firecrackers, which beats
        // love reward; with love reward and the red package both active, url and type come from
        // the red package.
        if (LoveActivityInfoUtil.canJoinActivity() && LoveActivityInfoUtil.isAllow()) {
            url = LoveActivityInfoUtil.getFloatViewImage();
            type = "love_reward";
        }
        if (FirecrackersActivityInfoUtil.canJoinActivity() && FirecrackersActivityInfoUtil.isAllow()) {
            url = FirecrackersActivityInfoUtil.getContentIcon();
            type = "firecrackers";
        }
        if (UpdateFlagsUtil.getInstance().isRedPackageStart()){
            url = UpdateFlagsUtil.getInstance().getRpContentIcon();
            type = "cash_collection_card";
        }
        // Nothing is loaded when no campaign supplied a URL.
        if (!TextUtils.isEmpty(url)) {
            vImage.withImageUrl(url)
                    .withDirectUrl(true)
                    .withStrokeWidth(0)
                    .addListener(new RequestListener() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                            // Fallback images follow the same override order for love reward and
                            // firecrackers; no fallback is set for the red package.
                            if (LoveActivityInfoUtil.canJoinActivity() && LoveActivityInfoUtil.isAllow()) {
                                LoveRewardFloatView.this.vImage.withLocalDrawable(R.drawable.love_float_bg);
                            }

                            if (FirecrackersActivityInfoUtil.canJoinActivity() && FirecrackersActivityInfoUtil.isAllow()) {
                                LoveRewardFloatView.this.vImage.withLocalDrawable(R.drawable.firecrackers_float_bg);
                            }

                            // Returning false in both callbacks lets Glide carry on with its own
                            // failure and display handling.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(final Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            if (resource instanceof GifDrawable) {
                                ((GifDrawable) resource).setLoopCount(0);
                            }
                            return false;
                        }
                    })
                    .build();
        }
        // Pins the layout to the top-right at initPosition; later drags move it from there through
        // ViewDragHelper.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vLayout.getLayoutParams();
        layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
        layoutParams.topMargin = initPosition;
        vLayout.setLayoutParams(layoutParams);
        // Created after vLayout exists; mCallback is a field initializer, so it is already set by
        // this point.
        mViewDragHelper = ViewDragHelper.create(this, mCallback);
    }

    /**
     * Steps the settle animation one frame at a time, reposting itself until continueSettling
     * reports it is done.
     */
    public class SettleRunnable implements Runnable {
        private SettleRunnable() {}

        @Override
        public void run() {
            if (mViewDragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(vLayout, this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Close sends the close report, stores a close flag for the source and campaign, and then
        // removes the view.
        if (v.getId() == R.id.btn_close) {
            if (FirecrackersActivityInfoUtil.canJoinActivity() ){
                if (fromPush) {
                    new Report.Builder(2502).page(34).card(6556).extraParams("button", "closewindows")
                            .extraParams("click_source", "from_push").submit();
                } else {
                    new Report.Builder(2502).page(34).card(6556).extraParams("button", "closewindows").submit();
                }
            }else {
                new Report.Builder(2502).page(page).card(6530)
                        .extraParams("button", "closewindows").submit();
            }
            // Source 3 always stores the profile close flag; source 2 stores it per type, and a
            // cash_collection_card or empty type stores nothing here.
            if (source == 3) {
                LoveActivityInfoUtil.setCloseProfileFloatingView();
            } else if (source == 2) {
                if (TextUtils.equals("love_reward",type)){
                    LoveActivityInfoUtil.setCloseNewsFloatingView();
                }else if (TextUtils.equals("firecrackers",type)){
                    FirecrackersActivityInfoUtil.setCloseNewsFloatingView();
                }
            }
            if (UpdateFlagsUtil.getInstance().isRedPackageStart()) {
                // Stores only today's day of the year (1 to 366), not a full date.
                GlobalConfig.getInstance().setFloatCloseDay(Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
                new Report.Builder(2502).page(34).card(6569)
                        .extraParams("activity_code", "SXJ")
                        .actionId("close").submit();
            }
            dismiss();
        } else if (v.getId() == R.id.image) {
            if (FirecrackersActivityInfoUtil.canJoinActivity() ){
                HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(getContext())
                        .url(FirecrackersActivityInfoUtil.getFirePageUrl())
                        .toolbarType("top")
                        .title(""));

                if (fromPush) {
                    new Report.Builder(2502).page(34).card(6556).extraParams("click_source", "from_push")
                            .extraParams("button", "firecracker").submit();
                } else {
                    new Report.Builder(2502).page(34).card(6556).extraParams("button", "firecracker").submit();
                }
            }else if (UpdateFlagsUtil.getInstance().isRedPackageStart()) {
                HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(getContext())
                        .url(UpdateFlagsUtil.getInstance().getRedPackageUrl(false))
                        .toolbarType("fullscreen")
                        .fullScreenBackBtnGone(true)
                        .title(""));
                new Report.Builder(2502).page(34).card(6569)
                        .extraParams("activity_code", "SXJ")
                        .actionId("open").submit();
            } else {
                if (fromPush) {
                    new Report.Builder(2502).page(page).card(6530)
                            .extraParams("click_source", "from_push").submit();
                } else {
                    new Report.Builder(2502).page(page).card(6530).submit();
                }
                LoveRewardActionManager.getInstance().onFloatingViewClick(getContext(), source);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // The drag decision is made only on ACTION_DOWN and kept for the whole gesture, so a touch
        // that starts outside vLayout passes through to the content underneath even if it later
        // crosses the badge.
        if (action == MotionEvent.ACTION_DOWN) {
            vLayout.getHitRect(layoutRect);
            if (layoutRect.contains((int) ev.getX(), (int) ev.getY())) {
                dragging = true;
            } else {
                dragging = false;
            }
        }
        if (dragging) {
            // Inside vLayout, ViewDragHelper decides whether to take over the gesture, so a plain
            // tap still reaches the image and close button.
            return mViewDragHelper.shouldInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every event of a gesture that began on vLayout and feeds it to the helper;
        // otherwise returns false so this full-screen view does not block touches.
        if (dragging) {
            mViewDragHelper.processTouchEvent(event);
            return true;
        } else {
            return false;
        }
    }

    public static LoveRewardFloatView getView(Context context, int source, boolean fromPush) {
        return new LoveRewardFloatView(context, source, fromPush);
    }

    public void show() {
        // A view with this id already in the content area stops a second add, so repeated calls
        // keep a single badge.
        View root = getRoot(getContext()).findViewById(R.id.art_drama_float_view);
        if(root != null){
            return;
        }
        getRoot(getContext()).addView(this, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Registration happens only after the add; the early return above skips it.
        EventBus.getDefault().register(this);
    }

    public void dismiss() {
        // Reached from the close button and from the disable event.
        getRoot(getContext()).removeView(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoveActivityEnableEvent event) {
        // Only a disable event closes the badge; enable events are ignored.
        if (!event.enable) {
            dismiss();
        }
    }

    public static FrameLayout getRoot(Context context) {
        // Casts the context to Activity, so the view must be created with an Activity context;
        // returns the window's content FrameLayout.
        return ((Activity) (context)).getWindow().getDecorView().findViewById(android.R.id.content);
    }

}
