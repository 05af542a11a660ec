/*
 * A sub-info bar for the video player that becomes visible only in full screen, and only when its
 * VideoSubInfoPartView reports there is info to show. It follows the player's show calls and hides
 * after their timeout through hideRunnable. Switching video, preprocessing a URL and entering full
 * screen all rebind the part view with the new data and make the bar invisible, which keeps its
 * layout space; a later show call then reveals it. Switching to normal screen or calling hide
 * makes it gone.
 */
package com.wellatro.news.view.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.presenter.ISubscribeChannelListener;
import com.wellatro.news.view.controller.imp.VideoSubInfoPartView;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.video.R;
import com.wellatro.video.VideoManager;
import com.wellatro.video.ViewUtils;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.controller.IBaseVideoControllerView;

public class VideoSubInfoControllerView extends YdLinearLayout implements IBaseVideoControllerView {
    public IVideoPresenter mPresenter;
    /**
     * Looked up in initWidgets. setSubscribeChannelListener and show check it for null, but the
     * rebind callbacks call onBindData on it directly.
     */
    public VideoSubInfoPartView videoSubInfoPartView;

    public VideoSubInfoControllerView(@NonNull Context context) {
        super(context);
        init();
    }

    public VideoSubInfoControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoSubInfoControllerView(@NonNull Context context, @Nullable AttributeSet attrs,
                                      @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        // The layout must be inflated before initWidgets runs, because initWidgets looks the part
        // view up by id.
        inflateLayout();
        initWidgets();
    }

    public void setSubscribeChannelListener(ISubscribeChannelListener listener) {
        // If the part view was not found, the listener is dropped without notice.
        if (videoSubInfoPartView != null) {
            videoSubInfoPartView.setSubscribeChannelListener(listener);
        }
    }

    @Override
    public void setPresenter(IVideoPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onVideoPlay(IVideoData videoData) {

    }

    @Override
    public void onVideoPreparing(IVideoData videoData) {

    }

    @Override
    public void onVideoResume(IVideoData videoData) {

    }

    @Override
    public void onVideoComplete(IVideoData videoData) {

    }

    @Override
    public void onVideoSwitch(IVideoData videoData) {
        // INVISIBLE rather than GONE keeps the bar's space in the layout while new data is bound.
        // Only show can make it visible again.
        ViewUtils.doInvisibleView(this);
        videoSubInfoPartView.onBindData(videoData);
    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoRelease() {

    }

    @Override
    public void onVideoError() {

    }

    @Override
    public void onVideoSeek(long currentPlayTime) {

    }

    @Override
    public void onVideoDragStart() {

    }

    @Override
    public void onVideoDragEnd(int progress) {

    }

    @Override
    public void onVideoProgress(long playPosition, long currentTime, int bufferPercentage) {

    }

    @Override
    public void onVolumeChangeStart() {

    }

    @Override
    public void onBrightChangeStart() {

    }

    @Override
    public void onTouchProgressStart(String currentTime, String durationTime) {

    }

    @Override
    public void onTouchProgressChange(String stopTime) {

    }

    @Override
    public void onTouchProgressStop() {

    }

    @Override
    public void onVideoBufferStart() {

    }

    @Override
    public void onVideoBufferEnd(boolean isPlaying, boolean isComplete) {

    }

    @Override
    public void onSingleTap() {

    }

    @Override
    public void onDoubleTap(MotionEvent e) {

    }

    @Override
    public void showVideoView() {

    }

    @Override
    public void hideVideoView() {

    }

    @Override
    public void show(boolean isFullScreen, int timeout) {
        // All three conditions must hold: full screen, a part view present, and showSubInfo
        // returning true. Otherwise the bar is made gone, even though the hide timer below is
        // still rescheduled.
        if (VideoManager.getInstance().isFullScreen() && videoSubInfoPartView != null &&
                videoSubInfoPartView.showSubInfo()) {
            ViewUtils.doShowView(this);
        } else {
            ViewUtils.doGoneView(this);
        }
        // Any pending hide is removed first, so each call restarts the timer. For example, show
        // with 3000 followed by another show with 3000 one second later hides the bar 3000 after
        // the second call. A timeout of zero or less cancels the auto-hide.
        removeCallbacks(hideRunnable);
        if (timeout > 0) {
            postDelayed(hideRunnable, timeout);
        }
    }

    @Override
    public void hide(boolean isFullScreen) {
        // The isFullScreen argument is ignored, and the bar is always made gone.
        ViewUtils.doGoneView(this);
    }

    @Override
    public void onConfirmed(IVideoData videoData) {

    }

    @Override
    public boolean onConfirmBeforePlay(IVideoData videoData) {
        return true;
    }

    @Override
    public void onConfirmFailed() {

    }

    @Override
    public void onVideoPrepared() {

    }

    @Override
    public void onVideoSizeChanged() {

    }

    @Override
    public void canFullScreen(boolean canFullScreen) {

    }

    @Override
    public void onVideoVolumeMute() {

    }

    @Override
    public void onVideoVolumeUnMute() {

    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void onActivityPause() {

    }

    @Override
    public void onPreProcessVideoUrl(IVideoData videoData) {
        ViewUtils.doInvisibleView(this);
        videoSubInfoPartView.onBindData(videoData);
    }

    @Override
    public void switchFullScreen(IVideoData videoData, boolean isFromSwitchFlow) {
        // isFromSwitchFlow is not used. The bar is rebound but stays invisible until the next show
        // call.
        ViewUtils.doInvisibleView(this);
        videoSubInfoPartView.onBindData(videoData);
    }

    @Override
    public void switchNormalScreen(IVideoData videoData, boolean isFromSwitchFlow) {
        // GONE releases the bar's layout space, since it only shows in full screen.
        ViewUtils.doGoneView(this);
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public void onDestroy() {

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

    public void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.video_sub_controller_view, this, true);
    }

    public void initWidgets() {
        videoSubInfoPartView = findViewById(R.id.subInfo);
        // The bar starts gone until show finds the full-screen conditions met.
        ViewUtils.doGoneView(this);
    }

    /**
     * A single shared instance, so removeCallbacks in show can cancel exactly the hide that an
     * earlier show posted.
     */
    public final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide(true);
        }
    };
}
