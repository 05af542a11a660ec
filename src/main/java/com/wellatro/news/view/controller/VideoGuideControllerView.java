/*
 * A video overlay shown when playback finishes, with a replay button and a get-more button inside
 * an inner guide view. init inflates the layout, looks up the guide widgets and attaches the
 * button listeners, leaving the whole overlay GONE. onConfirmed shows it unless the data is an
 * inter ad, and onVideoComplete shows it with its guide view. For quick_news cards,
 * onVideoComplete also leaves full screen and tells the presenter full screen is not allowed.
 * Errors, failed confirmation, URL preprocessing and video switches hide it. Both buttons call the
 * presenter from setPresenter, and get-more passes the click data stored by setClickData.
 */
package com.wellatro.news.view.controller;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.util.AnimationUtil;
import com.wellatro.report.IVideoClickData;
import com.wellatro.report.OriginVideoClickData;
import com.wellatro.video.R;
import com.wellatro.video.VideoManager;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.controller.IBaseVideoControllerView;

/**
 * 视频模块, 播放完毕后的引导界面.
 */
public class VideoGuideControllerView extends FrameLayout implements IBaseVideoControllerView, IVideoClickData {

    /**
     * 播放结束的重播和查看更多引导界面
     */
    public LinearLayout mGuideView;

    /**
     * 视频完毕重播按钮
     */
    public TextView mReplayButton;

    /**
     * 视频完毕查看更多按钮
     */
    public TextView mGetMoreButton;

    /**
     * Presenter from setPresenter. Both button listeners call it, so it must be set before either
     * button is tapped.
     */
    public IVideoPresenter mVideoPresenter;
    /**
     * Report data stored by setClickData and passed unchanged to onGetMoreButtonClick. It stays
     * null until setClickData is called.
     */
    public OriginVideoClickData clickData;

    public VideoGuideControllerView(@NonNull Context context) {
        super(context);
        init();
    }

    public VideoGuideControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoGuideControllerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Order matters. Widgets can only be found after the layout is inflated, and initGuideView
     * attaches listeners to the buttons that inflateGuideView looked up.
     */
    public final void init() {
        inflateLayout();
        inflateWidgets();
        initWidgets();
    }

    @Override
    public void setPresenter(IVideoPresenter videoPresenter) {
        this.mVideoPresenter = videoPresenter;
    }

    public void inflateLayout(){
        // attachToRoot is true, so the layout's children become children of this view and
        // findViewById on this view reaches them.
        LayoutInflater.from(getContext()).inflate(R.layout.video_guide_controller_view, this, true);
    }

    public void inflateWidgets() {
        inflateGuideView();
    }

    public void initWidgets() {
        initGuideView();
    }

    /**
     * 填充重播和查看更多视图组件
     */
    public final void inflateGuideView() {
        mGuideView = (LinearLayout) findViewById(R.id.guide_view);
        mReplayButton = (TextView) findViewById(R.id.replay_button);
        mGetMoreButton = (TextView) findViewById(R.id.get_more_button);
        mGetMoreButton = (TextView) findViewById(R.id.get_more_button);
    }

    /**
     * 初始化重播和查看更多视图组件
     */
    public final void initGuideView() {
        // The overlay starts hidden. It appears only through onConfirmed, onVideoComplete or
        // showVideoView.
        setVisibility(GONE);

        mReplayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Animates only the inner guide view. The outer view's visibility is not changed
                // here.
                AnimationUtil.doFadeOutAnimation(mGuideView);
                // The view must be created with an Activity context, since the context is cast to
                // Activity here without a check.
                mVideoPresenter.replayVideo((Activity) getContext());
            }
        });

        mGetMoreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes whatever setClickData stored, which is null if it was never called.
                mVideoPresenter.onGetMoreButtonClick(getClickData());
            }
        });
    }

    @Override
    public void onPreProcessVideoUrl(IVideoData data) {
        // A new URL being prepared hides any guide left from the previous playback. onVideoSwitch
        // below does the same for a switch to another video.
        setVisibility(GONE);
    }

    @Override
    public void onVideoSwitch(IVideoData data) {
        setVisibility(GONE);
    }

    @Override
    public void switchFullScreen(IVideoData data, boolean fromLongClick) {
        // ignore
    }

    @Override
    public void switchNormalScreen(IVideoData data, boolean fromLongClick) {
        // ignore
    }

    @Override
    public void onVideoPreparing(IVideoData data) {
        // ignore
    }

    @Override
    public void onVideoError() {
        // A playback error hides the guide, so it does not stay on screen after a failed play.
        setVisibility(GONE);
    }

    @Override
    public boolean onConfirmBeforePlay(IVideoData data) {
        return true;
    }

    @Override
    public void onConfirmed(IVideoData data) {
        // Shown for ordinary content and kept hidden for inter ads. For example, isInterAd() true
        // gives GONE and false gives VISIBLE.
        setVisibility(data.isInterAd() ? GONE : VISIBLE) ;
    }

    @Override
    public void onConfirmFailed() {
        setVisibility(GONE);
    }

    @Override
    public void onBrightChangeStart() {
        // ignore
    }

    @Override
    public void onVolumeChangeStart() {
        // ignore
    }

    @Override
    public void onVideoDragStart() {
        // ignore
    }

    @Override
    public void onVideoDragEnd(int end) {
        // ignore
    }

    @Override
    public void show(boolean animator, int timeout) {
        // ignore
    }

    @Override
    public void hide(boolean animator) {
        // ignore
    }

    @Override
    public void onVideoPlay(IVideoData data) {
        // ignore
    }

    @Override
    public void onVideoPause() {
        // ignore
    }

    @Override
    public void onVideoResume(IVideoData data) {
        // ignore
    }

    @Override
    public void onVideoRelease() {
        // ignore
    }

    @Override
    public void onVideoSeek(long to) {
        // ignore
    }

    @Override
    public void onVideoProgress(long play, long duration, int percent) {
        // ignore
    }

    @Override
    public void onVideoSizeChanged() {
        // ignore
    }

    @Override
    public void onVideoBufferStart() {
        // ignore
    }

    @Override
    public void onVideoBufferEnd(boolean isNet, boolean complete) {
        // ignore
    }

    @Override
    public void onVideoComplete(IVideoData data) {
        // Restores the inner guide view, which the replay listener animates, before the whole
        // overlay is shown.
        mGuideView.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        // Both data and its card are null-checked. Only a card whose type is quick_news triggers
        // the full-screen handling, and other videos keep their current screen mode.
        if (data != null && data.getCard() != null && data.getCard().cTypeIs("quick_news")) {
            // disableFullScreen is called only when the manager reports full screen is active.
            // canFullScreen(false) is sent either way.
            if (VideoManager.getInstance().isFullScreen()) {
                VideoManager.getInstance().disableFullScreen();
            }
            mVideoPresenter.canFullScreen(false);
        }
    }

    @Override
    public void onVideoPrepared() {
        // ignore
    }

    @Override
    public void onActivityPause() {
        // ignore
    }

    @Override
    public void onActivityResume() {
        // ignore
    }

    @Override
    public void onVideoVolumeMute() {
        // ignore
    }

    @Override
    public void onVideoVolumeUnMute() {
        // ignore
    }

    @Override
    public void onDoubleTap(MotionEvent e) {
        // ignore
    }

    @Override
    public void onTouchProgressStart(String allTime, String nowTime) {
        // ignore
    }

    @Override
    public void onTouchProgressChange(String dragTime) {
        // ignore
    }

    @Override
    public void onTouchProgressStop() {
        // ignore
    }

    @Override
    public void hideVideoView() {
        // hideVideoView and showVideoView toggle the whole overlay and leave the inner guide
        // view's visibility as it is.
        setVisibility(GONE);
    }

    @Override
    public void showVideoView() {
        setVisibility(VISIBLE);
    }

    @Override
    public void onSingleTap() {
        // ignore
    }

    @Override
    public void hideSpeedList() {
        // ignore
    }

    @Override
    public void hideQualities() {
        // ignore
    }

    @Override
    public void showSpeedList() {
        // ignore
    }

    @Override
    public void showQualities() {
        // ignore
    }

    @Override
    public void onDestroy() {
        // ignore
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    /**
     * Returns the data given to setClickData, or null before that call.
     */
    public OriginVideoClickData getClickData() {
        return clickData;
    }

    @Override
    public void setClickData(OriginVideoClickData data) {
        this.clickData = data;
    }

    @Override
    public void canFullScreen(boolean can) {
        //ignore
    }
}
