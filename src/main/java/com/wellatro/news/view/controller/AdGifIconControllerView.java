/*
 * Shows an animated ad icon over the video when the ad is type 2 and has a non-empty image URL,
 * and routes taps on it to the presenter's player listeners and the ad listener.
 * onPreProcessVideoUrl loads the image into the inner YdGifView and records the video data.
 * onVideoPlay and switchNormalScreen show the icon again; release, completion, destroy,
 * hideVideoView and switchFullScreen hide it. onClick dereferences the presenter, so setPresenter
 * must be called before the icon is tapped.
 */
package com.wellatro.news.view.controller;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.ad.AdEventListener;
import com.wellatro.news.image.YdGifView;
import com.wellatro.video.R;
import com.wellatro.video.VideoManager;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.model.NullableVideoData;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.controller.IBaseVideoControllerView;

public class AdGifIconControllerView extends FrameLayout implements IBaseVideoControllerView, View.OnClickListener {
    public IVideoPresenter mPresenter;
    public YdGifView mGifView;
    /**
     * Replaced only when a video carries a GIF ad, so onClick reports the last such video.
     */
    public IVideoData mVideoData = NullableVideoData.getInstance();
    /**
     * Optional. When it is null, a tap still notifies the player listeners but neither leaves full
     * screen nor opens the ad.
     */
    @Nullable public AdEventListener mOnAdClicked;

    public AdGifIconControllerView(@NonNull Context context) {
        super(context);
        init();
    }

    public AdGifIconControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdGifIconControllerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Starts hidden together with the inner view, and only a video that passes haveGif makes them
     * visible. Thumbnail and loading progress are turned off, and FIT_CENTER shows the whole
     * image.
     */
    public final void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.video_gif_icon_layout, this);
        mGifView = findViewById(R.id.gifView);
        mGifView.setVisibility(GONE);
        mGifView.withShowThumb(false);
        mGifView.withShowLoadingProcess(false);
        mGifView.withScaleType(ImageView.ScaleType.FIT_CENTER);
        this.setVisibility(GONE);
    }

    @Override public void setPresenter(IVideoPresenter presenter) {
        this.mPresenter = presenter;
    }


    @Override
    public void canFullScreen(boolean enable) {

    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public void onPreProcessVideoUrl(IVideoData videoData) {
        // A video without a GIF ad leaves both the stored data and the current visibility
        // unchanged.
        if(haveGif(videoData)) {
            mVideoData = videoData;
            mGifView.setVisibility(VISIBLE);
            mGifView.withUrl(videoData.getAdInfoData().getImageUrl()).withImageSize(10).withIsDirect(true).build();
            mGifView.setOnClickListener(this);
            setVisibility(VISIBLE);
        }
    }

    /**
     * Requires a non-null videoData. A missing, null-object or non-type-2 ad, or one without an
     * image URL, yields false.
     */
    public static boolean haveGif(IVideoData videoData) {
        return videoData.getAdInfoData()!=null
                && !videoData.getAdInfoData().isNullable()
                && videoData.getAdInfoData().getType() == 2
                && !TextUtils.isEmpty(videoData.getAdInfoData().getImageUrl());
    }

    @Override
    public void onVideoRelease() {
        this.setVisibility(GONE);
    }

    @Override
    public void onVideoPreparing(IVideoData videoData) {

    }

    @Override
    public void onVideoPrepared() {

    }

    /**
     * Shows the container only; the inner view keeps whatever visibility the last preprocess, hide
     * or screen switch gave it.
     */
    @Override
    public void onVideoPlay(IVideoData videoData) {
        if(haveGif(videoData)) {
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void onVideoResume(IVideoData videoData) {

    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoSeek(long time) {

    }

    @Override
    public void onVideoComplete(IVideoData videoData) {
        this.setVisibility(GONE);
    }

    @Override
    public void onVideoProgress(long currentTime, long totalTime, int bufferPercentage) {

    }

    @Override
    public void onVideoError() {

    }

    @Override
    public void onVideoBufferStart() {

    }

    @Override
    public void onVideoBufferEnd(boolean isNormalScreen, boolean showFloatingHint) {

    }

    @Override
    public void onBrightChangeStart() {

    }

    @Override
    public void onVolumeChangeStart() {

    }

    @Override
    public void onTouchProgressStart(String currentProgress, String totalProgress) {

    }

    @Override
    public void onTouchProgressChange(String currentProgress) {

    }

    @Override
    public void onTouchProgressStop() {

    }

    @Override
    public void onVideoSizeChanged() {

    }

    @Override
    public void onDoubleTap(MotionEvent event) {

    }

    @Override
    public void onSingleTap() {

    }


    @Override
    public void onDestroy() {
        setVisibility(GONE);
    }

    @Override
    public void hide(boolean showAnim) {

    }

    @Override
    public void hideVideoView() {
        mGifView.setVisibility(GONE);
        this.setVisibility(GONE);
    }

    @Override
    public void showVideoView() {

    }

    @Override
    public void showQualities() {

    }

    @Override
    public void show(boolean showAnim, int hideDelayInMs) {

    }

    @Override
    public void hideQualities() {

    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void onActivityPause() {

    }

    @Override
    public void onVideoDragStart() {

    }

    @Override
    public void onVideoDragEnd(int afterPlayMs) {

    }

    @Override
    public boolean onConfirmBeforePlay(IVideoData videoData) {
        return true;
    }

    @Override
    public void onConfirmed(IVideoData videoData) {

    }

    @Override
    public void onConfirmFailed() {

    }

    @Override
    public void onVideoVolumeMute() {

    }

    @Override
    public void onVideoVolumeUnMute() {

    }

    @Override
    public void onVideoSwitch(IVideoData videoData) {

    }

    @Override
    public void showSpeedList() {

    }

    @Override
    public void hideSpeedList() {

    }

    /**
     * The icon is hidden in full screen, and switchNormalScreen brings it back.
     */
    @Override
    public void switchFullScreen(IVideoData videoData, boolean showHint) {
        mGifView.setVisibility(GONE);
        this.setVisibility(GONE);
    }

    /**
     * Restored only when the video has a GIF ad and showHint is false.
     */
    @Override
    public void switchNormalScreen(IVideoData videoData, boolean showHint) {
        if(haveGif(videoData) && !showHint) {
            mGifView.setVisibility(VISIBLE);
            this.setVisibility(VISIBLE);
        }
    }

    /**
     * Player listeners are notified first. Then, if an ad listener is set, full screen is left
     * before that listener opens the ad, so the ad always opens from normal screen.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.gifView) {
            if(mPresenter.getVideoPlayerListener() != null) {
                for(IVideoPresenter.VideoPlayerListener listener : mPresenter.getVideoPlayerListener()) {
                    listener.onAdClick(mVideoData);
                }
            }
            if(mOnAdClicked != null) {
                if(VideoManager.getInstance().isFullScreen()) {
                    mPresenter.switchNormalScreen();
                }
                mOnAdClicked.onClick(getContext(), mVideoData);
            }
        }
    }

    public void setAdEventListener(AdEventListener l) {
        mOnAdClicked = l;
    }
}
