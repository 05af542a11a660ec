/*
 * Overlay controller whose arrows, texts, mask and hint all start transparent or invisible, and
 * which reacts to playback events through the IBaseVideoControllerView callbacks. A flag set by
 * switch, play, resume and drag-end, and cleared by complete, error and release, decides whether a
 * single tap may hide the hint. A double tap toggles play and pause through the presenter.
 * Visibility follows confirmation and the show and hide video view calls. When the activity pauses
 * or the view leaves its window, every animator is cancelled and both counters reset.
 */
package com.wellatro.news.view.controller;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.video.R;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.controller.IBaseVideoControllerView;

public class DoubleClickForwardControllerView extends FrameLayout implements IBaseVideoControllerView {
    public ImageView mBackwardLeftArrow;
    public ImageView mBackwardMidArrow;
    public ImageView mBackwardRightArrow;
    public ImageView mForwardLeftArrow;
    public ImageView mForwardMidArrow;
    public ImageView mForwardRightArrow;
    public TextView mBackwardText;
    public TextView mForwardText;
    public TextView mHint;
    public FrameLayout mMask;

    /**
     * Set only by setPresenter and dereferenced in onDoubleTap without a null check, so the
     * presenter must be set before the first double tap.
     */
    public IVideoPresenter mVideoPresenter;
    /**
     * Starts false, so single taps are ignored until onVideoSwitch, onVideoPlay, onVideoResume or
     * onVideoDragEnd sets it.
     */
    public boolean mAllowForward;
    /**
     * These counters are only written here when they are reset to zero, on activity pause and on
     * detach.
     */
    public int forwardAnimatingCount = 0;
    public int backwardAnimatingCount = 0;

    public DoubleClickForwardControllerView(@NonNull Context context) {
        super(context);
        init();
    }

    public DoubleClickForwardControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DoubleClickForwardControllerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void setPresenter(IVideoPresenter presenter) {
        this.mVideoPresenter = presenter;
    }

    /**
     * Order matters: the layout must be inflated before findViewById can bind the children, and
     * initWidgets needs those fields to be non-null.
     */
    public final void init() {
        inflateLayout();
        inflateWidgets();
        initWidgets();
    }

    public void inflateLayout() {
        inflate(getContext(), R.layout.video_double_click_forward_controller_view, this);
    }

    public void inflateWidgets() {
        mBackwardLeftArrow = findViewById(R.id.backward_left_arrow);
        mBackwardMidArrow = findViewById(R.id.backward_mid_arrow);
        mBackwardRightArrow = findViewById(R.id.backward_right_arrow);
        mForwardLeftArrow = findViewById(R.id.forward_left_arrow);
        mForwardMidArrow = findViewById(R.id.forward_mid_arrow);
        mForwardRightArrow = findViewById(R.id.forward_right_arrow);
        mBackwardText = findViewById(R.id.backward_text);
        mForwardText = findViewById(R.id.forward_text);
        mHint = findViewById(R.id.hint);
        mMask = findViewById(R.id.mask);
    }

    public void initWidgets() {
        // Alpha 0 keeps these views laid out but unseen, so an alpha animator can fade them in;
        // the hint is hidden through visibility instead.
        mBackwardLeftArrow.setAlpha(0f);
        mBackwardMidArrow.setAlpha(0f);
        mBackwardRightArrow.setAlpha(0f);
        mForwardLeftArrow.setAlpha(0f);
        mForwardMidArrow.setAlpha(0f);
        mForwardRightArrow.setAlpha(0f);
        mBackwardText.setAlpha(0f);
        mForwardText.setAlpha(0f);
        mMask.setAlpha(0f);
        mHint.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public void canFullScreen(boolean can) {

    }

    @Override
    public boolean onConfirmBeforePlay(IVideoData videoData) {
        return true;
    }

    @Override
    public void onConfirmed(IVideoData data) {
        // Hidden for inter ads and shown otherwise, so visibility is decided again on every
        // confirmation.
        setVisibility(data.isInterAd() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onConfirmFailed() {
        setVisibility(View.GONE);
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
        // Cancelling the animations and zeroing both counters here stops anything from running on
        // while the activity is paused.
        cancelAnimation();
        forwardAnimatingCount = 0;
        backwardAnimatingCount = 0;
    }

    @Override
    public void onVideoVolumeMute() {

    }

    @Override
    public void onVideoVolumeUnMute() {

    }

    @Override
    public void onVideoSwitch(IVideoData videoData) {
        mAllowForward = true;
    }

    @Override
    public void onVideoPreparing(IVideoData videoData) {

    }

    @Override
    public void onVideoPrepared() {

    }

    @Override
    public void onVideoPlay(IVideoData videoData) {
        // Only plays not marked auto count: the first one marks the double-click tip as shown in
        // PopupTipsManager, and later plays find it already marked and skip the call.
        if (!videoData.isAuto()) {
            if (!PopupTipsManager.getInstance().hasShownVideoDoubleClickForwardTip()) {
                PopupTipsManager.getInstance().markShowVideoDoubleClickForward(true);

            }
        }
        mAllowForward = true;
    }

    @Override
    public void onVideoResume(IVideoData videoData) {
        mAllowForward = true;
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
        mAllowForward = true;
    }

    @Override
    public void onVideoSizeChanged() {

    }

    @Override
    public void onVideoComplete(IVideoData videoData) {
        mAllowForward = false;
    }

    @Override
    public void onVolumeChangeStart() {

    }

    @Override
    public void onBrightChangeStart() {

    }

    @Override
    public void onSingleTap() {
        // Taps are ignored while the flag is false, for example after completion, error or release
        // until the next play or resume.
        if (!mAllowForward) {
            return;
        }
        if (!PopupTipsManager.getInstance().hasShownVideoDoubleClickForwardTip()) {
            // If the tip is not yet marked shown and the hint is visible, its animation is
            // cancelled before hiding, so the animator cannot keep changing the hint after it is
            // set invisible.
            if (mHint.getVisibility() == VISIBLE) {
                if (hintAnimation != null) {
                    hintAnimation.cancel();
                }
                mHint.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public void onDoubleTap(MotionEvent event) {
        // The flag is not checked here, so a double tap toggles play and pause even after
        // completion or release.
        mVideoPresenter.onPlayPauseClick();
    }

    @Override
    public void onVideoError() {
        mAllowForward = false;
    }

    @Override
    public void onVideoRelease() {
        mAllowForward = false;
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
        setVisibility(View.VISIBLE);
    }

    @Override
    public void hideVideoView() {
        setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * These animators start null and each cancel below checks for null first, so cancelling works
     * before any animation has been created.
     */
    public ObjectAnimator backwardFirstAnimation;
    public ObjectAnimator backwardSecondAnimation;
    public ObjectAnimator backwardThirdAnimation;
    public ObjectAnimator backwardTextAnimation;
    public ObjectAnimator forwardFirstAnimation;
    public ObjectAnimator forwardSecondAnimation;
    public ObjectAnimator forwardThirdAnimation;
    public ObjectAnimator forwardTextAnimation;
    public ObjectAnimator hintAnimation;
    public ObjectAnimator maskShowAnimation;
    public ObjectAnimator maskHideAnimation;

    public final void cancelBackwardAnimation() {
        if (backwardFirstAnimation != null) {
            backwardFirstAnimation.cancel();
        }
        if (backwardSecondAnimation != null) {
            backwardSecondAnimation.cancel();
        }
        if (backwardThirdAnimation != null) {
            backwardThirdAnimation.cancel();
        }
        if (backwardTextAnimation != null) {
            backwardTextAnimation.cancel();
        }
    }

    public final void cancelForwardAnimation() {
        if (forwardFirstAnimation != null) {
            forwardFirstAnimation.cancel();
        }
        if (forwardSecondAnimation != null) {
            forwardSecondAnimation.cancel();
        }
        if (forwardThirdAnimation != null) {
            forwardThirdAnimation.cancel();
        }
        if (forwardTextAnimation != null) {
            forwardTextAnimation.cancel();
        }
    }

    /**
     * Cancels the forward and backward groups plus the hint and both mask animators; a cancelled
     * ObjectAnimator leaves its property at the current value.
     */
    public final void cancelAnimation() {
        cancelForwardAnimation();
        cancelBackwardAnimation();
        if (hintAnimation != null) {
            hintAnimation.cancel();
        }
        if (maskShowAnimation != null) {
            maskShowAnimation.cancel();
        }
        if (maskHideAnimation != null) {
            maskHideAnimation.cancel();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Runs the same cleanup as onActivityPause after super, so no animator outlives the view's
        // attachment to its window.
        super.onDetachedFromWindow();
        cancelAnimation();
        backwardAnimatingCount = 0;
        forwardAnimatingCount = 0;
    }
}
