/*
 * Full-screen host for the immersive video fragment built from the intent extras. Its back, more,
 * clean-screen and comment controls forward to that fragment, and fragment callbacks toggle the
 * comment bar and the top controls. Swipe-back is refused in the lower part of the screen and
 * while video is full screen. Back presses go to the fragment first, then bring another task
 * forward or open home before finishing. Leaving sends a VineOffEvent.
 */
package com.wellatro.news.ui.content.video.vine;

import android.app.ActivityManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.R;
import com.wellatro.news.event.ui.VineOffEvent;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.content.video.immersion.VideoImmersionFragment;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.RunningTaskUtil;
import com.wellatro.share2.IShareDataAdapter;
import com.wellatro.video.VideoManager;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

@Route(path = "/m/vine")
public class VineActivity extends HipuBasedCommentActivity implements
        View.OnClickListener {

    private static final String TAG = VineActivity.class.getSimpleName();
    /**
     * Computed once when the class loads: two thirds of the screen height, for example 1280 on a
     * 1920-pixel screen. Touches below it do not start swipe-back.
     */
    public static float yDisallowSwipeBack
            = DensityUtil.getScreenHeight() * 2 / 3;

    private View mBack;
    private View mMore;
    private View mToolbar;
    /**
     * Set by onSwipeBack and never cleared in this class; passed to the fragment so it can tell
     * swipe-back from a button or key press.
     */
    private boolean swipeBack;
    private View mWriteCommentPart;
    private ImageView mBtnCleanScreen;
    private VideoImmersionFragment videoImmersionFragment;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558512);
        // Hiding "other" views maps to cleanScreen(true), so the two booleans are inverted.
        videoImmersionFragment = VideoImmersionFragment.newInstance(getIntent().getExtras(),
                new VideoImmersionFragment.VideoImmersionAction() {
                    @Override
                    public void setWriteCommentVisibility(boolean visibility) {
                        setWriteCommentPartVisibility(visibility);
                    }

                    @Override
                    public void setOtherVisibility(boolean visibility) {
                        cleanScreen(!visibility);
                    }
                });
        // commitAllowingStateLoss lets the replace go through even if instance state was already
        // saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, videoImmersionFragment)
                .commitAllowingStateLoss();
        // Runs after setContentView so every findViewById in initView resolves.
        initView();
    }

    @Override
    public void onSwipeBack() {
        swipeBack = true;
    }

    private void initView() {
        mBack = findViewById(R.id.back_button);
        mBack.setOnClickListener(this);

        mMore = findViewById(R.id.moreButton);
        mMore.setOnClickListener(this);

        mBtnCleanScreen = findViewById(R.id.btnCleanScreen);
        mBtnCleanScreen.setOnClickListener(this);

        mToolbar = findViewById(R.id.toolbar);


        mWriteCommentPart = findViewById(R.id.v_write_comment_part);
        mWriteCommentPart.setOnClickListener(this);

        // goImmerse grows the toolbar each time it runs, so it is called only here, once per
        // creation.
        goImmerse();
        tintDrawables();
    }

    private void tintDrawables() {
        ImageView btnAddOrEditPicture = findViewById(R.id.add_picture);
        btnAddOrEditPicture.setOnClickListener(this);
        TextView tvWriteComment = findViewById(R.id.tv_write_comment);
        btnAddOrEditPicture.setImageDrawable(ColorUtil.tintDrawable(btnAddOrEditPicture.getDrawable(), tvWriteComment.getTextColors()));
        ColorUtil.tintDrawables(tvWriteComment, tvWriteComment.getCurrentTextColor());
    }

    public void goImmerse() {
        getWindow().setNavigationBarColor(Color.BLACK);
        SystemBarUtils.setStatusBarTextColorWhite(this);
        int newHeight = SystemBarUtils.getStatusBarHeight();
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mToolbar.getLayoutParams();
        // Adds the status bar height to the toolbar's existing height, for example 48 + 24 = 72
        // pixels, so toolbar content clears the status bar.
        lp.height = newHeight + lp.height;
        mToolbar.setLayoutParams(lp);
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btnCleanScreen) {
            // The clean-screen button passes false to the fragment's clearScreen.
            videoImmersionFragment.clearScreen(false);

        } else if (i == R.id.back_button) {
            onBackPressed();

        } else if (i == R.id.add_picture) {
            // The picture button opens the comment editor with true, and the comment bar opens it
            // with false.
            videoImmersionFragment.writeComment(true);

        } else if (i == R.id.moreButton) {
            videoImmersionFragment.showShareDialog(31);

        } else if (i == R.id.v_write_comment_part) {
            videoImmersionFragment.writeComment(false);

        }

    }

    @Override
    public String getActionSrc() {
        return null;
    }

    @Override
    public int getPageEnumId() {
        return 140;
    }

    @Override
    public boolean implementTranslucentBarBaseOnBaseActivity() {
        return false;
    }

    @Override
    public boolean queryHasDisableSwipeBackArea() {
        return true;
    }

    /**
     * Swipe-back is allowed at or above the threshold and only when video is not full screen. With
     * a threshold of 1280, y = 1280 is allowed and y = 1300 is refused.
     */
    @Override
    public boolean queryAllowSwipeBackAtPosition(float x, float y) {
         /*
            布局底部编辑文章的区域部分，禁止滑动退出。
            yDisallowSwipeBack为禁止退出区域起点
         */
        return !(y > yDisallowSwipeBack)
                && !VideoManager.getInstance().isFullScreen();
    }


    @Override
    public boolean needReleaseVideo() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // The fragment may consume the press and is told whether it came from swipe-back. If it
        // does, the task switching, finishing and the exit animation are skipped.
        if (videoImmersionFragment.onBackPressed(swipeBack)) {
            return;
        }
        // 反退回影响
        List<ActivityManager.RunningTaskInfo> runningTaskList = RunningTaskUtil.getRunningTaskList(this);
        // If the task list is null, neither branch runs, and the activity still finishes below.
        if (runningTaskList != null) {
            ActivityManager.RunningTaskInfo lastTaskInfo = RunningTaskUtil.getRunningTaskInfo(this);
            // Brings the task returned by getRunningTaskInfo to the front, or opens the home
            // screen when there is none.
            if (lastTaskInfo != null) {
                RunningTaskUtil.moveTaskToFront(this, lastTaskInfo);
            } else {
                NavibarHomeActivity.launchToGroup(VineActivity.this, null, null, false);
            }
        }

        // After finishing, no enter animation is used (0) and a resource exit animation plays.
        super.onBackPressed();
        overridePendingTransition(0, 2130772098);
    }

    @Override
    public int onMoreClickShareFragmentScenario() {
        return 18;
    }


    @Override
    public IShareDataAdapter generateShareAdapter() {
        return videoImmersionFragment.generateShareAdapter();
    }

    @Override
    public void reportClickMoreWidget() {
        videoImmersionFragment.reportClickMoreWidget();
    }

    public boolean isAttachFloatingView() {
        return false;
    }

    @Override
    public void onWriteComment(boolean isCleanRepost) {
        // isCleanRepost is ignored; the editor always opens in non-picture mode.
        videoImmersionFragment.writeComment(false);
    }

    private void setWriteCommentPartVisibility(boolean visibility) {
        // The comment bar is shown only when requested and not full screen; otherwise it is
        // removed from layout.
        if (visibility && !VideoManager.getInstance().isFullScreen()) {
            mWriteCommentPart.setVisibility(View.VISIBLE);
        } else {
            mWriteCommentPart.setVisibility(View.GONE);
        }
    }

    private void cleanScreen(boolean cleanScreen) {
        if (cleanScreen) {
            mBack.setVisibility(View.GONE);
            mMore.setVisibility(View.GONE);
            mBtnCleanScreen.setVisibility(View.VISIBLE);
        } else {
            mBack.setVisibility(View.VISIBLE);
            mMore.setVisibility(View.VISIBLE);
            mBtnCleanScreen.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Skips config changes that arrive before initView has run or after destruction.
        if (mBack == null || isDestroyed()) {
            return;
        }
        // Full screen drops the container's bottom margin so video fills the screen. Otherwise the
        // margin is restored from a dimension resource, leaving room for the comment bar.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) findViewById(R.id.container).getLayoutParams();
        if (VideoManager.getInstance().isFullScreen()) {
            mBack.setVisibility(View.GONE);
            mMore.setVisibility(View.GONE);
            mWriteCommentPart.setVisibility(View.GONE);
            layoutParams.bottomMargin = 0;
        } else {
            mBack.setVisibility(View.VISIBLE);
            mMore.setVisibility(View.VISIBLE);
            mWriteCommentPart.setVisibility(View.VISIBLE);
            layoutParams.bottomMargin = (int) getResources().getDimension(2131166491);
        }
        // Re-setting the params applies the changed margin.
        findViewById(R.id.container).setLayoutParams(layoutParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy so subscribers learn the immersive page is gone.
        EventBus.getDefault().post(new VineOffEvent());
    }
}
