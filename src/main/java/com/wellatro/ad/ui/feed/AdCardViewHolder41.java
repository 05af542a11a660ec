/*
 * A feed card for video ads. Binding formats the ad's duration and picks the image ratio from the
 * card's aspect ratio. Playback starts either when the play button is tapped or from autoPlayAd on
 * attach. If the image has no usable size yet, auto-play is postponed to a one-shot pre-draw
 * listener. A VideoEvent with mRelease set makes the card show the thumbnail and duration again
 * and unregisters it from the default EventBus, and onDetach clears auto-play data for the current
 * videoData.
 */
package com.wellatro.ad.ui.feed;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.ad.R;
import com.wellatro.ad.VideoDataFactory;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.video.VideoEvent;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.video.VideoManager;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.model.NullableVideoData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdCardViewHolder41 extends AdCardWithDownloadViewHolder implements AdBaseVideoViewHolder {
    /**
     * Height-to-width ratio given to the image in the constructor and checked in playVideo.
     * displayAdsData sets the image ratio directly and leaves this field at 0.5625.
     */
    public float mRatio = 0.5625f;
    public final Rect visible = new Rect();
    public final ImageView mVideoLogo;
    public YdRatioImageView mLargeImage;
    public final TextView mDuration;
    public final View mDurationGradientBackground;
    public View mTitleBackground;
    /**
     * Starts as the NullableVideoData instance, so onDetach has an object to pass even if nothing
     * has played. Each playVideo call replaces it.
     */
    public IVideoData videoData;
    /**
     * Created lazily by getAutoPlayPreDrawListener and then reused, so the same instance is added
     * and removed on each deferred auto-play.
     */
    public ViewTreeObserver.OnPreDrawListener autoPlayPreDrawListener;

    public AdCardViewHolder41(ViewGroup parent) {
        this(parent, R.layout.ad_news_list_41);
    }

    public AdCardViewHolder41(final ViewGroup parent, int resLayout) {
        super(parent, resLayout);
        mVideoLogo = (ImageView) findViewById(R.id.video_play_button);
        mLargeImage = (YdRatioImageView) findViewById(R.id.large_image);
        mLargeImage.setLengthWidthRatio(mRatio);
        mLargeImage.setScaleType(ImageView.ScaleType.FIT_XY);
        mTitleBackground = findViewById(R.id.title_background);
        mDuration = (TextView) findViewById(R.id.video_duration);
        mDurationGradientBackground = findViewById(R.id.video_duration_gradient_background);
        mVideoLogo.setOnClickListener(this);
        mVideoLogo.setOnTouchListener(this);//Enable onTouch
        videoData = NullableVideoData.getInstance();
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // Auto-play is tried on every attach. autoPlayAd itself decides whether the card
        // qualifies.
        autoPlayAd();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Assumes the holder's context is an Activity; any other context makes this cast throw.
        VideoManager.getInstance().clearAutoPlayData((Activity) getContext(), videoData);
    }


    /**
     * Shows the thumbnail and duration overlay again once the player view is released. The
     * registration check avoids unregistering a holder that was never registered.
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
    public int getAdjustPaddingType() {
        return 1;
    }

    @Override
    public void displayAdsData() {
        super.displayAdsData();
        // The superclass bind runs first. Without a bound card there is no duration or image to
        // show.
        if (mAdCard == null)
            return;
        // videoDuration is in seconds. Example: 125 gives "02:05". 3725 gives minute 62, which is
        // at least 60, so hour 1, minute 2 and "01:02:05".
        if (mAdCard.videoDuration <= 0) {
            mDuration.setVisibility(View.GONE);
            mDurationGradientBackground.setVisibility(View.GONE);
        } else {
            int second = mAdCard.videoDuration % 60;
            int minute = mAdCard.videoDuration / 60;
            if (minute < 60) {
                mDuration.setText(String.format("%02d:%02d", minute, second));
            } else {
                int hour = minute / 60;
                minute = minute % 60;
                mDuration.setText(String.format("%02d:%02d:%02d", hour, minute, second));
            }
            if (!TextUtils.isEmpty(mDuration.getText())) {
                mDuration.setVisibility(View.VISIBLE);
                mDurationGradientBackground.setVisibility(View.VISIBLE);
            } else {
                mDuration.setVisibility(View.GONE);
                mDurationGradientBackground.setVisibility(View.GONE);
            }
        }

        if (AdvertisementCard.shouldResizeImage(mAdCard)) {
            float mAspectRatio = mAdCard.aspectRatio;
            // Uses exact float equality, so only 2.00 maps to 0.5 and 1.78 to 0.5625. Any other
            // aspect ratio leaves the image's current ratio in place.
            if (mAspectRatio == 2.00f) {
                mLargeImage.setLengthWidthRatio(0.5f);
            } else if (mAspectRatio == 1.78f) {
                mLargeImage.setLengthWidthRatio(0.5625f);
            }
        }

        showImage();
    }

    public void showImage() {
        initImage(mLargeImage, mAdCard.getImageUrl(), 0);
    }

    @Override
    public boolean playVideo(boolean isAutoPlay) {
        // Built before the size check, so the pre-draw listener reads this fresh object when it
        // fires later.
        videoData = VideoDataFactory.createAdVideoData(mAdCard, getVideoType(), isAutoPlay, true);
        VideoManager videoManager = VideoManager.getInstance();
        if (isAutoPlay) {
            int largeImageWidth = mLargeImage.getMeasuredWidth();
            int largeImageHeight = mLargeImage.getMeasuredHeight();
            // When either measured side is 0 (not yet laid out) or the ratio check fails, playback
            // is postponed until the next pre-draw pass, when a size is available.
            if (largeImageWidth == 0 || largeImageHeight == 0 || mRatio == 0 || largeImageHeight / largeImageWidth != mRatio) {
                mLargeImage.getViewTreeObserver().addOnPreDrawListener(getAutoPlayPreDrawListener());
                // Reports success whenever a context exists, even though the video has not started
                // yet.
                return (getContext() != null);
            }
            return videoManager.autoPlayVideo((Activity) getContext(), mLargeImage, mVideoLogo, largeImageWidth, largeImageHeight, videoData);

        } else {
            // Manual play uses the current measured size directly, with no deferral.
            return videoManager.playVideo((Activity) getContext(), mLargeImage, mVideoLogo, mLargeImage.getMeasuredWidth(), mLargeImage.getMeasuredHeight(), videoData);
        }
    }

    public void autoPlayAd() {
        // Compares the network type to "wifi", ignoring case.
        boolean isWiFi = "wifi".equalsIgnoreCase(NetworkUtil.getNetworkType());
        // Auto-play needs a bound card with videoAutoPlay set, and template 241 is always
        // excluded.
        if (mAdCard != null && mAdCard.videoAutoPlay && mAdCard.getTemplate() != 241) {
            // Skips when another ad is already auto-playing, when off Wi-Fi without the no-Wi-Fi
            // listening option, or in immersive mode.
            if (!VideoManager.getInstance().isAdAutoPlayingForAd() && (isWiFi || VideoManager.getInstance().isListenVideoEvenNoWifi()) && !isImmersive) {
                playVideo(true);
            }
        }
    }

    private IVideoData.VideoType getVideoType() {
        // Template 41 plays as AD_FLOW; every other template that uses this holder plays as
        // AD_LARGE.
        return mAdCard.getTemplate() == 41 ? IVideoData.VideoType.AD_FLOW : IVideoData.VideoType.AD_LARGE;
    }

    @Override
    public void onClick(View view) {
        // Runs for every click, before the branch that routes it.
        doViewNSReport();
        if (view.getId() == R.id.btnToggle) {
            handleShowFeedbackView(itemView, fbButton);
            return;
        }

        // A card with video_type 1, or a click on any view other than the play button, opens the
        // ad page instead of playing.
        if (view.getId() == R.id.video_play_button && mAdCard != null && mAdCard.video_type != 1) {
            if (!TextUtils.isEmpty(mAdCard.videoUrl)) {
                // Activation and the video-click report happen only when playVideo reports
                // success.
                if (playVideo(false)) {
                    active(true);
                    AdvertisementUtil.reportVideoClickEvent(mAdCard, DeviceInfoUtil.getYdUUID());
                }
            }
        } else {
            launchActivity();
        }

    }

    /**
     * EventBus delivers this on the main thread. Null events and anything other than a VideoEvent
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        if (event == null) {
            return;
        }
        if (event instanceof VideoEvent) {
            VideoEvent videoEvent = (VideoEvent) event;
            if (videoEvent.mRelease) {
                releaseMediaPlayerView();
            }
        }
    }

    public ViewTreeObserver.OnPreDrawListener getAutoPlayPreDrawListener() {
        if (autoPlayPreDrawListener == null) {
            autoPlayPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {

                @Override
                public boolean onPreDraw() {
                    // Reads the measured size at draw time, by which point layout has run. The
                    // listener then removes itself so it fires once, and returns true so the frame
                    // still draws.
                    VideoManager.getInstance().autoPlayVideo((Activity) getContext(), mLargeImage, mVideoLogo, mLargeImage.getMeasuredWidth(), mLargeImage.getMeasuredHeight(), videoData);
                    mLargeImage.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            };
        }
        return autoPlayPreDrawListener;
    }

}
