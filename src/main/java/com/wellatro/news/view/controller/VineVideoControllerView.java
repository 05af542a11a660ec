/*
 * Implements the video controller overlay for the Vine-style player: a header with the title and
 * back button, a next-video button with a one-time tip, and fullscreen-only speed and quality
 * controls. The base controller drives the lifecycle by calling inflateLayout, inflateWidgets and
 * initWidgets, then sends playback events (preprocess, play, switch, complete, drag) that reset
 * visibility and padding. The base class's show and hide calls end in showVideoInfo and
 * hideVideoInfo, which fade the header widgets in and out. All user actions go to the
 * VineVideoPresenter passed to setPresenter, so that call must come before any click or show.
 */
package com.wellatro.news.view.controller;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.util.AnimationUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.SettingsUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.video.R;
import com.wellatro.video.VideoManager;
import com.wellatro.video.ViewUtils;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.controller.BaseVideoControllerView;
import com.wellatro.vine.presenter.VineVideoPresenter;

public class VineVideoControllerView extends BaseVideoControllerView {

    /**
     * Read only by showVideoInfo: outside fullscreen it decides whether the title is shown or made
     * invisible; in fullscreen the title is shown regardless.
     */
    public boolean needShowTitle ;

    public LinearLayout rlHead;
    public View vBack;
    public LinearLayout mPreview;
    public TextView tvTitle;
    public ImageView ivBack;
    public ImageView nextBtn;
    public TextView nextBtnTips;
    public View transBG;
    /**
     * Typed reference to the presenter that hides the base class field of the same name, so
     * setPresenter fills both.
     */
    public VineVideoPresenter mVideoPresenter;
    public View vineRootView;

    public VineVideoControllerView(@NonNull Context context) {
        super(context);
    }

    public VineVideoControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VineVideoControllerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public void setPresenter(IVideoPresenter presenter) {
        // Rejects any other presenter type, because onClick and show call Vine-specific methods
        // such as doNext and onControllerViewShow.
        if (!(presenter instanceof VineVideoPresenter)){
            throw new IllegalArgumentException("presenter 必须为VineVideoPresenter");
        }
        mVideoPresenter = (VineVideoPresenter) presenter;
        // The base class reads its own field, so without this line its logic would see no
        // presenter.
        super.mVideoPresenter = presenter;
    }

    @Override
    public void inflateLayout() {
        FrameLayout.inflate(getContext(), R.layout.vine_video_controller_view, this);
    }

    @Override
    public void inflateWidgets() {
        super.inflateWidgets();
        rlHead = (LinearLayout) findViewById(R.id.rlHead);
        vBack = findViewById(R.id.vBack);
        mPreview = (LinearLayout) findViewById(R.id.llPreview);
        tvTitle = (TextView) findViewById(R.id.tvVideoTitle);
        ivBack = (ImageView) findViewById(R.id.btnBack);
        nextBtn = (ImageView) findViewById(R.id.next_btn);
        nextBtnTips = (TextView) findViewById(R.id.next_btn_tips);
        transBG = findViewById(R.id.transparent_bg);
        vineRootView = findViewById(R.id.vine_root_view);
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        // The preview strip starts gone, and play, drag-start and init all keep it gone.
        ViewUtils.doGoneView(mPreview);
        ivBack.setOnClickListener(this);
        nextBtn.setOnClickListener(this);

        initPlayButton();
    }

    /**
     * Hides both the regular play button and the last-play indicator; it runs at the end of
     * initWidgets, after the widgets have been looked up.
     */
    public final void initPlayButton() {
        // 隐藏播放按钮
        if(mPlayButton != null) {
            mPlayButton.setVisibility(GONE);
        }
        setLastPlayVisible(GONE);
    }

    @Override
    public void onSingleTap() {
    }

    @Override
    public void onDoubleTap(MotionEvent e) {
    }

    // 控制顶部view的大小
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Resizes only when the bounds changed, so repeated layout passes do not reset the layout
        // params each time.
        if (changed) {
            final int width = right - left - getPaddingLeft() - getPaddingRight();
            // The back shade covers the top third of the view. Example: a 1080×600 view with no
            // padding gives vBack a size of 1080×200.
            final int height = (bottom - top) / 3;
            FrameLayout.LayoutParams vBackLayoutParams = (FrameLayout.LayoutParams) vBack.getLayoutParams();
            if (vBackLayoutParams == null) {
                vBackLayoutParams = new FrameLayout.LayoutParams(width, height);
            } else {
                // Width and height are rewritten together, but only when the height differs; a
                // change in width alone keeps the old width.
                if (height != vBackLayoutParams.height) {
                    vBackLayoutParams.width = width;
                    vBackLayoutParams.height = height;
                }
            }
            vBack.setLayoutParams(vBackLayoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        log("onClick: " + v.getId());
        int i = v.getId();
        if (i == R.id.ibReplay) {
            mVideoPresenter.onReplayButtonClick(getContext());
        } else if (i == R.id.btnBack) {
            mVideoPresenter.switchNormalScreen();
        } else if (i == R.id.next_btn) {
            // Clicks on next that come within 800 ms of each other are dropped, so a double tap
            // cannot skip two videos.
            if (!TimeUtil.isFastClick(800L)) {
                mVideoPresenter.doNext();
            }
        }
    }

    @Override
    public void onPreProcessVideoUrl(IVideoData videoData) {
        super.onPreProcessVideoUrl(videoData);
        hideViewStub();
        tvTitle.setText(videoData.getVideoTitle());
        // Invisible rather than gone, so the center button keeps its space in the layout while the
        // URL is being prepared.
        ViewUtils.doInvisibleView(mCenterPlayButton);

        ViewUtils.doShowView(mFullScreenButton);


        // A black background is used only in fullscreen; onVideoPlay later sets it back to
        // transparent.
        if (VideoManager.getInstance().isFullScreen()) {
            setBackgroundColor(Color.BLACK);
        } else {
            setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onVideoSwitch(IVideoData videoData) {
        super.onVideoSwitch(videoData);
        tvTitle.setText(videoData != null ? videoData.getVideoTitle() : ""); // 切换title
    }

    @Override
    public void onVideoPlay(IVideoData videoData) {
        super.onVideoPlay(videoData);
        ViewUtils.doGoneView(mPreview);
        setBackgroundColor(Color.TRANSPARENT);
        if (VideoManager.getInstance().isFullScreen()) {
            // Fullscreen adds 45 dp of horizontal inset to both the header and the controller bar;
            // the normal screen uses the list padding dimens and a zero inset for the bar.
            rlHead.setPadding(DensityUtil.dp2px(45), 0, DensityUtil.dp2px(45), 0);
            mMediaControllerBar.setPadding(DensityUtil.dp2px(45), 0, DensityUtil.dp2px(45), 0);
            mSpeed.setVisibility(View.VISIBLE);
            mQuality.setVisibility(View.VISIBLE);
            vineRootView.setVisibility(VISIBLE);
        } else {
            changeTitleContainerNormal();
            mMediaControllerBar.setPadding(0, 0, 0, 0);
            mSpeed.setVisibility(GONE);
            mQuality.setVisibility(GONE);
            vineRootView.setVisibility(GONE);
        }
    }

    public final void changeTitleContainerNormal() {
        rlHead.setPadding(DensityUtil.dp2pxUsingDimenId(R.dimen.video_news_list_padding_left),
                DensityUtil.dp2pxUsingDimenId(R.dimen.video_news_list_padding_top),
                DensityUtil.dp2pxUsingDimenId(R.dimen.video_news_list_padding_right),
                0);
    }

    @Override
    public void switchFullScreen(IVideoData videoData, boolean isVideoComplete) {
        super.switchFullScreen(videoData, isVideoComplete);
        log("onGoToFullscreen");
        // Header, title, back button and transparent shade are hidden here; a later show call
        // brings the header, title and back button back through showVideoInfo.
        vineRootView.setVisibility(VISIBLE);
        rlHead.setPadding(DensityUtil.dp2px(45), 0, DensityUtil.dp2px(45), 0);
        mMediaControllerBar.setPadding(DensityUtil.dp2px(45), 0, DensityUtil.dp2px(45), 0);
        tvTitle.setVisibility(GONE);
        rlHead.setVisibility(GONE);
        ivBack.setVisibility(GONE);
        transBG.setVisibility(GONE);
    }

    @Override
    public void switchNormalScreen(IVideoData videoData, boolean isVideoComplete) {
        super.switchNormalScreen(videoData, isVideoComplete);
        log("onReturnFromFullScreen");
        vineRootView.setVisibility(GONE);
    }

    public void showVideoInfo(boolean isFullScreen, boolean isComplete) {
        if (!isComplete) {
            ViewUtils.doShowView(rlHead);
            // needShowTitle matters only outside fullscreen, because the fullscreen branch below
            // shows the title again.
            if (needShowTitle) {
                ViewUtils.doShowView(tvTitle);
            } else {
                ViewUtils.doInvisibleView(tvTitle);
            }
            AnimationUtil.doFadeInAnimation(vBack);
        } else {
            ViewUtils.doInvisibleView(rlHead);
            ViewUtils.doInvisibleView(tvTitle);
            AnimationUtil.doFadeOutAnimation(vBack);
        }
        // This branch runs after the completion branch, so in fullscreen the header and title are
        // shown even when the video is complete, overriding the invisible state set above.
        if (isFullScreen) {
            ViewUtils.doShowView(rlHead);
            ViewUtils.doShowView(tvTitle);
            AnimationUtil.doFadeInAnimation(vBack);
            AnimationUtil.doFadeInAnimation(ivBack);
            AnimationUtil.doFadeInAnimation(nextBtn);
            // The next-button tip fades in only while the isNotVideoFirst setting is false, and
            // the flag is written at once, so the tip appears a single time.
            if (!SettingsUtil.readBoolean("isNotVideoFirst")) {
                AnimationUtil.doFadeInAnimation(nextBtnTips);
                SettingsUtil.writeBoolean("isNotVideoFirst", true);
            }
            mSpeed.setVisibility(VISIBLE);
            mQuality.setVisibility(VISIBLE);
        } else {
            mSpeed.setVisibility(GONE);
            mQuality.setVisibility(GONE);
        }
    }

    public void hideVideoInfo() {
        AnimationUtil.doFadeOutAnimation(vBack);
        AnimationUtil.doFadeOutAnimation(tvTitle);
        AnimationUtil.doFadeOutAnimation(ivBack);
        AnimationUtil.doFadeOutAnimation(nextBtn);
        AnimationUtil.doFadeOutAnimation(nextBtnTips);
        BaseVideoControllerView.doFadeInvisibleAnimation(mCenterPlayButton);
    }

    public void hideViewStub() {
        log("hideViewStub");
        showReplayIcon(false);
    }

    @Override
    public void onVideoComplete(IVideoData videoData) {
        // The base handler is not called. Immersive videos that finish outside fullscreen return
        // early and leave the center play button as it is.
        if (videoData.getVideoType() == IVideoData.VideoType.IMMERSE
                && !VideoManager.getInstance().isFullScreen()) {
            return;
        }
        setCenterPlayVisible(false);
    }

    @Override
    public void onVideoDragStart() {
        super.onVideoDragStart();
        ViewUtils.doGoneView(mPreview);
    }

    @Override
    public void onVideoDragEnd(int progress) {
        super.onVideoDragEnd(progress);
        updatePlayPauseIcon();
        hideViewStub();
        // Once a drag ends, the controller shows without animation and hides again after 3000 ms.
        show(false, 3000);
    }

    public void setCenterPlayVisible(boolean visible) {
        if (!visible && mCenterPlayButton != null) {
            ViewUtils.doInvisibleView(mCenterPlayButton);
        }
        updatePlayPauseIcon();
    }

    @Override
    public void show(boolean animate, int timeout) {
        updateFullScreenIcon();
        mPlayButton.requestFocus();
        updatePlayPauseIcon();
        if (animate) {
            showMediaControllerWithAnimation();
        } else {
            showMediaControllerInstantly();
        }

        mVideoPresenter.onControllerViewShow();
        // Any pending hide is cancelled first, so only one timer is active; a timeout of zero or
        // less keeps the controller visible until hide is called.
        removeCallbacks(hideRunnable);
        if (timeout > 0) {
            postDelayed(hideRunnable, timeout);
        }
        showVideoInfo(VideoManager.getInstance().isFullScreen(), mVideoPresenter.isComplete());
        // The center play button and the replay button are never visible together: a visible
        // replay button sets the center button to gone.
        mCenterPlayButton.setVisibility(mReplayButton.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    @Override
    public void hide(boolean animate) {
        super.hide(animate);
        hideVideoInfo();
    }

    //===========================================log apis=======================================================================
    public static void log(String message) {
    }
}
