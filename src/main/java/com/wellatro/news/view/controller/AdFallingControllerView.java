/*
 * Shows a guide overlay for a falling-image video ad and starts the falling effect.
 * onPreProcessVideoUrl downloads the ad's falling images through Glide into local files and
 * collects their paths. onVideoProgress then fades in the background, finger animation and guide
 * text once per play. A touch on this view followed by onLongPress hands the collected paths to a
 * FallingView attached to the activity's decor view. A tap on the overlay, or an action from
 * FallingView, leaves full screen if needed and reports the stored click data to the presenter.
 */
package com.wellatro.news.view.controller;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.wellatro.ad.AdEventListener;
import com.wellatro.ad.IAdInfoData;
import com.wellatro.report.IVideoClickData;
import com.wellatro.report.OriginVideoClickData;
import com.wellatro.video.R;
import com.wellatro.video.VideoManager;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.model.NullableVideoData;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.controller.IBaseVideoControllerView;

import java.io.File;
import java.util.ArrayList;

/**
 * 视频下摔广告
 * 功能:<br>
 *     文字播放引导<br>
 *     触摸摔落区域,引起摔落<br>
 *     点击摔落区域,跳转目标<br>
 *
 * FallingView管理互动区域,AdFallingControllerView点击也是"摔落"区域点击<br>
 */
public class AdFallingControllerView extends ConstraintLayout implements IBaseVideoControllerView, IVideoClickData {
    /**
     * Starts as the shared null-object data, so hasFallingImage can call getAdInfoData before any
     * real video arrives.
     */
    public IVideoData mVideoData = NullableVideoData.getInstance();
    public IVideoPresenter mPresenter;
    @Nullable
    public AdEventListener mOnAdClicked;
    /**
     * Local file paths of downloaded falling images, without duplicates. They are filled
     * asynchronously in completion order, not URL order, and startFalling does nothing until at
     * least one download has finished.
     */
    public ArrayList<String> imagePathList = new ArrayList<>();

    /**
     * Created on the first startFalling and reused afterwards, so its action listener is installed
     * only once.
     */
    public FallingView fallingView;
    public LottieAnimationView animationView;
    public TextView guideText;
    public View background;
    /**
     * Report payload passed to the presenter on every falling click; it stays null until
     * setClickData is called.
     */
    public OriginVideoClickData clickData;

    public AdFallingControllerView(Context context) {
        super(context);
        init();
    }

    public AdFallingControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdFallingControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors call this, so the child views exist before any player callback runs.
     */
    public final void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.video_ad_falling_controller_layout, this);
        animationView = findViewById(R.id.finger_animation);
        guideText = findViewById(R.id.guide_text);
        background = findViewById(R.id.background);
        // Only records that the user touched this view. Returning false leaves the event
        // unconsumed, so gesture handling elsewhere still sees it; onLongPress relies on this
        // flag.
        setOnTouchListener(new OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                touched = true;
                return false;
            }
        });
    }

    /**
     * Requires the context to be an Activity, because the overlay is attached to its window's
     * decor view rather than to this layout, which lets it cover the whole screen.
     */
    public final void startFalling() {
        if(!hasFallingImage()) {
            return;
        }
        if(fallingView == null) {
            fallingView = new FallingView(getContext());
            // Takes the same path as onSingleTap: leave full screen first, then report the click
            // data. Nothing happens while no presenter is set.
            fallingView.setActionListener(new FallingView.FallingActionListener() {
                @Override public void action(int action) {
                    if (mPresenter != null) {
                        if(VideoManager.getInstance().isFullScreen()) {
                            mPresenter.switchNormalScreen();
                        }
                        mPresenter.onFallingActionClick(getClickData());
                    }
                }
            });
        }
        if(imagePathList.size() > 0) {
            ViewGroup decorView = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
            // Removing first keeps the overlay from being added to the decor view twice when the
            // effect is started again.
            decorView.removeView(fallingView);
            decorView.addView(fallingView);
            fallingView.startFalling(imagePathList);
        }
    }

    @Override public void setPresenter(IVideoPresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Runs before a new video plays. Clearing first drops the previous ad's paths, and without a
     * falling ad the list stays empty, which later blocks startFalling.
     */
    @Override public void onPreProcessVideoUrl(IVideoData videoData) {
        mVideoData = videoData;
        //加载图片
        // 这些图片要缓存,并获取路径
        //remove all
        imagePathList.clear();
        String[] fallingImageUrls = null;
        if(hasFallingImage()) {
            fallingImageUrls = mVideoData.getAdInfoData().getFallingImageUrls();
        }
        if(fallingImageUrls == null) {
            return;
        }
        for(String url : fallingImageUrls) {
            if(TextUtils.isEmpty(url)) {
                continue;
            }
            // Each URL is downloaded to a file in the background. Failures are ignored, so the
            // list may hold fewer paths than there are URLs, and returning false from both
            // callbacks leaves Glide's own handling in place.
            Glide.with(getContext()).asFile().load(url).addListener(new RequestListener<File>() {
                @Override public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    return false;
                }
                @Override public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    String path = resource.getAbsolutePath();
                    // Two URLs that resolve to the same cached file add only one path.
                    if(!imagePathList.contains(path)) {
                        imagePathList.add(path);
                    }
                    return false;
                }
            }).submit();
        }
    }

    @Override public void onVideoRelease() {
        setVisibility(GONE);
        if(fallingView != null) {
            fallingView.stopFalling();
        }
    }

    @Override public void onVideoPreparing(IVideoData videoData) {
    }

    @Override public void onVideoPrepared() {
    }

    /**
     * Resets the once-per-play flag so the guide can run again. Sets the guide text from the ad's
     * button name, with a fixed fallback when the name is missing or empty.
     */
    @Override public void onVideoPlay(IVideoData videoData) {
        animationPlayed = false;
        IAdInfoData adInfoData = videoData.getAdInfoData();
        String text = null;
        if(adInfoData!=null) {
            text = adInfoData.getButtonName();
        }
        if(TextUtils.isEmpty(text)) {
            //保底...
            text = "长按互动";
        }
        guideText.setText(text);
    }

    /**
     * Reappears after a pause only if the guide has already run for this play; otherwise
     * onVideoProgress shows it later.
     */
    @Override public void onVideoResume(IVideoData videoData) {
        if(animationPlayed) {
            setVisibility(VISIBLE);
        }
    }

    @Override public void onVideoPause() {
        setVisibility(GONE);
    }

    @Override public void onVideoSeek(long time) {

    }

    @Override public void onVideoComplete(IVideoData videoData) {
        setVisibility(GONE);
    }

    @Override public void onVideoError() {
    }

    @Override public void onVideoBufferStart() {
    }

    @Override public void onVideoBufferEnd(boolean isNormalScreen, boolean showFloatingHint) {
    }

    @Override public void onBrightChangeStart() {
    }

    @Override public void onVolumeChangeStart() {
    }

    @Override public void onTouchProgressStart(String currentProgress, String totalProgress) {
    }

    @Override public void onTouchProgressChange(String currentProgress) {
    }

    @Override public void onTouchProgressStop() {
    }

    @Override public void onVideoSizeChanged() {
    }

    /**
     * Set when the guide animation starts and cleared in onVideoPlay, so the guide runs at most
     * once per play.
     */
    public boolean animationPlayed = false;
    /**
     * Set by any touch on this view and cleared by onLongPress, so each long press needs a fresh
     * touch before falling starts.
     */
    public boolean touched;

    /**
     * Starts the guide once currentTime reaches 2 and a falling ad is present. Later progress
     * calls skip it because animationPlayed is then true.
     */
    @Override public void onVideoProgress(long currentTime, long totalTime, int bufferPercentage) {
        if (currentTime >= 2) {
            if (!animationPlayed) {
                if(hasFallingImage()) {
                    animationPlayed = true;
                    setVisibility(VISIBLE);
                    background.setVisibility(VISIBLE);
                    guideText.setVisibility(VISIBLE);
                    animationView.setVisibility(VISIBLE);
                    animationView.playAnimation();
                    // Fades the dimming background from 0 to 0.4 alpha over 300 ms; fillAfter
                    // keeps it at 0.4 after the animation ends.
                    Animation animation = new AlphaAnimation(0.0f, 0.4f);
                    animation.setDuration(300);
                    animation.setFillAfter(true);
                    background.startAnimation(animation);
                    guideText.setAlpha(0f);
                    // 引导文字在第10帧之后逐渐显示
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 40);
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int currentFrame = (int) animation.getAnimatedValue();
                            if (currentFrame > 10) {
                                // Maps frames 10..40 linearly to alpha 0..1: frame 10 gives 0,
                                // frame 25 gives 0.5 and frame 40 gives 1. Frames up to 10 leave
                                // the text at the 0 alpha set above, and the 4000 ms run spans all
                                // 40 frames.
                                guideText.setAlpha(1 - (40 - currentFrame) / 30.0f);
                            }
                        }
                    });
                    valueAnimator.setDuration(4000);
                    valueAnimator.start();
                }
            }
        }
    }

    /**
     * True only for ad type 4 with at least one falling image URL. It gates the download, the
     * guide display and startFalling.
     */
    public final boolean hasFallingImage() {
        return mVideoData != null
                && mVideoData.getAdInfoData() != null
                && mVideoData.getAdInfoData().getType() == 4
                && mVideoData.getAdInfoData().getFallingImageUrls() != null
                && mVideoData.getAdInfoData().getFallingImageUrls().length > 0;
    }

    @Override public void onDoubleTap(MotionEvent event) {

    }

    @Override public void onDestroy() {
        setVisibility(GONE);
    }

    @Override public void show(boolean showAnim, int hideDelayInMs) {
    }

    @Override
    public void canFullScreen(boolean enable) {
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public void hide(boolean showAnim) {

    }

    @Override
    public void hideVideoView() {
        setVisibility(GONE);
    }

    @Override
    public void showVideoView() {

    }

    @Override
    public void showQualities() {

    }

    @Override
    public void hideQualities() {

    }

    @Override public void onActivityResume() {

    }

    @Override public void onActivityPause() {

    }

    @Override public void onVideoDragStart() {

    }

    @Override public void onVideoDragEnd(int progress) {

    }

    @Override
    public boolean onConfirmBeforePlay(IVideoData videoData) {
        return true;
    }

    @Override public void onConfirmed(IVideoData videoData) {

    }

    @Override public void onConfirmFailed() {

    }

    @Override public void onVideoVolumeMute() {
    }

    @Override public void onVideoVolumeUnMute() {
    }

    @Override public void showSpeedList() {
    }

    @Override public void hideSpeedList() {
    }

    @Override public void onVideoSwitch(IVideoData videoData) {
    }

    @Override public void switchFullScreen(IVideoData videoData, boolean isShowFloatingBall) {
    }

    @Override public void switchNormalScreen(IVideoData videoData, boolean isOutVideo) {
    }

    public void setAdEventListener(AdEventListener l) {
        mOnAdClicked = l;
    }

    /**
     * Taps count only while the overlay is visible and a presenter is set. They take the same path
     * as a FallingView action.
     */
    @Override public void onSingleTap() {
        if(getVisibility() != VISIBLE || mPresenter == null) {
            return;
        }
        if(VideoManager.getInstance().isFullScreen()) {
            mPresenter.switchNormalScreen();
        }
        mPresenter.onFallingActionClick(getClickData());
    }

    public OriginVideoClickData getClickData() {
        return clickData;
    }

    @Override public void setClickData(OriginVideoClickData data) {
        clickData = data;
    }

    /**
     * Starts the falling effect only if a touch reached this view since the last long press, then
     * consumes that flag.
     */
    public void onLongPress() {
        if(touched) {
            touched = false;
            startFalling();
        }
    }
}
