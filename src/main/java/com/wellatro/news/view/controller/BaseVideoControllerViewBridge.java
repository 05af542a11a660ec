/*
 * Gives FrameLayout-based controller views an empty body for each IBaseVideoControllerView
 * callback overridden here, so a subclass overrides only the events it reacts to. Apart from
 * isNullable and onConfirmBeforePlay, which return fixed values, every override is empty and the
 * class keeps no state. A subclass that calls super therefore gets no side effect. Constructors
 * only forward to FrameLayout, so subclasses do their own inflation after calling super.
 */
package com.wellatro.news.view.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.controller.IBaseVideoControllerView;

/**
 * 空实现IBaseVideoControllerView中所有方法
 */
public abstract class BaseVideoControllerViewBridge extends FrameLayout implements IBaseVideoControllerView {
    /**
     * Subclasses such as AdThirdAdLogoVideoControllerView inflate their layout after this returns,
     * because nothing here adds children.
     */
    public BaseVideoControllerViewBridge(@NonNull Context context) {
        super(context);
    }

    public BaseVideoControllerViewBridge(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseVideoControllerViewBridge(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The presenter is discarded; a subclass that needs to call the presenter must override this
     * and keep the reference.
     */
    @Override
    public void setPresenter(IVideoPresenter presenter) {

    }

    @Override
    public boolean isNullable() {
        // Fixed false for every subclass that does not override it.
        return false;
    }

    @Override
    public void canFullScreen(boolean can) {

    }

    @Override
    public boolean onConfirmBeforePlay(IVideoData videoData) {
        // Returns true for any input, including null, because videoData is never read.
        return true;
    }

    @Override
    public void onConfirmed(IVideoData data) {

    }

    @Override
    public void onConfirmFailed() {

    }

    @Override
    public void switchNormalScreen(IVideoData videoData, boolean isVideoComplete) {

    }

    @Override
    public void switchFullScreen(IVideoData videoData, boolean isVideoComplete) {

    }

    @Override
    public void onPreProcessVideoUrl(IVideoData videoData) {

    }

    @Override
    public void onVideoBufferStart() {

    }

    @Override
    public void onVideoBufferEnd(boolean isControllerViewShowing, boolean isVideoComplete) {

    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void onActivityPause() {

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
    public void onVideoPreparing(IVideoData videoData) {

    }

    @Override
    public void onVideoPrepared() {

    }

    @Override
    public void onVideoPlay(IVideoData videoData) {

    }

    @Override
    public void onVideoResume(IVideoData videoData) {

    }

    @Override
    public void onVideoProgress(long position, long duration, int bufferPercent) {

    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onTouchProgressStart(String position, String duration) {

    }

    @Override
    public void onTouchProgressChange(String position) {

    }

    @Override
    public void onTouchProgressStop() {

    }

    @Override
    public void onVideoSeek(long position) {

    }

    @Override
    public void onVideoDragStart() {

    }

    @Override
    public void onVideoDragEnd(int progress) {

    }

    @Override
    public void onVideoSizeChanged() {

    }

    @Override
    public void onVideoComplete(IVideoData videoData) {

    }

    @Override
    public void onVolumeChangeStart() {

    }

    @Override
    public void onBrightChangeStart() {

    }

    @Override
    public void onSingleTap() {

    }

    @Override
    public void onDoubleTap(MotionEvent event) {

    }

    @Override
    public void onVideoError() {

    }

    @Override
    public void onVideoRelease() {

    }

    @Override
    public void show(boolean withAnimation, int time) {

    }

    @Override
    public void hide(boolean withAnimation) {

    }

    @Override
    public void showQualities() {

    }

    @Override
    public void hideQualities() {

    }

    @Override
    public void showSpeedList() {

    }

    @Override
    public void hideSpeedList() {

    }

    @Override
    public void showVideoView() {

    }

    @Override
    public void hideVideoView() {

    }

    @Override
    public void onDestroy() {

    }
}
