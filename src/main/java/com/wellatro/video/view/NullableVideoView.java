/*
 * Implements every IBaseVideoView callback as an empty body, so callers can hold one shared object
 * instead of null when no real video view exists. isNullable returning true is how callers tell it
 * apart from a real view. getInstance creates a single instance on first use and returns it after
 * that. The object has no fields, so sharing it across callers and threads carries no state
 * between them.
 */
package com.wellatro.video.view;

import android.view.MotionEvent;
import android.view.View;

import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;

/**
 * No-op {@link IBaseVideoView} that stands in where there is no real video view.
 */

public final class NullableVideoView implements IBaseVideoView {

    /**
     * Declared volatile so that a thread that reads a non-null reference outside the lock in
     * getInstance also sees a fully constructed object.
     */
    public static volatile NullableVideoView sInstance;

    /**
     * Double-checked locking: the first null test skips the lock once the instance exists. The
     * second test inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static NullableVideoView getInstance() {
        if (sInstance == null) {
            synchronized (NullableVideoView.class) {
                if (sInstance == null) {
                    sInstance = new NullableVideoView();
                }
            }
        }
        return sInstance;
    }

    /**
     * Reports this as the placeholder view; VideoControllerView and VinePlayerView return false
     * here.
     */
    @Override
    public boolean isNullable() {
        return true;
    }

    /**
     * The presenter is not stored, so this view never calls back into it.
     */
    @Override
    public void setPresenter(IVideoPresenter presenter) {

    }

    @Override
    public void onVideoPreparing(IVideoData videoData) {

    }

    @Override
    public void onVideoPrepared() {

    }

    @Override
    public void onVideoProgress(long curPosMs, long totalLength, int bufferPercentage) {

    }

    @Override
    public void onPreProcessVideoUrl(IVideoData videoData) {

    }

    @Override
    public void onVideoSwitch(IVideoData videoData) {

    }

    @Override
    public void onVideoPlay(IVideoData videoData) {

    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoResume(IVideoData videoData) {

    }

    @Override
    public void onVideoRelease() {

    }

    @Override
    public void onVideoComplete(IVideoData videoData) {

    }

    @Override
    public void onVideoSeek(long seekMs) {

    }

    @Override
    public void onVideoDragStart() {

    }

    @Override
    public void onVideoDragEnd(int bufferPercentage) {

    }

    @Override
    public void onVideoError() {

    }

    @Override
    public void onVideoSizeChanged() {

    }

    @Override
    public void onVideoBufferStart() {

    }

    @Override
    public void onVideoBufferEnd(boolean isControllerViewShowing, boolean isEnoughToResume) {

    }

    @Override
    public void switchFullScreen(IVideoData videoData, boolean isVideoComplete) {

    }

    @Override
    public void switchNormalScreen(IVideoData videoData, boolean isVideoComplete) {

    }

    @Override
    public void onConfirmFailed() {

    }

    @Override
    public void onConfirmed(IVideoData videoData) {

    }

    /**
     * No children are kept, so a view passed here is left exactly where it was.
     */
    @Override
    public void addView(View view) {

    }

    @Override
    public void removeView(View view) {

    }

    @Override
    public void hide(boolean forceHide) {
        // The null view has nothing to hide.
    }

    @Override
    public void canFullScreen(boolean fullScreen) {
        // The null view never goes full screen.
    }

    @Override
    public void show(boolean onlyUpdateUi, int progress) {
        // The null view shows nothing.
    }

    @Override
    public void showVideoView() {

    }

    @Override
    public void hideVideoView() {

    }

    @Override
    public void onVolumeChangeStart() {

    }

    @Override
    public void onBrightChangeStart() {

    }

    @Override
    public void onTouchProgressStart(String dragPosition, String duration) {

    }

    @Override
    public void onTouchProgressChange(String dragPosition) {

    }

    @Override
    public void onTouchProgressStop() {

    }

    @Override
    public void onActivityPause() {

    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Touch callbacks are dropped as well, so gestures routed here produce no response.
     */
    @Override
    public void onDoubleTap(MotionEvent event) {

    }

    @Override
    public void onSingleTap() {

    }
}
