/*
 * Video player view that shows playback progress on an optional ProgressBar on a scale of 0 to
 * 1000. It resets the bar to zero while a new URL is being prepared and stops the bar's animation
 * once the video is prepared. When video functions are supported or the player is full screen, and
 * the presenter is not on an inter ad, it asks its parent not to intercept touches between press
 * and release.
 */
package com.wellatro.vine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.video.VideoManager;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.BaseVideoPlayerView;

public class VinePlayerView extends BaseVideoPlayerView implements IVineVideoView {

    public static final String TAG = VinePlayerView.class.getSimpleName();

    public ProgressBar mProgressBar;

    public VinePlayerView(@NonNull Context context) {
        super(context);
    }

    public VinePlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VinePlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public void setPresenter(IVideoPresenter presenter) {
        this.mVideoPresenter = presenter;
    }

    @Override
    public void attachProgressBar(ProgressBar progressBar) {
        this.mProgressBar = progressBar;
        if (mProgressBar != null) {
            // With a maximum of 1000, progress is set in tenths of a percent.
            mProgressBar.setMax(1000);
        }
    }

    @Override
    public void onVideoProgress(long curPosMs, long totalLength, int bufferPercentage) {
        super.onVideoProgress(curPosMs, totalLength, bufferPercentage);
        // The product is computed as a long before the int cast. For example, 45000 ms of 180000
        // ms gives 45000000 / 180000 = 250, while a total of 0 gives 0 instead of dividing by
        // zero.
        int position = (int) (totalLength != 0 ? (curPosMs * 1000) / totalLength : 0);
        if (mProgressBar != null) {
            mProgressBar.setProgress(position);
        }
    }

    @Override
    public void onVideoPrepared() {
        super.onVideoPrepared();
        if (mProgressBar != null && mProgressBar.getAnimation() != null) {
            mProgressBar.getAnimation().cancel();
            mProgressBar.clearAnimation();
        }
    }

    @Override
    public void onPreProcessVideoUrl(IVideoData videoData) {
        super.onPreProcessVideoUrl(videoData);
        if (mProgressBar != null) {
            mProgressBar.setProgress(0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (VideoManager.getInstance().isSuportVideoFunction() || VideoManager.getInstance().isFullScreen()) {
            // mVideoPresenter is read without a null check, so setPresenter must run before
            // touches reach this branch.
            if (!mVideoPresenter.isInterAd()) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    // Blocking parent interception from down to up keeps a scrolling parent from
                    // taking the gesture away from the player.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
