/*
 * Shows a full-screen page over the keyguard that the user dismisses by swiping up. launchActivity
 * first checks the JSON lock-screen state in GlobalConfig to decide whether to start the page at
 * all. onCreate makes the window show when locked, with a transparent status bar and hidden
 * navigation bar, and fills the container with a LockScreenView. Touches on view_touch drag the
 * upper information block, then either close the page or snap it back, and an upward fling closes
 * it directly. Back and menu are swallowed, and onStop finishes the page.
 */
package com.wellatro.news.lockscreen;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedFragment;
import com.wellatro.news.lockscreen.response.LockScreenLocalBean;
import com.wellatro.news.lockscreen.view.LockScreenView;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.ui.BaseActivity;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.notchtools.NotchTools;
import com.wellatro.notchtools.helper.SystemProperties;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class LockScreenActivity extends BaseActivity implements View.OnTouchListener {
    private static final String TAG = LockScreenActivity.class.getSimpleName();
    /**
     * Read once when the activity is built, and updateTimeUI runs only from initData, so the date
     * text shows the moment the page opened.
     */
    private Calendar calendar = GregorianCalendar.getInstance();
    private SimpleDateFormat mWeekFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
    private SimpleDateFormat mMonthFormat = new SimpleDateFormat("MM月dd日", Locale.getDefault());
    private FrameLayout mFragContainer;
    private TextClock mClockTv;//时间位置
    private TextView mDateTv;//日期位置
    /**
     * Y of the last ACTION_DOWN on view_touch, the origin for both the drag translation and the
     * release threshold.
     */
    private float mStartY;
    private View mUnderContainer;

    private LockScreenView lockScreenView;
    private View mUpperContainer;
    public static void launchActivity(Context context) {
        try {
            // An empty stored value yields a default bean; malformed JSON throws and lands in the
            // catch below, which logs and skips the launch.
            LockScreenLocalBean lockScreenLocalBean = TextUtils.isEmpty(GlobalConfig.getInstance().getLockScreenLocal()) ? new LockScreenLocalBean() : JSON.parseObject(GlobalConfig.getInstance().getLockScreenLocal(), LockScreenLocalBean.class);
            // Skips the launch while still inside the interval since the last shown time, counted
            // in minutes: an interval of 30 means 30*60*1000 = 1,800,000 ms.
            if (lockScreenLocalBean.isConsumption() && (System.currentTimeMillis() - lockScreenLocalBean.getLockScreenTime()) < lockScreenLocalBean.getShowInterval() * 60 * 1000) {
                return;
            }

            // Also skips when the stored day equals the string TimeUtil gives for now and the bean
            // is marked complete.
            if(TextUtils.equals(TimeUtil.convertLongToDateString(System.currentTimeMillis()),lockScreenLocalBean.getLockScreenDay()) && lockScreenLocalBean.isComplete()){
                return;
            }
            Intent intent = new Intent(context, LockScreenActivity.class);
            // NEW_TASK is what Android requires when an activity is started from outside an
            // Activity context; the other flags keep the page out of recents.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            ContextUtil.getContext().startActivity(intent);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        updateWindow();
        overridePendingTransition(0, R.anim.lock_screen_fade_out);
        super.onCreate(savedInstanceState);
        initLockParams();
        setContentView(R.layout.activity_lock_screen);
        getToolBarContainer().setVisibility(View.GONE);
        initWidget();
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // One-shot listener: it removes itself after the first focus change, so exposure is
        // reported at most once per onStart, and only if that first change gains focus.
        mClockTv.getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                LogUtils.d(TAG, "view onWindowFocusChanged " + hasFocus);
                if (hasFocus) {
                    new Report.Builder(2301)
                            .page(162)
                            .submit();
                    ReportProxy.logEventWithParam(null, "lockScreenPage", "expose", "true");
                }
                mClockTv.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initLockParams() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        SystemProperties.setShowWhenLocked(this);
    }

    private void updateWindow() {
        SystemBarUtils.setStatusBarTransparent(getWindow());
        SystemBarUtils.hideNavigationBar(this);
    }

    private void initWidget() {
        mFragContainer = findViewById(R.id.lock_screen_container);
        mClockTv = findViewById(R.id.tv_clock);
        mUnderContainer = findViewById(R.id.view_touch);
        mUpperContainer = findViewById(R.id.ll_lock_information);

        // The status bar is transparent, so the upper block is pushed down by its height; this
        // adds to the layout's own top margin and relies on initWidget running once.
        int statusBarHeight = NotchTools.getFullScreenTools().getStatusHeight(getWindow());

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mUpperContainer.getLayoutParams();
        lp.topMargin = lp.topMargin + statusBarHeight;
        mUpperContainer.setLayoutParams(lp);

        mDateTv = findViewById(R.id.tv_date);
        this.flingListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Raw Y grows downward, so e1 minus e2 above 400 px means an upward fling: down at
                // 1500 and lifted at 1000 gives 500, which returns true and closes the page.
                if (e1.getRawY() - e2.getRawY() > FLYING_DISTANCE) {
                    return true;
                } else {
                    return super.onFling(e1, e2, velocityX, velocityY);
                }
            }
        };
        flingDetector = new GestureDetector(this, flingListener);
        mUnderContainer.setOnTouchListener(this);
    }

    private static final int FLYING_DISTANCE = 400;
    private GestureDetector.SimpleOnGestureListener flingListener;
    private GestureDetector flingDetector;

    private void initData() {
        updateTimeUI();
        initLockFeedView();
    }

    private void initLockFeedView() {
        mFragContainer.removeAllViews();
        lockScreenView = new LockScreenView(this);
        mFragContainer.addView(lockScreenView.view);
    }


    /**
     * Builds a channel for a fixed API path and puts a LockScreenFeedFragment in the container;
     * commitAllowingStateLoss lets the commit proceed even after state is saved.
     */
    private void initLockFeedFragment() {
        Channel channel = new Channel();
        channel.apiUrl = "/channel/news-list-for-best-channel";
        ChannelData.Builder builder = ChannelData.newBuilder().channel(channel).groupFromId(CommonBusinessModule.getInstance().currentGroupFromId);
        getSupportFragmentManager().beginTransaction().replace(R.id.lock_screen_container, LockScreenFeedFragment.newInstance(builder.build())).commitAllowingStateLoss();
    }

    private void updateTimeUI() {
        // Month and day from the month format, a space, then the full weekday name, both in the
        // default locale.
        mDateTv.setText(mMonthFormat.format(calendar.getTime()) + " " + mWeekFormat.format(calendar.getTime()));
    }

    private void handleMoveEvent(float y) {
        // Only upward movement moves the block: start at 1200 and move to 900 gives -300, while
        // downward moves leave the last translation in place.
        float delta = y - mStartY;
        if (delta > 0) return;
        mUpperContainer.setTranslationY(delta);
    }

    // 上滑超过屏幕高度的 40% 则退出锁屏，否则复位
    private void doTriggerEvent(float y) {
        // Negated so an upward swipe is positive. On a 2000 px screen the threshold is 800: start
        // 1500 and release 600 gives 900 and closes; release 1000 gives 500 and snaps back.
        float delta = -(y - mStartY);
        if (delta > DensityUtil.getScreenHeight() * 0.4) {
            moveView(DensityUtil.getScreenHeight() - mUpperContainer.getBottom(), true);
        } else {
            moveView(0, false);
        }
    }

    private void moveView(float y, boolean finish) {
        if (finish) {
            // Only this drag-dismiss path calls reMoveData; the fling and onStop paths call finish
            // directly.
            lockScreenView.reMoveData();
            finish();
        } else {
            ObjectAnimator animator = ObjectAnimator.ofFloat(mUpperContainer, "translationY", y);
            animator.setDuration(200);
            animator.start();
        }
    }

    @Override
    public boolean setStatusBarTransparentBaseOnBaseActivity() {
        // Returns false so BaseActivity does not apply its own status bar handling; updateWindow
        // does it here.
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Finishing on stop closes the page whenever it leaves the screen, so each launch creates
        // a fresh instance.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so every close path, whether drag, fling or stop, gets the
        // fade-out.
        overridePendingTransition(0, R.anim.lock_screen_fade_out);
    }

    @Override
    public boolean allowSwipeBack() {
        // 此页面禁用 滑动 back
        return false;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.view_touch:
                return onTouchInUnderContainer(event);
            default:
                return false;
        }
    }

    private boolean onTouchInUnderContainer(MotionEvent event) {
        // The fling detector sees single-pointer events only; a detected fling finishes the page,
        // but the switch below still handles the same event.
        if (event.getPointerCount() == 1) {
            if (flingDetector.onTouchEvent(event)) {
                finish();
            }
        }

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mStartY = event.getY();
                onAnimationEnd();
                break;
            case MotionEvent.ACTION_MOVE:
                handleMoveEvent(event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                doTriggerEvent(event.getY());
                break;
            default:
                break;
        }
        // Returning true for every event, including ACTION_DOWN, keeps the move and up events
        // coming to this listener.
        return true;
    }

    private void onAnimationEnd() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and menu are consumed so they cannot leave the page; only a swipe, or the page
        // being stopped, closes it.
        int eventKeyCode = event.getKeyCode();
        switch (eventKeyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_MENU:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the transparent status bar and hidden navigation bar each time focus returns,
        // so they are set again after another window has held focus.
        if (hasFocus) {
            updateWindow();
        }
    }
}
