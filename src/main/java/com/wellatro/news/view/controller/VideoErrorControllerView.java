/*
 * An overlay that covers the video when playback fails and offers a replay control. It starts
 * hidden. onVideoError is the only callback that makes it visible. onConfirmBeforePlay,
 * onVideoSwitch and a tap on the replay control hide it again. A replay tap is handed to the
 * presenter stored by setPresenter, and most other player callbacks are left empty.
 */
package com.wellatro.news.view.controller;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.video.R;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.controller.IBaseVideoControllerView;

public class VideoErrorControllerView extends FrameLayout implements IBaseVideoControllerView, View.OnClickListener {
    /**
     * Presenter supplied through setPresenter. onClick calls replayVideo on it, so it must be set
     * before the replay control can be tapped.
     */
    public IVideoPresenter mPresenter;

    public VideoErrorControllerView(@NonNull Context context) {
        super(context);
        init();
    }

    public VideoErrorControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoErrorControllerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors end here, so the layout, tint, click wiring and hidden state are the
     * same however the view is built.
     */
    public final void init() {
        // Inflates the layout into this FrameLayout itself, so errorReplay can be found on the
        // following lines.
        inflate(getContext(), R.layout.video_error_controller_layout, this);
        setBackgroundColor(getContext().getResources().getColor(R.color.black_66000000));
        findViewById(R.id.errorReplay).setOnClickListener(this);
        // Hidden from the start, so nothing shows until onVideoError is called.
        hideVideoView();
    }

    @Override
    public boolean onConfirmBeforePlay(IVideoData data) {
        // Clears an overlay left from an earlier failure before the next play attempt. The result
        // is true whatever the data.
        hideVideoView();
        return true;
    }

    @Override
    public void setPresenter(IVideoPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void canFullScreen(boolean can) {

    }

    @Override
    public void onPreProcessVideoUrl(IVideoData data) {

    }

    @Override
    public void onVideoSwitch(IVideoData data) {
        // Switching to another video removes the overlay, so an old failure does not cover the new
        // video.
        hideVideoView();
    }

    @Override
    public void switchFullScreen(IVideoData data, boolean fromLongClick) {

    }

    @Override
    public void switchNormalScreen(IVideoData data, boolean fromLongClick) {

    }

    @Override
    public void onVideoPreparing(IVideoData data) {

    }

    @Override
    public void onVideoError() {
        // The only place this view becomes visible. showVideoView is empty, so only an error shows
        // it.
        setVisibility(VISIBLE);
    }

    @Override
    public void onConfirmed(IVideoData data) {

    }

    @Override
    public void onConfirmFailed() {

    }

    @Override
    public void onBrightChangeStart() {

    }

    @Override
    public void onVolumeChangeStart() {

    }

    @Override
    public void onVideoDragStart() {

    }

    @Override
    public void onVideoDragEnd(int end) {

    }

    @Override
    public void show(boolean animator, int timeout) {

    }

    @Override
    public void hide(boolean animator) {

    }

    @Override
    public void onVideoPlay(IVideoData data) {

    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoResume(IVideoData data) {

    }

    @Override
    public void onVideoRelease() {

    }

    @Override
    public void onVideoSeek(long to) {

    }

    @Override
    public void onVideoProgress(long play, long duration, int percent) {

    }

    @Override
    public void onVideoSizeChanged() {

    }

    @Override
    public void onVideoBufferStart() {

    }

    @Override
    public void onVideoBufferEnd(boolean isNet, boolean complete) {

    }

    @Override
    public void onVideoComplete(IVideoData data) {

    }

    @Override
    public void onVideoPrepared() {

    }

    @Override
    public void onActivityPause() {

    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void onVideoVolumeMute() {

    }

    @Override
    public void onVideoVolumeUnMute() {

    }

    @Override
    public void onDoubleTap(MotionEvent e) {

    }

    @Override
    public void onTouchProgressStart(String allTime, String nowTime) {

    }

    @Override
    public void onTouchProgressChange(String dragTime) {

    }

    @Override
    public void onTouchProgressStop() {

    }

    @Override
    public void hideVideoView() {
        setVisibility(GONE);
    }

    @Override
    public void showVideoView() {

    }

    @Override
    public void onSingleTap() {

    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public void onClick(View v) {

        // Only errorReplay has this view as its listener, set in init.
        if (v.getId() == R.id.errorReplay) {
            // replayVideo takes an Activity. When the view's context is not an Activity, the tap
            // does nothing and the overlay stays visible.
            if (getContext() instanceof Activity) {
                // Hidden before the replay request, so the overlay is gone while the new attempt
                // starts. A repeat failure shows it again through onVideoError.
                hideVideoView();
                mPresenter.replayVideo((Activity) getContext());
            }
        }
    }

    @Override
    public void hideSpeedList() {

    }

    @Override
    public void hideQualities() {

    }

    @Override
    public void showSpeedList() {

    }

    @Override
    public void showQualities() {

    }

    @Override
    public void onDestroy() {

    }
}
