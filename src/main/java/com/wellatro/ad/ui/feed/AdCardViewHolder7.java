/*
 * A feed ad card that shows a large image with a play button and a duration label, and plays the
 * ad video over that image either on click or by itself when the card is attached. On attach,
 * autoPlayAd first tries the scale path. If ScaleViewUtil lets the ad go into the list and no
 * animation has run yet, newAdPlay waits for the next pre-draw, records the image's window
 * position and starts the scale animation. scaleAnimationListener then moves the animated
 * ScaleVideoView each frame and, at the end, hands playback to the in-list view. Otherwise the
 * normal auto-play path checks the card and network flags and calls playVideo(true), while
 * onDetach clears the auto-play data and hides whichever scale views exist.
 */
package com.wellatro.ad.ui.feed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.PointF;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.ad.R;
import com.wellatro.ad.VideoDataFactory;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.ad.util.ScaleViewUtil;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.video.VideoEvent;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.video.VideoManager;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.model.NullableVideoData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdCardViewHolder7 extends AdCardViewHolder3 implements AdBaseVideoViewHolder {
    /**
     * The constructor passes this to setLengthWidthRatio; 0.5625 equals 9/16.
     */
    public float mRatio = 0.5625f;
    /**
     * Starts as the NullableVideoData instance and is replaced by every playVideo and newAdPlay
     * call. onDetach hands the current value to clearAutoPlayData, so it must never be null.
     */
    public IVideoData videoData;
    public final ImageView mVideoLogo;
    public final TextView mDuration;
    public final View mDurationGradientBackground;
    public final View mBottomImageLine;
    /**
     * These three stay null unless initScaleImage passes both of its checks, which is why
     * onDetach, autoPlayAd and the animation listener test them before use.
     */
    public FrameLayout videoContainer;
    public ScaleVideoView videoInList;
    public ScaleVideoView scaleVideoView; // 动画的 View
    /**
     * Built once by getAutoPlayPreDrawListener and reused, so a second registration before the
     * first pre-draw adds the same object again.
     */
    public ViewTreeObserver.OnPreDrawListener autoPlayPreDrawListener;
    public ScaleAnimationUtil animationUtil = ScaleViewUtil.newInstance().getAnimationUtil();
    public final Rect visible = new Rect();

    public AdCardViewHolder7(ViewGroup parent) {
        this(parent, R.layout.ad_news_list_7);
    }

    public AdCardViewHolder7(ViewGroup parent, int id) {
        super(parent, id);
        itemView.setTag(R.id.ad_feed_scale,ScaleViewUtil.newInstance().getScaleFeedAd());
        mVideoLogo = ((ImageView) findViewById(R.id.video_play_button));
        mDuration = ((TextView) findViewById(R.id.video_duration));
        mDurationGradientBackground = findViewById(R.id.video_duration_gradient_background);
        mBottomImageLine = findViewById(R.id.ad_bottom_imgLine);
        // The bottom image strip is optional in the layout, so unlike the play button and duration
        // views it is null-checked here and in displayAdsData.
        if (mBottomImageLine != null) {
            mBottomImageLine.setOnClickListener(this);
            mBottomImageLine.setOnTouchListener(this);
        }
        mVideoLogo.setOnClickListener(this);
        mVideoLogo.setOnTouchListener(this);
        mLargeImage.setScaleType(ImageView.ScaleType.FIT_XY);
        mLargeImage.setLengthWidthRatio(mRatio);
        // Setting the null-object data up front lets onDetach call clearAutoPlayData even when
        // nothing was ever played.
        videoData = NullableVideoData.getInstance();
        // Field initializers, including animationUtil and scaleAnimationListener, run right after
        // super() returns, so both already exist when initScaleImage connects them.
        initScaleImage();
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // Every attach retries auto-play, so a card scrolled back into view can start playing
        // again.
        autoPlayAd();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        VideoManager.getInstance().clearAutoPlayData((Activity) getContext(), videoData);
        if (scaleVideoView!=null){
            scaleVideoView.setVisibility(View.GONE);
            // Hides the animated view and releases its video; the in-list view below is only
            // hidden.
            scaleVideoView.releaseVideoAndReportEvent(false);
        }
        if (videoInList!=null){
            videoInList.setVisibility(View.GONE);
        }

    }

    /**
     * Called from onEventMainThread when a VideoEvent carries the release flag. It shows the image
     * and duration overlay again and stops listening for events, skipping unregister when the
     * holder is not registered.
     */
    public void releaseMediaPlayerView() {
        mLargeImage.setVisibility(View.VISIBLE);
        mDuration.setVisibility(View.VISIBLE);
        mDurationGradientBackground.setVisibility(View.VISIBLE);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void displayAdsData() {
        super.displayAdsData();
        if (mAdCard != null) {
            if (videoInList != null) {
                videoInList.bindAdCard(mAdCard);
            }
            // videoDuration is in seconds; zero or negative hides both the label and its gradient.
            long sec = mAdCard.videoDuration;
            if (sec <= 0) {
                mDuration.setVisibility(View.GONE);
                mDurationGradientBackground.setVisibility(View.GONE);
            } else {
                // Worked examples: 125 gives minute 2, sss 5 and "02:05", while 3725 gives minute
                // 62, which is 60 or more, so hour 1, mmm 2 and "01:02:05".
                long sss = sec % 60;
                long minute = sec / 60;
                if (minute < 60) {
                    mDuration.setText(String.format("%02d:%02d", minute, sss));
                } else {
                    long hour = minute / 60;
                    long mmm = minute % 60;
                    mDuration.setText(String.format("%02d:%02d:%02d", hour, mmm, sss));
                }

                if (!TextUtils.isEmpty(mDuration.getText())) {
                    mDuration.setVisibility(View.VISIBLE);
                    mDurationGradientBackground.setVisibility(View.VISIBLE);
                } else {
                    mDuration.setVisibility(View.GONE);
                    mDurationGradientBackground.setVisibility(View.GONE);
                }
            }

            if (null != mBottomImageLine) {
                // 如果支持 gif 广告，不显示图片列表
                if (!TextUtils.isEmpty(mAdCard.gifUrl)) {
                    mBottomImageLine.setVisibility(View.GONE);
                } else if (bottomImageCanShow()) {
                    mBottomImageLine.setVisibility(View.VISIBLE);
                    YdRatioImageView img1 = (YdRatioImageView) findViewById(R.id.bottom_img1);
                    // Only the first four URLs are used; any extra entries are ignored.
                    img1.setImageUrl(mAdCard.bottomImageUrls[0], 3, true);
                    YdRatioImageView img2 = (YdRatioImageView) findViewById(R.id.bottom_img2);
                    img2.setImageUrl(mAdCard.bottomImageUrls[1], 3, true);
                    YdRatioImageView img3 = (YdRatioImageView) findViewById(R.id.bottom_img3);
                    img3.setImageUrl(mAdCard.bottomImageUrls[2], 3, true);
                    YdRatioImageView img4 = (YdRatioImageView) findViewById(R.id.bottom_img4);
                    img4.setImageUrl(mAdCard.bottomImageUrls[3], 3, true);
                } else {
                    mBottomImageLine.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * False for a null array or one with fewer than four entries, which guards the fixed indexes 0
     * to 3 in displayAdsData.
     */
    public final boolean bottomImageCanShow() {
        return mAdCard.bottomImageUrls != null && mAdCard.bottomImageUrls.length >= 4;
    }

    @Override
    public float getSourceTextSize(){
        // Only the video-plus-button panel type gets a fixed 14 size adjusted by FontUtil; every
        // other type uses the parent's size.
        if (AdBottomPanelHelper.getPanelType(mAdCard) ==
                AdBottomPanelHelper.PANEL_VIDEO_ADD_BUTTON1) {
            return FontUtil.getAdjustFixedFontSize(14);
        }

        return super.getSourceTextSize();
    }

    /**
     * Runs on the main thread because releaseMediaPlayerView changes view visibility; events that
     * are null or not VideoEvent are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        if (null == event || !(event instanceof VideoEvent)) {
            return;
        }
        final VideoEvent videoEvent = (VideoEvent) event;
        if (videoEvent.mRelease) {
            releaseMediaPlayerView();
        }
    }

    @Override
    public void showImage() {
        initImage(mLargeImage, mAdCard.getImageUrl(), 7);
    }

    @Override
    public void onClick(View view) {
        AdvertisementCard adCard = mAdCard;
        // The view report is sent for every click before the dispatch below.
        doViewNSReport();
        if (view.getId() == R.id.btnToggle) {
            /* 广告反馈 */
            handleShowFeedbackView(itemView, findViewById(R.id.btnToggle));
        } else if (view.getId() == R.id.video_play_button && adCard != null && adCard.video_type != 1) {
            if (!TextUtils.isEmpty(adCard.videoUrl)) {
                // active(true) and the click report happen only when VideoManager accepts the
                // playback.
                if (playVideo(false)) {
                    active(true);
                    AdvertisementUtil.reportVideoClickEvent(mAdCard, DeviceInfoUtil.getYdUUID());
                }
            }
        } else {
            launchActivity();
        }
    }

    @Override
    public boolean playVideo(boolean autoPlay) {

        AdvertisementCard adCard = mAdCard;
        IVideoData.VideoType templateType = getVideoType();

        // Each call builds fresh video data, so the pre-draw listener and onDetach always use the
        // latest request.
        videoData = VideoDataFactory.createAdVideoData(adCard, templateType, autoPlay, true);

        VideoManager videoManager = VideoManager.getInstance();
        if (autoPlay) {
            int mWidth = mLargeImage.getMeasuredWidth();
            int mHeight = mLargeImage.getMeasuredHeight();
            // A zero width or height means the image has not been laid out yet. Playback is then
            // put off to the next pre-draw, when the measured size is real.
            if (mWidth != 0 && mHeight != 0) {
                return videoManager.autoPlayVideo((Activity) getContext(), mLargeImage, mVideoLogo, mWidth, mHeight, videoData);
            } else {
                mLargeImage.getViewTreeObserver().addOnPreDrawListener(getAutoPlayPreDrawListener());
                // Returns true as long as a context exists, even though playback has not started
                // yet.
                return getContext() != null;
            }
        } else {
            // Manual play passes the current measured size as it is, even if it is zero.
            return videoManager.playVideo((Activity) getContext(), mLargeImage, mVideoLogo, mLargeImage.getMeasuredWidth(), mLargeImage.getMeasuredHeight(), videoData);
        }

    }

    /**
     * Always true here; it gates both initScaleImage and the scale branch of autoPlayAd.
     */
    public boolean supportScaleAd(){
        return true;
    }

    @Override
    public int getAdjustPaddingType() {
        return 1;
    }

    public final void initScaleImage(){
        if (!supportScaleAd()){//是否支持放大
            return;
        }
        if (!ScaleViewUtil.newInstance().adCanInsertToList()){
            return;
        }

         // Both video views come from ScaleViewUtil rather than from this card's layout; the
         // animated one is added to the activity's decor view.
         videoContainer = (FrameLayout) findViewById(R.id.videoFrame);
         videoInList = ScaleViewUtil.newInstance().getVideoInListView(getContext());
         scaleVideoView = ScaleViewUtil.newInstance().getScaleVideoView();
        ScaleViewUtil.newInstance().addToDecoView((Activity)getContext());
        if (videoContainer!=null){
            videoContainer.addView(videoInList);
            scaleVideoView.setVideoContainer(videoContainer);
            // Replay hides the animated view and restarts playback in the list as a manual play.
            scaleVideoView.setOnReplayClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    scaleVideoView.setVisibility(View.GONE);
                    playVideo(false);
                }
            });
        }
        animationUtil.setScaleAnimationListener(scaleAnimationListener);
    }
    /**
     * 进行动画
     */
    public final void newAdPlay(){
        videoData =  VideoDataFactory.createAdVideoData(mAdCard, getVideoType(), true, true);
        mLargeImage.getViewTreeObserver().addOnPreDrawListener(getNewAutoPlayPreDrawListener());
    }

    /**
     * A new listener is made on each call, unlike the cached auto-play listener below.
     */
    public ViewTreeObserver.OnPreDrawListener getNewAutoPlayPreDrawListener() {
        return new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {

                // If the scale ad cannot be shown, ScaleViewUtil is told the animation failed
                // instead of being started.
                if (ScaleViewUtil.newInstance().canShowScaleAd()){
                    int[] location = new int[2];
                    mLargeImage.getLocationInWindow(location);
                    animationUtil.setImagePoint(new PointF(location[0],location[1]));

                    ScaleViewUtil.newInstance().startAnimation(mAdCard,mLargeImage);

                } else {
                    ScaleViewUtil.newInstance().animationFail();
                }

                // Removes itself so it runs only once, and returns true so the frame still draws.
                mLargeImage.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        };
    }

    public ViewTreeObserver.OnPreDrawListener getAutoPlayPreDrawListener() {
        if (autoPlayPreDrawListener == null) {
            autoPlayPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    VideoManager videoManager = VideoManager.getInstance();
                    // Uses the size measured at this pre-draw, which is the reason playVideo put
                    // off this call.
                    videoManager.autoPlayVideo((Activity) getContext(), mLargeImage, mVideoLogo, mLargeImage.getMeasuredWidth(), mLargeImage.getMeasuredHeight(), videoData);
                    mLargeImage.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            };
        }
        return autoPlayPreDrawListener;
    }

    /**
     * 自动播放广告
     */
    public void autoPlayAd() {
        // On the first attach with no animation yet, the scale animation replaces normal
        // auto-play. After an animation has run, the failure is reported and the normal checks
        // below apply.
        if (supportScaleAd() && ScaleViewUtil.newInstance().adCanInsertToList()){
            if (!ScaleViewUtil.newInstance().isAnimationed()){
                newAdPlay();//播放新的
                return;
            } else {
                ScaleViewUtil.newInstance().animationFail();
            }
        }

        boolean isWiFi = "wifi".equalsIgnoreCase(NetworkUtil.getNetworkType());
        AdvertisementCard advertisement = mAdCard;
        // Normal auto-play needs all of these: the card's auto-play flag, a template other than
        // 207, no ad already auto-playing, WiFi or the no-WiFi setting, and the card not being
        // immersive.
        if (advertisement != null && advertisement.videoAutoPlay &&
                advertisement.getTemplate() != 207 &&
                !VideoManager.getInstance().isAdAutoPlayingForAd() &&
                (isWiFi || VideoManager.getInstance().isListenVideoEvenNoWifi()) &&
                !isImmersive) {
            // Hides the animated view so it does not cover the inline auto-play.
            if (scaleVideoView!=null){
                scaleVideoView.setVisibility(View.GONE);
            }
            playVideo(true);
        }
    }

    public IVideoData.VideoType getVideoType() {
        IVideoData.VideoType result;
        // Template 7 plays as AD_FLOW; every other template plays as AD_LARGE.
        if (mAdCard.getTemplate() == 7) {
            result = IVideoData.VideoType.AD_FLOW;
        } else {
            result = IVideoData.VideoType.AD_LARGE;
        }
        return result;
    }

    public ScaleAnimationUtil.ScaleAnimationListener scaleAnimationListener = new ScaleAnimationUtil.ScaleAnimationListener() {
        @Override
        public void animationEnd(final boolean isClickToH5) {
            // Without both views there is nothing to hand over or detach.
            if (scaleVideoView == null || videoInList==null){
                return;
            }
            // When the animation ends on a tap to the H5 page, the video is not moved into the
            // list and no start report is sent. Only the delayed detach below runs.
            if (!isClickToH5 ){ //如果点击到h5，则只需要延迟删除对象
                videoInList.switchToThis(scaleVideoView);
                scaleVideoView.bindAdCard(mAdCard);
                reportScaleVideoView();
            }
            // The animated view is detached 100 ms later on the UI thread, after the handover.
            ThreadUtils.postDelayed2UI(new Runnable() {
                @Override
                public void run() {
                    scaleVideoView.detach();
                }
            },100);
        }

        @Override
        public void animationUpdate(ValueAnimator animation) {
            if (scaleVideoView == null) return;
            // The animator's value is the PointF position of the animated view for this frame.
            PointF point = (PointF) animation.getAnimatedValue();
            scaleVideoView.setX(point.x);
            scaleVideoView.setY(point.y);
        }

        public final void reportScaleVideoView(){
            doViewNSReport();
            AdvertisementUtil.reportVideoEvent(mAdCard,"video_start",null);
        }
    };
}
