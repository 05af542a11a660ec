/*
 * Base Android video-controller overlay: it mirrors player state reported through presenter
 * callbacks and turns taps and seek-bar drags into presenter calls. Construction runs a fixed
 * sequence: a subclass inflates the layout, then the widgets are looked up and wired, with this
 * view as their click listener. Progress uses a 0–1000 scale shared by the seek bar and the thin
 * bottom bar, and the two are shown alternately as the controller bar is shown or hidden, while a
 * posted runnable handles auto-hide. Quality and speed pickers are index-based lists of text
 * options whose selection lives in currentQuality and mSpeedValue, refreshed from the video data
 * and VideoManager when a URL is pre-processed or a video is switched.
 */
package com.wellatro.video.view.controller;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.wellatro.news.data.VideoSource;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.AnimationUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.view.controller.BaseVideoControllerViewBridge;
import com.wellatro.video.R;
import com.wellatro.video.VideoManager;
import com.wellatro.video.VideoToastUtil;
import com.wellatro.video.ViewUtils;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.yddownload.download.YDDownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

public abstract class BaseVideoControllerView extends BaseVideoControllerViewBridge implements View.OnClickListener {
    public static final String TAG = BaseVideoControllerView.class.getSimpleName();

    // views
    public View mMediaControllerBar;
    public ImageButton mCenterPlayButton;
    public ProgressBar mBottomProgressBar;
    public ImageView mVolumeMuteButton;
    public ImageButton mPlayButton;
    public ImageButton mReplayButton;
    public ImageButton mFullScreenButton;
    public TextView mCurrentTime;
    public TextView mEndTime;
    public SeekBar mSeekBar;
    public ProgressBar mProgressBar;
    public TextView mQuality;
    public TextView mSpeed;
    public LinearLayout mQualityContainer;
    public LinearLayout mSpeedContainer;
    /**
     * Position i holds the option for quality value i (0 low, 1 normal, 2 high, 3 super high), so
     * a quality number is used directly as an index; entries may be null when the layout lacks
     * that id.
     */
    public ArrayList<TextView> mQualityTexts;
    /**
     * Position i holds the option for speed index i, matching the mSpeedValue scale; entries may
     * be null.
     */
    public ArrayList<TextView> mSpeedTexts;

    // vars
    public StringBuilder mFormatBuilder;
    public Formatter mFormatter;
    public int mSpeedValue = 1; //倍速  0代表0.75X 1代表1.0X 2代表1.25X 3代表1.5X 4代表2.0X
    /**
     * Stored by setLastPlayVisible; no method here reads it.
     */
    public int lastPlayVisible = View.GONE;
    /**
     * Visibility of the current-time label saved when the replay icon is shown and restored when
     * it is hidden, so the default applies if a hide comes first.
     */
    public int lastCurrentTimeVisible = View.VISIBLE;
    public TranslateAnimation hideSpeedAnimation;
    public TranslateAnimation showSpeedAnimation;

    // logic
    public IVideoPresenter mVideoPresenter;
    public boolean canFullScreen = true;
    // 是否是本地视频
    public boolean mbAsLocalVideoCtrView;

    /**
     * Selected quality index, -1 until initQualities reads a value from valid video data.
     */
    public int currentQuality = -1;

    /**
     * The two quality animations, like the speed pair, are created lazily on first use and reused
     * afterwards.
     */
    public TranslateAnimation hideQualityAnimation;
    public TranslateAnimation showQualityAnimation;

    /**
     * Each constructor ends by calling init, so a subclass's own field initializers have not yet
     * run when its inflateLayout executes.
     */
    public BaseVideoControllerView(@NonNull Context context) {
        super(context);
        init();
    }

    public BaseVideoControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseVideoControllerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The local-view flag is set before init so that it already holds when the widgets are wired.
     */
    public BaseVideoControllerView(@NonNull Context context, boolean bAsLocalView) {
        super(context);
        mbAsLocalVideoCtrView = bAsLocalView;
        init();
    }

    /**
     * The order matters: inflateLayout must add the views before findViewById can find them, and
     * initWidgets dereferences most of those views without null checks.
     */
    public final void init() {
        inflateLayout();
        inflateWidgets();
        initWidgets();
    }

    /**
     * Must inflate or attach a layout containing every id looked up in inflateWidgets.
     */
    public abstract void inflateLayout();

    public void inflateWidgets() {
        mMediaControllerBar = findViewById(R.id.mediaControllerBar);
        mCenterPlayButton = findViewById(R.id.centerPlayPauseBtn);
        mBottomProgressBar = findViewById(R.id.bottomProgressBar);
        mVolumeMuteButton = findViewById(R.id.volumeMuteBtn);
        mPlayButton = findViewById(R.id.playPauseBtn);
        mReplayButton = findViewById(R.id.btnReplay);
        mFullScreenButton = findViewById(R.id.maxBtn);
        mCurrentTime = findViewById(R.id.time_current);
        mSeekBar = findViewById(R.id.controller_progress);
        mProgressBar = findViewById(R.id.progressBar);
        mEndTime = findViewById(R.id.time_total);
        mQuality = findViewById(R.id.quality);
        mSpeed = findViewById(R.id.speed);
        mQualityContainer = findViewById(R.id.quality_container);
        // Options are added at fixed positions so that list index equals the quality value used
        // elsewhere.
        mQualityTexts = new ArrayList<>(4);
        mQualityTexts.add(0, (TextView) findViewById(R.id.quality_low));
        mQualityTexts.add(1, (TextView) findViewById(R.id.quality_normal));
        mQualityTexts.add(2, (TextView) findViewById(R.id.quality_high));
        mQualityTexts.add(3, (TextView) findViewById(R.id.quality_super_high));
        mFormatBuilder = new StringBuilder();
        // The formatter writes into mFormatBuilder using the device's default locale.
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        mSpeedContainer = findViewById(R.id.speed_container);
        mSpeedTexts = new ArrayList<>(5);
        mSpeedTexts.add(0, (TextView) findViewById(R.id.speed_0_75x));
        mSpeedTexts.add(1, (TextView) findViewById(R.id.speed_1x));
        mSpeedTexts.add(2, (TextView) findViewById(R.id.speed_1_25x));
        mSpeedTexts.add(3, (TextView) findViewById(R.id.speed_1_5x));
        mSpeedTexts.add(4, (TextView) findViewById(R.id.speed_2x));
    }

    public void initWidgets() {
        mCenterPlayButton.setOnClickListener(this);
        ViewUtils.doShowView(mCenterPlayButton);
        // A max of 1000 matches the per-mille position computed in onVideoProgress.
        mBottomProgressBar.setMax(1000);
        mVolumeMuteButton.setAlpha(0.7f);
        mVolumeMuteButton.setOnClickListener(this);
        mPlayButton.setOnClickListener(this);
        mPlayButton.setVisibility(GONE);
        mReplayButton.setOnClickListener(this);
        mReplayButton.setVisibility(View.GONE);
        mFullScreenButton.setOnClickListener(this);
        mSeekBar.setOnSeekBarChangeListener(mSeekListener);
        mSeekBar.setMax(1000);
        mProgressBar.setVisibility(View.GONE);
        mQualityContainer.setVisibility(View.GONE);
        mQuality.setOnClickListener(this);
        mQuality.setVisibility(View.GONE);
        mSpeed.setVisibility(View.GONE);
        mSpeed.setOnClickListener(this);
        // Null options are skipped, so a layout can leave out some quality or speed choices.
        for (TextView textView : mQualityTexts) {
            if (textView != null) {
                textView.setOnClickListener(this);
                textView.setTextColor(getContext().getResources().getColor(R.color.gray_666666));
            }
        }
        for (TextView textView : mSpeedTexts) {
            if (textView != null) {
                textView.setOnClickListener(this);
                textView.setTextColor(getContext().getResources().getColor(R.color.white_ffffff));
            }
        }
    }

    /**
     * Forwards the drag lifecycle to the presenter: start, each user-made position change, and
     * end.
     */
    public final SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            mVideoPresenter.doVideoDragStart();
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            if (!fromuser) {
                // We're not interested in programmatically generated changes to the progress bar's position.
                return;
            }
            mVideoPresenter.doVideoDragging(progress);
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            // The icon is refreshed before the presenter is told the drag ended.
            updatePlayPauseIcon();
            mVideoPresenter.doVideoDragEnd();
        }
    };

    @Override
    public void onConfirmed(IVideoData videoData) {
        // Interstitial ads hide the whole controller; all other videos show it.
        setVisibility(videoData.isInterAd() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onConfirmFailed() {
        setVisibility(View.GONE);
    }

    @Override
    public boolean onConfirmBeforePlay(IVideoData videoData) {
        // Always lets playback proceed; subclasses may override to veto.
        return true;
    }

    /**
     * Resets the controls for a new URL: hides the overlay, clears primary and secondary progress,
     * and hides the replay icon.
     */
    @Override
    public void onPreProcessVideoUrl(IVideoData videoData) {
        setVisibility(videoData.isInterAd() ? View.GONE : View.VISIBLE);
        processUIPreProcessVideoUrl();
        ViewUtils.doInvisibleView(mCenterPlayButton);
        mBottomProgressBar.setProgress(0);
        mSeekBar.setProgress(0);
        mSeekBar.setSecondaryProgress(0);
        showReplayIcon(false);
        // The quality and speed pickers are filled later via a Runnable posted to the UI thread,
        // so the data is captured in a final local.
        final IVideoData videoDataf = videoData;
        ThreadUtils.post2UI(new Runnable() {
            @Override
            public void run() {
                initQualities(videoDataf);
                initSpeedlist();
            }
        });
    }

    /**
     * Hook for subclasses; the default hides the controller without animation.
     */
    public void processUIPreProcessVideoUrl() {
        hide(false);
    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void onActivityPause() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Quality and speed entries appear only in full screen and never for a local-video controller.
     */
    @Override
    public void switchFullScreen(IVideoData videoData, boolean animation) {
        updateFullScreenIcon();
        if (!mbAsLocalVideoCtrView) {
            mQuality.setVisibility(View.VISIBLE);
            mSpeed.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Leaving full screen hides the quality and speed entries whatever the local flag is.
     */
    @Override
    public void switchNormalScreen(IVideoData videoData, boolean animation) {
        updateFullScreenIcon();
        mQuality.setVisibility(View.GONE);
        mSpeed.setVisibility(View.GONE);
    }

    /**
     * Repopulates the pickers right away, unlike onPreProcessVideoUrl, which defers that work.
     */
    @Override
    public void onVideoSwitch(IVideoData videoData) {
        hide(false);
        ViewUtils.doInvisibleView(mProgressBar);
        initQualities(videoData);
        initSpeedlist();
    }

    @Override
    public void onVideoRelease() {
        hide(false);
        AnimationUtil.doFadeInvisibleAnimation(mProgressBar, 150, null, AnimationUtil.InterpolatorType.DEC);
    }

    /**
     * The loading spinner is shown only when no switch is in progress and the origin URL has no
     * existing downloaded file.
     */
    @Override
    public void onVideoPreparing(IVideoData videoData) {
        setVisibility(videoData.isInterAd() ? View.GONE : View.VISIBLE);
        if (!mVideoPresenter.isInterSwitching() // 如果不是切换视频
                && !hasCached(videoData)) {  // 当前视频没有被缓存
            doFadeInImmediately(mProgressBar);
        }
    }

    /**
     * Returns true only when the origin URL is non-empty and the download manager returns a file
     * that exists on disk; an empty URL skips the lookup.
     */
    public final boolean hasCached(IVideoData videoData) {
        if (TextUtils.isEmpty(videoData.getVideoOriginUrl())) {
            return false;
        }
        File videoFile = YDDownloadManager.Companion.getInstance().getFile(videoData.getVideoOriginUrl(), true);
        if (videoFile != null && videoFile.exists()) {
            return true;
        }
        return false;
    }

    @Override
    public void onVideoPlay(IVideoData videoData) {
        // Playback start removes the loading spinner at once.
        doFadeInvisibleImmediately(mProgressBar);
    }

    /**
     * A selected option turns red, an unselected one white; null options are ignored.
     */
    public final void updateQualitySelected(TextView textView, boolean checked) {
        if (textView == null) {
            return;
        }
        textView.setTextColor(getContext().getResources().getColor(checked ? R.color.red_fc4246 : R.color.white_ffffff));
    }

    /**
     * Maps 2 to high, 3 to super high, and every other value, including 0 and -1, to the normal
     * label; for example getStringByQuality(0) returns the normal text.
     */
    public final CharSequence getStringByQuality(int quality) {
        @StringRes int res = R.string.video_quality_normal_without_resolution;
        if (quality == 2) {
            res = R.string.video_quality_high_without_resolution;
        } else if (quality == 1) {
            res = R.string.video_quality_normal_without_resolution;
        } else if (quality == 3) {
            res = R.string.video_quality_super_high_without_resolution;
        }
        return res == 0 ? null : getContext().getResources().getText(res);
    }

    /**
     * Index 1 and any value outside 0–4 give the generic speed label rather than a 1.0x label,
     * which is why onClick swaps in video_speed_1_0x for its toast.
     */
    public final CharSequence getStringBySpeed(int speed) {
        @StringRes int res = R.string.video_speed;
        if (speed == 0) {
            res = R.string.video_speed_0_75x;
        } else if (speed == 1) {
            res = R.string.video_speed;
        } else if (speed == 2) {
            res = R.string.video_speed_1_25x;
        } else if (speed == 3) {
            res = R.string.video_speed_1_5x;
        } else if (speed == 4) {
            res = R.string.video_speed_2_0x;
        } else {
            res = R.string.video_speed;
        }
        return res == 0 ? null : getContext().getResources().getText(res);
    }

    public final void updateSpeedSelected(TextView textView, boolean checked) {
        if (textView == null) {
            return;
        }
        textView.setTextColor(getContext().getResources().getColor(checked ? R.color.red_fc4246 : R.color.white_ffffff));
    }

    /**
     * Cancels any running animation on the bottom progress bar so it does not keep fading after
     * preparation.
     */
    @Override
    public void onVideoPrepared() {
        setVisibility(mVideoPresenter.isInterAd() ? View.GONE : View.VISIBLE);
        doFadeInvisibleImmediately(mProgressBar);
        if (null != mBottomProgressBar.getAnimation()) {
            mBottomProgressBar.getAnimation().cancel();
            mBottomProgressBar.clearAnimation();
        }
    }

    @Override
    public void onVideoResume(IVideoData videoData) {
        updatePlayPauseIcon();
        // Resuming shows the controller with animation and schedules auto-hide after 3000 ms.
        show(true, 3000);
    }

    @Override
    public void onVideoPause() {
        updatePlayPauseIcon();
        // A timeout of 0 keeps the controller shown while paused, because show posts no hide.
        show(false, 0);
    }

    /**
     * Completion hides the controller and asks the presenter to close both picker lists.
     */
    @Override
    public void onVideoComplete(IVideoData videoData) {
        setVisibility(View.GONE);
        mVideoPresenter.hideQualities();
        mVideoPresenter.hideSpeedList();
    }

    @Override
    public void onVideoError() {
        setVisibility(View.GONE);
        doFadeInvisibleAnimation(mProgressBar);
    }

    @Override
    public void onVideoBufferStart() {
        // The spinner is not shown during a presenter-driven switch.
        if (!mVideoPresenter.isInterSwitching()) {
            doFadeInImmediately(mProgressBar);
        }
        // The center button fades out while buffering unless the player is paused.
        if (VideoManager.getInstance().getVideoStatus() != VideoManager.Status.PAUSED
                ) {
            doFadeInvisibleAnimation(mCenterPlayButton);
        }
    }

    @Override
    public void onVideoBufferEnd(boolean showing, boolean physicalView) {
        doFadeInvisibleImmediately(mProgressBar);
        // The icon is refreshed only when the controller is showing and physicalView is false.
        if (showing && !physicalView) {
            updatePlayPauseIcon();
        }
    }

    @Override
    public void onVideoDragStart() {
        show(false, 0);
    }

    /**
     * Converts position to a per-mille value, for example position 30000 of duration 120000 gives
     * 250; a zero duration leaves 0 and avoids dividing by zero.
     */
    @Override
    public void onVideoProgress(long position, long duration, int bufferProgress) {
        int pos = 0;
        if (duration != 0) {
            pos = (int) (1000L * position / duration);
        }
        mSeekBar.setProgress(pos);
        mBottomProgressBar.setProgress(pos);
        // The buffer value is multiplied by 10, so 45 becomes 450 on the 1000 scale.
        mSeekBar.setSecondaryProgress(bufferProgress * 10);
        mBottomProgressBar.setSecondaryProgress(bufferProgress * 10);
        // The raw position and duration are passed to stringForTime here, while onVideoSeek
        // divides its position by 1000 first.
        mEndTime.setText(stringForTime(duration));
        mCurrentTime.setText(stringForTime(position));
    }

    @Override
    public void onVideoDragEnd(int currentPos) {
        // The controller stays up for 3000 ms after a drag ends and then auto-hides.
        show(false, 3000);
    }

    @Override
    public void onVideoVolumeMute() {
        mVolumeMuteButton.setImageResource(R.drawable.video_icon_mute);
        showMuteButton();
    }

    /**
     * Resets the icon to the unmute image before hiding the button, so the next showMuteButton
     * displays it correctly.
     */
    @Override
    public void onVideoVolumeUnMute() {
        mVolumeMuteButton.setImageResource(R.drawable.video_icon_unmute);
        mVolumeMuteButton.setVisibility(View.GONE);
    }

    @Override
    public void onVideoSeek(long position) {
        mCurrentTime.setText(stringForTime(position / 1000));
    }

    @Override
    public void onVideoSizeChanged() {
    }

    /**
     * Overridable so subclasses can decide how the mute button appears.
     */
    public void showMuteButton() {
        mVolumeMuteButton.setVisibility(View.VISIBLE);
    }

    /**
     * removePrevious picks animated over instant display; a positive timeout schedules an
     * auto-hide, a negative one hides at once with animation, and 0 leaves the controller up.
     */
    @Override
    public void show(boolean removePrevious, int hideTimeoutMs) {
        mPlayButton.requestFocus();
        updatePlayPauseIcon();
        if (removePrevious) {
            showMediaControllerWithAnimation();
            doFadeInAnimation(mCenterPlayButton);
        } else {
            showMediaControllerInstantly();
            ViewUtils.doShowView(mCenterPlayButton);
        }
        mVideoPresenter.onControllerViewShow();
        // Any pending auto-hide is cancelled first so that at most one is queued.
        removeCallbacks(hideRunnable);
        if (hideTimeoutMs > 0) {
            postDelayed(hideRunnable, hideTimeoutMs);
        } else if (hideTimeoutMs < 0) {
            hideRunnable.run();
        }
    }

    @Override
    public void hide(boolean removePrevious) {
        if (removePrevious) {
            hideMediaControllerWithAnimation();
            doFadeInvisibleAnimation(mCenterPlayButton);
        } else {
            hideMediaControllerInstantly();
            ViewUtils.doInvisibleView(mCenterPlayButton);
        }
        // The presenter is notified of the hide and any queued auto-hide is cancelled.
        mVideoPresenter.onControllerViewHide();
        removeCallbacks(hideRunnable);
    }

    /**
     * Auto-hide posted by show; it hides with animation.
     */
    public final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide(true);
        }
    };

    /**
     * The full controller bar and the thin bottom progress bar are complementary: showing one
     * hides the other, in both the animated and the instant variants.
     */
    public void showMediaControllerWithAnimation() {
        doFadeInAnimation(mMediaControllerBar);
        doFadeInvisibleAnimation(mBottomProgressBar);
    }

    public void showMediaControllerInstantly() {
        ViewUtils.doShowView(mMediaControllerBar);
        ViewUtils.doInvisibleView(mBottomProgressBar);
    }

    public final void hideMediaControllerWithAnimation() {
        doFadeInvisibleAnimation(mMediaControllerBar);
        doFadeInAnimation(mBottomProgressBar);
    }

    public final void hideMediaControllerInstantly() {
        ViewUtils.doInvisibleView(mMediaControllerBar);
        ViewUtils.doShowView(mBottomProgressBar);
    }

    /**
     * Stores the flag that onFullScreenClick also checks and shows or removes the full-screen
     * button to match.
     */
    @Override
    public void canFullScreen(boolean yes) {
        canFullScreen = yes;
        mFullScreenButton.setVisibility(canFullScreen ? View.VISIBLE : View.GONE);
    }

    /**
     * Starting a touch-driven seek hides the controller with animation.
     */
    @Override
    public void onTouchProgressStart(String time, String total) {
        hide(true);
    }

    @Override
    public void onTouchProgressChange(String time) {

    }

    @Override
    public void onTouchProgressStop() {
    }

    @Override
    public void showQualities() {
        showQualityContainer(true);
    }

    @Override
    public void showSpeedList() {
        showSpeedContainer(true);
    }

    @Override
    public void hideSpeedList() {
        showSpeedContainer(false);
    }

    @Override
    public void hideQualities() {
        showQualityContainer(false);
    }

    @Override
    public void onBrightChangeStart() {
        hide(true);
    }

    @Override
    public void onVolumeChangeStart() {
        hide(true);
    }

    @Override
    public void hideVideoView() {
        setVisibility(GONE);
    }

    @Override
    public void showVideoView() {
        setVisibility(VISIBLE);
    }

    @Override
    public void onDoubleTap(MotionEvent ev) {
        hide(true);
    }

    /**
     * Slides the picker in from 180 dp to the right, or out back to that offset, over 420 ms. A
     * call with visible true while the container is already VISIBLE falls into the hide branch,
     * and an INVISIBLE container is left alone.
     */
    public final void showQualityContainer(boolean visible) {
        if (visible && mQualityContainer.getVisibility() == View.GONE) {
            mQualityContainer.setVisibility(View.VISIBLE);
            if (showQualityAnimation == null) {
                showQualityAnimation = new TranslateAnimation(DensityUtil.dp2px(180), 0, 0, 0);
                showQualityAnimation.setDuration(420);
            }
            mQualityContainer.startAnimation(showQualityAnimation);
        } else if (mQualityContainer.getVisibility() == View.VISIBLE) {
            if (hideQualityAnimation == null) {
                hideQualityAnimation = new TranslateAnimation(0, DensityUtil.dp2px(180), 0, 0);
                hideQualityAnimation.setDuration(420);
                hideQualityAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // GONE is set only after the slide-out finishes, so the panel stays
                        // visible while it animates.
                        mQualityContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
            mQualityContainer.startAnimation(hideQualityAnimation);
        }
    }

    /**
     * Same show and hide logic as showQualityContainer, applied to the speed panel.
     */
    public final void showSpeedContainer(boolean visible) {
        if (visible && mSpeedContainer.getVisibility() == View.GONE) {
            mSpeedContainer.setVisibility(View.VISIBLE);
            if (showSpeedAnimation == null) {
                showSpeedAnimation = new TranslateAnimation(DensityUtil.dp2px(180), 0, 0, 0);
                showSpeedAnimation.setDuration(420);
            }
            mSpeedContainer.startAnimation(showSpeedAnimation);
        } else if (mSpeedContainer.getVisibility() == View.VISIBLE) {
            if (hideSpeedAnimation == null) {
                hideSpeedAnimation = new TranslateAnimation(0, DensityUtil.dp2px(180), 0, 0);
                hideSpeedAnimation.setDuration(420);
                hideSpeedAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mSpeedContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
            mSpeedContainer.startAnimation(hideSpeedAnimation);
            // Each slide-out of the speed panel also asks the presenter to report the speed.
            mVideoPresenter.reportSpeed();
        }
    }

    /**
     * Buttons act immediately; picker options only change tempQuality or tempSpeed, which start
     * equal to the current values, so the two trailing blocks run only when a different option is
     * tapped.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        int tempQuality = currentQuality;
        int tempSpeed = mSpeedValue;
        if (id == R.id.playPauseBtn || id == R.id.centerPlayPauseBtn) {
            onPlayPauseClick();
        } else if (id == R.id.btnReplay) {
            onReplayClick();
        } else if (id == R.id.maxBtn) {
            // On API level 26 (O) the full-screen button does nothing.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                onFullScreenClick();
            }
        } else if (id == R.id.quality) {
            mVideoPresenter.showQualities();
        } else if (id == R.id.quality_low) {
            tempQuality = 0;
        } else if (id == R.id.quality_high) {
            tempQuality = 2;
        } else if (id == R.id.quality_normal) {
            tempQuality = 1;
        } else if (id == R.id.quality_super_high) {
            tempQuality = 3;
        } else if (id == R.id.volumeMuteBtn) {
            // Tapping the mute button requests audio focus if it is not held, then unmutes and
            // notifies the presenter.
            VideoManager manager = VideoManager.getInstance();
            if (!manager.haveAudioFocus()) {
                manager.requestAudioFocus();
            }
            manager.setVolumeUnMute();
            mVideoPresenter.onVolumeUnMute();
        } else if (id == R.id.speed) {
            mVideoPresenter.showSpeedList();
        } else if (id == R.id.speed_0_75x) {
            tempSpeed = 0;
        } else if (id == R.id.speed_1x) {
            tempSpeed = 1;
        } else if (id == R.id.speed_1_25x) {
            tempSpeed = 2;
        } else if (id == R.id.speed_1_5x) {
            tempSpeed = 3;
        } else if (id == R.id.speed_2x) {
            tempSpeed = 4;
        }
        // The selection changes only when the context is an Activity; the old option is cleared
        // before the new one is highlighted.
        if (tempSpeed != mSpeedValue
                && getContext() instanceof Activity) {
            updateSpeedSelected(mSpeedTexts.get(mSpeedValue), false);
            updateSpeedSelected(mSpeedTexts.get(tempSpeed), true);
            mSpeedValue = tempSpeed;
            String currentSpeedText = getStringBySpeed(tempSpeed).toString();
            mSpeed.setText(currentSpeedText);
            mVideoPresenter.swithSpeed(tempSpeed);
            mVideoPresenter.hideSpeedList();
            //提示倍速
            if (currentSpeedText.equals(getContext().getString(R.string.video_speed))) {
                currentSpeedText = getContext().getString(R.string.video_speed_1_0x);
            }
            SpannableString speedString = new SpannableString(getContext().getString(R.string.video_notice, currentSpeedText));
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FC4246"));
            // The red span starts at index 4 and covers the speed text's length, so it lines up
            // only while the video_notice format puts the speed text at offset 4.
            speedString.setSpan(colorSpan, 4, 4 + currentSpeedText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            VideoToastUtil.showSpeedToast(speedString);
            // The controller hides with animation after the speed toast.
            hide(true);
        }
        // The new quality indexes mQualityTexts, so it must lie in 0–3. An old quality of -1
        // (invalid video data) has no option to clear.
        if (tempQuality != currentQuality
                && getContext() instanceof Activity) {
            updateQualitySelected(currentQuality >= 0 ? mQualityTexts.get(currentQuality) : null, false);
            updateQualitySelected(mQualityTexts.get(tempQuality), true);
            currentQuality = tempQuality;
            // Updates the label, switches source through the presenter and closes the quality
            // list.
            mQuality.setText(getStringByQuality(tempQuality));
            mVideoPresenter.switchSource(tempQuality);
            mVideoPresenter.hideQualities();

        }
    }

    /**
     * Does nothing for invalid data, leaving the previous currentQuality in place.
     */
    public final void initQualities(IVideoData videoData) {
        if (videoData.isNullable()) { // videoData不合法
            return;
        }
        CharSequence text = null;
        currentQuality = videoData.getQuality();
        text = getStringByQuality(currentQuality);
        if (text != null) {
            mQuality.setText(text);
            mQuality.setTextColor(getContext().getResources().getColor(R.color.white_ffffff));
        } else {
            // This branch disables the quality button and greys it out.
            mQuality.setEnabled(false);
            mQuality.setTextColor(getContext().getResources().getColor(R.color.gray_666666));
        }
        List<VideoSource> qualities = videoData.getVideoSourceList();
        if (qualities == null) {
            return;
        }
        // Each source's quality value indexes mQualityTexts directly, so it must be 0–3; present
        // options are enabled, made visible and reset to white.
        for (VideoSource quality : qualities) {
            TextView child = mQualityTexts.get(quality.quality);
            if (child != null) {
                child.setVisibility(VISIBLE);
                child.setEnabled(true);
                updateQualitySelected(child, false);
            } else if (child != null) {
                child.setVisibility(GONE);
                child.setEnabled(false);
            }
        }
        // An empty source list highlights the normal option (index 1); otherwise the current
        // quality's option is highlighted.
        if (qualities.isEmpty()) {
            updateQualitySelected(mQualityTexts.get(1), true);
        } else {
            updateQualitySelected(mQualityTexts.get(currentQuality), true);
        }
    }

    /**
     * Reads the player's speed only while playing or paused, otherwise 1.0x (index 1); for example
     * 1.25f maps to index 2, and any unlisted speed also falls back to 1. Exact float comparison
     * holds because these values are exactly representable.
     */
    public final void initSpeedlist() {
        int tempSpeed = 1;
        if (VideoManager.getInstance().getVideoStatus() == VideoManager.Status.PLAYING
                || VideoManager.getInstance().getVideoStatus() == VideoManager.Status.PAUSED) {
            float currentSpeed = VideoManager.getInstance().getSpeed();
            if (currentSpeed == 0.75f) {
                tempSpeed = 0;
            } else if (currentSpeed == 1.0f) {
                tempSpeed = 1;
            } else if (currentSpeed == 1.25f) {
                tempSpeed = 2;
            } else if (currentSpeed == 1.5f) {
                tempSpeed = 3;
            } else if (currentSpeed == 2.0f) {
                tempSpeed = 4;
            } else {
                tempSpeed = 1;
            }
        }
        mSpeed.setText(getStringBySpeed(tempSpeed));
        mSpeedValue = tempSpeed;
        // Every option is cleared before the current one is highlighted, so only one appears
        // selected.
        for (TextView child : mSpeedTexts) {
            updateSpeedSelected(child, false);
        }
        updateSpeedSelected(mSpeedTexts.get(tempSpeed), true);
    }

    public final void onPlayPauseClick() {
        mVideoPresenter.onPlayPauseClick();
    }

    public final void onReplayClick() {
        mVideoPresenter.onReplayButtonClick(getContext());
    }

    public final void onFullScreenClick() {
        // Ignored when canFullScreen is false.
        if (canFullScreen) {
            mVideoPresenter.onFullScreenClick();
        }
    }

    // views update
    public void updateFullScreenIcon() {
        // The button shows the minimize icon in full screen and the maximize icon otherwise.
        if (VideoManager.getInstance().isFullScreen()) {
            mFullScreenButton.setImageResource(R.drawable.video_control_min2);
        } else {
            mFullScreenButton.setImageResource(R.drawable.video_control_max2);
        }
    }

    public void showReplayIcon(boolean show) {
        showReplayIcon(show, false);
    }

    /**
     * Showing saves the current-time label's visibility for restoration by the next hide call;
     * isGrandFlow also removes the play button.
     */
    public void showReplayIcon(boolean show, boolean isGrandFlow) {
        if (show) {
            lastCurrentTimeVisible = mCurrentTime.getVisibility();
            mReplayButton.setVisibility(VISIBLE);
            if (isGrandFlow) {
                mPlayButton.setVisibility(GONE);
            }
        } else {
            mCurrentTime.setVisibility(lastCurrentTimeVisible);
            mReplayButton.setVisibility(GONE);
        }
    }

    public void setLastPlayVisible(int lastPlayVisible) {
        this.lastPlayVisible = lastPlayVisible;
    }


    public void updatePlayPauseIcon() {
        // A video that is switching shows the pause icons, just as one that is playing does.
        if (VideoManager.getInstance().isVideoPlaying()
                || VideoManager.getInstance().isVideoSwitching()) {
            mPlayButton.setImageResource(R.drawable.video_control_pause);
            mCenterPlayButton.setImageResource(R.drawable.video_pause_icon2);
        } else {
            mPlayButton.setImageResource(R.drawable.video_control_play);
            mCenterPlayButton.setImageResource(R.drawable.video_play_icon2);
        }
    }

    public static void doFadeInAnimation(View view) {
        AnimationUtil.doFadeInAnimation(view);
    }

    /**
     * The Immediately helpers change visibility with no animation; doFadeInvisibleAnimation uses a
     * 150 ms decelerating fade.
     */
    public static void doFadeInImmediately(View view) {
        ViewUtils.doShowView(view);
    }

    public static void doFadeInvisibleImmediately(View view) {
        ViewUtils.doInvisibleView(view);
    }

    public static void doFadeInvisibleAnimation(View view) {
        AnimationUtil.doFadeInvisibleAnimation(view, 150, null, AnimationUtil.InterpolatorType.DEC);
    }

    /**
     * Formats the given time as h:mm:ss, or as mm:ss when it is under an hour.
     */
    public final String stringForTime(long timeMs) {
        // The formatter appends to the shared builder, so it is cleared first; without this each
        // result would contain all earlier ones.
        mFormatBuilder.setLength(0);
        // The input is split as a count of seconds: 3725 gives 1 hour, 2 minutes and 5 seconds,
        // formatted as "1:02:05", while 125 gives "02:05".
        final long hours = timeMs / 3600;
        long minutes = (timeMs / 60) % 60;
        final long seconds = (timeMs) % 60;
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes,
                    seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }
}
