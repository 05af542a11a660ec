/*
 * Shows an image ad, or a view supplied by an ad SDK, over the video player, with a countdown that
 * ends the ad and hands control back to the presenter. onVideoComplete and onConfirmed store the
 * video data and call showVideoView, which fills in the image, third-party icon, countdown and SDK
 * container. The inner Counter ticks every 100 ms, updates the countdown and adds up visible time
 * while at least half the view is on screen. When it finishes it hides the view and calls the
 * presenter's onVideoComplete. Taps on the close area, the full-screen button or the ad body are
 * routed through onClick. For an inserted ad, the ad click is held in clickDelayed and
 * mAdVideoData until the next onVideoPlay.
 */
package com.wellatro.news.view.controller;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.ad.AdEventListener;
import com.wellatro.ad.IAdInfoData;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.presenter.IContinuousVideoPresenter;
import com.wellatro.video.R;
import com.wellatro.video.VideoFilter;
import com.wellatro.video.VideoManager;
import com.wellatro.video.intercut.VideoStackManager;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.model.NullableVideoData;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.controller.IBaseVideoControllerView;

import java.lang.ref.WeakReference;

public class VideoImageAdControllerView extends FrameLayout implements IBaseVideoControllerView, View.OnClickListener {
    public IVideoPresenter mPresenter;  // 控制全屏、关闭广告
    public TextView mAdDetail;
    public ImageView mFullScreen;
    public ImageView mThirdAdIcon;
    public YdNetworkImageView mAdImage;
    public TextView mCounter;
    public FrameLayout mSdkContainer;
    /**
     * Live countdown; null whenever no countdown runs, which callers check before asking it for
     * the shown time.
     */
    public Counter mTimer;
    /**
     * Remaining milliseconds, written on each tick; onActivityResume restarts the countdown from
     * it when it is above 0.
     */
    public long mTimeLeft;
    /**
     * Milliseconds the ad has been at least half visible, kept here so a paused and resumed
     * countdown keeps counting from the same total.
     */
    public long                  mTimeVisible;
    /**
     * Starts as the null-object data so showVideoView and onClick can call it before any real
     * video arrives.
     */
    public IVideoData            mVideoData    = NullableVideoData.getInstance();
    public AdEventListener       mAdEventListener;
    public boolean               clickDelayed; // 用于控制点击广告时的延时操作
    /**
     * Ad data remembered for a deferred click; onVideoPlay passes it to the ad listener.
     */
    public IVideoData            mAdVideoData;

    public VideoImageAdControllerView(@NonNull Context context) {
        super(context);
        init();
    }

    public VideoImageAdControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoImageAdControllerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The order matters: the layout must be inflated before findViewById can find the widgets, and
     * the widgets must be found before listeners are attached; inflateLayout also leaves the view
     * hidden.
     */
    public final void init() {
        inflateLayout();
        inflateWidgets();
        initWidgets();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down and up events go to the ad listener first, then to the default handling, so a tap
        // still reaches onClick through this view's own click listener.
        if (mAdEventListener != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mAdEventListener.onDown(event);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                mAdEventListener.onUp(event);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        // Close area: report a skip with the whole seconds shown so far ("" when no countdown
        // runs), hide, and let the presenter move on.
        if (v.getId() == R.id.closeArea) {
            if (mPresenter.getVideoPlayerListener() != null) {
                for (IVideoPresenter.VideoPlayerListener listener : mPresenter.getVideoPlayerListener()) {
                    listener.onAdSkip(mVideoData, mTimer != null ? mTimer.getTimeShown() : "");
                }
            }
            hideVideoView();
            mPresenter.onVideoComplete();
        } else if (v.getId() == R.id.adFullScreen) {
            if (VideoManager.getInstance().isFullScreen()) {
                mPresenter.switchNormalScreen();
            } else {
                mPresenter.switchFullScreen();
            }
        } else {
            if (mPresenter.getVideoPlayerListener() != null) {
                for (IVideoPresenter.VideoPlayerListener listener : mPresenter.getVideoPlayerListener()) {
                    listener.onAdClick(mVideoData);
                }
            }
            hideVideoView();

            if (mAdEventListener != null) {
                mAdEventListener.onShow(this);
                // Continuous playback is switched off on presenters that support it before the ad
                // click is handled.
                if (mPresenter instanceof IContinuousVideoPresenter)
                    ((IContinuousVideoPresenter) mPresenter).setCanContinuous(false);

                // For an inserted ad the click is not sent now: mAdVideoData keeps the ad, and
                // onVideoPlay sends it once the next video plays. Otherwise full screen is left
                // first and the click goes out at once with the presenter's current video data.
                clickDelayed = mVideoData.isInterAd();
                if (!clickDelayed) {
                    if (VideoManager.getInstance().isFullScreen()) {
                        mPresenter.disableFullScreen();
                    }
                    mAdEventListener.onClick(getContext(), mPresenter.getVideoData());
                } else {
                    mAdVideoData = mVideoData;
                }
            }
            mPresenter.onVideoComplete();
        }
    }

    /**
     * Nulling the field is what tells onClick, onVideoError and onActivityPause that no countdown
     * is active.
     */
    public final void releaseTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * The first text is whole seconds, for example 5000 ms shows "5". Ticks then show seconds
     * rounded up. timeVisible seeds the visible-time total, so a restarted countdown continues it
     * instead of starting again at 0.
     */
    public final void startTimer(long timeLeft, long timeVisible) {
        mCounter.setText(String.valueOf(timeLeft / 1000));
        mTimer = new Counter(this, timeLeft, 100, timeVisible);
        mTimer.start();
    }

    /**
     * Holds the view only weakly, so a pending countdown does not keep a detached view alive; each
     * callback does nothing once the view is gone.
     */
    public static class Counter extends CountDownTimer {
        public final WeakReference<VideoImageAdControllerView> viewWeakReference;
        public       long                                      shownTime;
        public final long                                      countDownInterval;
        public Rect showRect = new Rect();

        public Counter(VideoImageAdControllerView view, long millisInFuture, long countDownInterval, long timeVisible) {
            super(millisInFuture, countDownInterval);
            viewWeakReference = new WeakReference<>(view);
            this.countDownInterval = countDownInterval;
            shownTime = timeVisible;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            VideoImageAdControllerView view = viewWeakReference.get();
            if (view != null) {
                // Remaining time goes back into the view so a pause can resume from it.
                view.mTimeLeft = millisUntilFinished;
                view.mCounter.setText(getTimeString());
                if (view.mAdEventListener != null) {
                    // Visible time grows by one interval (100 ms) only on ticks where at least
                    // half the view is on screen and an ad listener is set.
                    if (showMoreThanHalf(view)) {
                        shownTime += countDownInterval;
                        // reportView is called once, on the tick where visible time reaches
                        // 1000 ms.
                        if (shownTime >= 1000L && shownTime - countDownInterval < 1000L) {
                            view.mAdEventListener.reportView();
                        }
                    }
                }
                // Written back every tick, even when not visible, so pause and resume keep the
                // running total.
                view.mTimeVisible = shownTime;
            }
        }

        /**
         * Ratio of the on-screen rectangle's area to the view's full area. For example, a 1080x600
         * view with 1080x300 on screen gives 0.5, which counts as enough.
         */
        public final boolean showMoreThanHalf(View view) {
            view.getGlobalVisibleRect(showRect);
            if (showRect.width() * showRect.height() / (float) (view.getWidth() * view.getHeight()) >= 0.5f) {
                return true;
            }
            return false;
        }

        @Override
        public void onFinish() {
            VideoImageAdControllerView view = viewWeakReference.get();
            if (view != null) {
                view.mTimeLeft = 0;
                view.mTimeVisible = 0;
                view.setVisibility(GONE);
                view.releaseTimer();
                view.mVideoData.setComplete(true);
                view.mPresenter.onVideoComplete();
            }
        }

        /**
         * Rounds seconds up, so the countdown never reads 0 while ticking: 4950 ms gives 4 + 1 =
         * "5", and 950 ms gives "1".
         */
        public String getTimeString() {
            VideoImageAdControllerView view = viewWeakReference.get();
            if (view != null) {
                return String.valueOf(view.mTimeLeft / 1000 + 1);
            }
            return "";
        }

        /**
         * Rounds down: 1900 ms of visible time reports "1".
         */
        public String getTimeShown() {
            VideoImageAdControllerView view = viewWeakReference.get();
            if (view != null) {
                return String.valueOf(view.mTimeVisible / 1000);
            }
            return "";
        }
    }

    public void setAdEventListener(AdEventListener onAdClickListener) {
        mAdEventListener = onAdClickListener;
    }

    @Override
    public void setPresenter(IVideoPresenter videoPresenter) {
        mPresenter = videoPresenter;
    }

    public void inflateLayout() {
        // Inflates into this view itself on a black background; hideVideoView then keeps it hidden
        // until an ad is shown.
        FrameLayout.inflate(getContext(), R.layout.video_image_ad_layout, this);
        this.setBackgroundColor(getResources().getColor(R.color.black_000000));

        hideVideoView();
    }

    public void inflateWidgets() {
        mAdImage = (YdNetworkImageView) findViewById(R.id.adPic);
        mAdDetail = (TextView) findViewById(R.id.adDetail);
        mCounter = (TextView) findViewById(R.id.counter);
        mFullScreen = (ImageView) findViewById(R.id.adFullScreen);
        mThirdAdIcon = (ImageView) findViewById(R.id.adThirdAdIcon);
        mSdkContainer = (FrameLayout) findViewById(R.id.ttNativeConatiner);
    }

    /**
     * The full-screen button, the close area and this view all share onClick, which tells them
     * apart by id. Taps anywhere else land in the ad-click branch.
     */
    public void initWidgets() {
        this.mFullScreen.setOnClickListener(this);
        Typeface typeFace = Typeface.createFromAsset(getContext().getApplicationContext().getAssets(), "fonts/digital_7.ttf");// 位置是assets目录下
        this.mCounter.setTypeface(typeFace);
        this.findViewById(R.id.closeArea).setOnClickListener(this);
        this.setOnClickListener(this);
    }

    @Override
    public void canFullScreen(boolean fullScreen) {

    }

    @Override
    public void show(boolean withAnimation, int time) {

    }

    @Override
    public void hide(boolean withAnimation) {

    }

    @Override
    public void hideSpeedList() {

    }

    @Override
    public void showSpeedList() {

    }

    @Override
    public void onActivityResume() {
        // mTimeLeft is 0 after a finish or hide, so only a countdown that was stopped by a pause
        // is restarted.
        if (mTimeLeft > 0) {
            startTimer(mTimeLeft, mTimeVisible);
        }
    }

    @Override
    public void onActivityPause() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // 第三方类型为5的广告在暂停时直接结束
        IAdInfoData adInfoData = mVideoData.getAdInfoData();
        // Only a visible ad of that type is ended; other ads keep their remaining time for
        // onActivityResume.
        if (adInfoData != null && !adInfoData.isNullable() && adInfoData.getThirdAdType() == 5 && getVisibility() == VISIBLE) {
            hideVideoView();
            if (mPresenter != null) {
                mPresenter.onVideoComplete();
            }
        }
    }

    @Override
    public void onPreProcessVideoUrl(IVideoData videoData) {
        // A pending deferred click survives while the presenter reports an inter switch; otherwise
        // it is dropped.
        if (!mPresenter.isInterSwitching()) {
            clickDelayed = false;
        }
        // An inserted ad hides the image and SDK container and uses a transparent background (0)
        // so the video beneath shows. Other videos restore the black background and hide this
        // view.
        if (videoData.isInterAd()) {
            mAdImage.setVisibility(GONE);
            mSdkContainer.setVisibility(GONE);
            setBackgroundColor(0);
        } else {
            setBackgroundColor(getResources().getColor(R.color.black_000000));
            hideVideoView();
        }
    }

    @Override
    public void onVideoSizeChanged() {

    }

    @Override
    public boolean onConfirmBeforePlay(IVideoData videoData) {
        return true;
    }

    @Override
    public void onVideoSwitch(IVideoData videoData) {

    }

    @Override
    public void onVideoProgress(long currentPosition, long duration, int bufferPercent) {
        // Playback progress is forwarded to each listener, tagged with the current ad data.
        if (mPresenter.getVideoPlayerListener() != null) {
            for (IVideoPresenter.VideoPlayerListener listener : mPresenter.getVideoPlayerListener()) {
                listener.onProgress(getContext(), mVideoData, currentPosition, duration);
            }
        }
    }

    @Override
    public void onVideoPreparing(IVideoData videoData) {

    }

    @Override
    public void onSingleTap() {

    }

    @Override
    public void onVideoDragStart() {

    }

    @Override
    public void onVideoDragEnd(int position) {

    }

    @Override
    public void onVideoPrepared() {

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
    public void onDoubleTap(MotionEvent event) {

    }

    @Override
    public void onTouchProgressStart(String progress, String position) {

    }

    @Override
    public void onTouchProgressChange(String progress) {

    }

    @Override
    public void onTouchProgressStop() {

    }

    @Override
    public void onBrightChangeStart() {

    }

    @Override
    public void onVolumeChangeStart() {

    }

    @Override
    public void onVideoSeek(long newPosition) {

    }

    @Override
    public void onVideoPlay(IVideoData videoData) {
        // An inserted ad starts its countdown here from its duration in seconds, with visible time
        // at 0, and drops any pending click.
        if (videoData.isInterAd()) {
            startTimer(videoData.getDuration() * 1000, 0);
            clickDelayed = false;
        }

        // A click deferred in onClick is delivered on the next play. Full screen is left first,
        // and the flag is cleared so the click goes out only once.
        if (clickDelayed) {
            clickDelayed = false;
            if (mAdEventListener != null) {
                if (VideoManager.getInstance().isFullScreen()) {
                    mPresenter.disableFullScreen();
                }
                mAdEventListener.onClick(getContext(), mAdVideoData);
            }
        }

        if (VideoStackManager.getInstance().isInitialVideo())
            clickDelayed = false;
    }

    @Override
    public void onVideoBufferStart() {

    }

    @Override
    public void onVideoBufferEnd(boolean isPlaying, boolean isCompleted) {

    }

    @Override
    public void onVideoComplete(IVideoData videoData) {
        // Records the ad video's id as shown before displaying the ad for it.
        VideoFilter.getInstance().putShownAdVideoId(videoData.getVideoDocId());
        mVideoData = videoData;
        showVideoView();
    }

    @Override
    public void onVideoError() {
        // Handled like a close: a skip is reported, then control returns to the presenter.
        if (mPresenter.getVideoPlayerListener() != null) {
            for (IVideoPresenter.VideoPlayerListener listener : mPresenter.getVideoPlayerListener()) {
                listener.onAdSkip(mVideoData, mTimer != null ? mTimer.getTimeShown() : "");
            }
        }
        hideVideoView();
        mPresenter.onVideoComplete();
    }

    @Override
    public void onVideoVolumeMute() {

    }

    @Override
    public void onVideoVolumeUnMute() {

    }

    @Override
    public void onConfirmFailed() {

    }

    @Override
    public void onConfirmed(IVideoData videoData) {
        // Inserted ads are shown at confirmation; anything else keeps this view hidden until
        // onVideoComplete.
        mVideoData = videoData;
        if (videoData.isInterAd()) {
            showVideoView();
        } else {
            hideVideoView();
        }
    }

    @Override
    public void hideVideoView() {
        // Besides hiding, zeroing the times keeps onActivityResume from restarting the countdown.
        setVisibility(GONE);
        releaseTimer();
        mTimeLeft = 0;
        mTimeVisible = 0;
    }

    @Override
    public void showVideoView() {
        IAdInfoData videoInfoData = mVideoData.getAdInfoData();
        // Without ad info, only an inserted ad gets shown; such an ad skips the image setup and
        // only fires the listeners' onAdShow.
        if (videoInfoData.isNullable() && !mVideoData.isInterAd()) {
            return;
        }
        setVisibility(VISIBLE);
        if (!videoInfoData.isNullable()) {
            mAdImage.setVisibility(VISIBLE);
            mAdImage.setImageUrl(videoInfoData.getImageUrl(), 0, true);
            // Types 1 and 4 show their own logo drawables on the icon; type 5 also hides the
            // detail text and the full-screen button further down.
            int thirdAdType = mVideoData.getAdInfoData().getThirdAdType();
            if (thirdAdType == 1) {
                mThirdAdIcon.setVisibility(VISIBLE);
                mThirdAdIcon.setImageResource(R.drawable.ad_tencent_logo);
            } else if (thirdAdType == 4) {
                mThirdAdIcon.setVisibility(VISIBLE);
                mThirdAdIcon.setImageResource(R.drawable.ad_baidu_logo);
            } else {
                mThirdAdIcon.setVisibility(GONE);
            }

            // 设置定时器
            if (!mVideoData.isInterAd()) {
                startTimer(((long) videoInfoData.getDuration()) * 1000, 0);
            } else {
                mCounter.setText(String.valueOf(mVideoData.getDuration()));
            }

            // SDK图片广告
            loadSdkAdView(videoInfoData.getThirdAdView());

            mAdDetail.setVisibility(thirdAdType == 5 ? GONE : VISIBLE);
            mFullScreen.setVisibility(thirdAdType == 5 ? GONE : VISIBLE);
        }
        // The description is only replaced when it is non-empty; otherwise the previous text
        // stays.
        if (!videoInfoData.isNullable() && !TextUtils.isEmpty(videoInfoData.getDesc())) {
            mAdDetail.setText(videoInfoData.getDesc());
        }

        if (mPresenter.getVideoPlayerListener() != null) {
            for (IVideoPresenter.VideoPlayerListener listener : mPresenter.getVideoPlayerListener()) {
                listener.onAdShow(mVideoData, this);
            }
        }
    }

    /**
     * With no SDK view, the image is shown. With one, full screen is left and turned off on the
     * presenter, then the view is moved out of its old parent into the container.
     */
    public final void loadSdkAdView(View view) {
        mSdkContainer.setVisibility(view == null ? GONE : VISIBLE);
        mAdImage.setVisibility(view == null ? VISIBLE : GONE);

        if (view == null) {
            return;
        }

        if (VideoManager.getInstance().isFullScreen()) {
            VideoManager.getInstance().disableFullScreen();
        }
        mPresenter.canFullScreen(false);

        cleanParent(view);
        mSdkContainer.removeAllViews();
        mSdkContainer.addView(view);
    }

    /**
     * Only FrameLayout, LinearLayout and RelativeLayout parents are emptied, and every child of
     * that parent is removed, not only the given view.
     */
    public final void cleanParent(View view) {
        if (view.getParent() == null) {
            return;
        }

        if (view.getParent() instanceof FrameLayout) {
            ((FrameLayout) view.getParent()).removeAllViews();
        } else if (view.getParent() instanceof LinearLayout) {
            ((LinearLayout) view.getParent()).removeAllViews();
        } else if (view.getParent() instanceof RelativeLayout) {
            ((RelativeLayout) view.getParent()).removeAllViews();
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void hideQualities() {

    }

    @Override
    public void showQualities() {

    }

    @Override
    public void switchNormalScreen(IVideoData videoData, boolean wonderful) {
        // The icon shows the action the button will take: enter full screen from normal mode, or
        // return to small screen from full screen.
        mFullScreen.setImageResource(R.drawable.video_ad_fullscreen);
    }

    @Override
    public void switchFullScreen(IVideoData videoData, boolean wonderful) {
        mFullScreen.setImageResource(R.drawable.video_ad_smallscreen);
    }

    @Override
    public boolean isNullable() {
        return false;
    }
}
