/*
 * Video ad card on the AdCardViewHolder7 base whose large image animates between a half-height
 * shape and a square one when an AdVideoScaleEvent for its own aid arrives. The image starts at
 * ratio 0.5. scaleVideo grows it to scaleRatio and shrinkVideo brings it back to shrinkRatio, each
 * over 300 ms, and each is skipped once its flag on the card is set. Auto-play needs Wi-Fi unless
 * the video manager allows playback without it.
 */
package com.wellatro.ad.ui.feed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.wellatro.ad.R;
import com.wellatro.ad.ui.event.AdVideoScaleEvent;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.video.VideoManager;
import com.wellatro.video.model.IVideoData;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Model 7 新样式刷儿广告，缩放
 */
public class AdCardViewHolder64 extends AdCardViewHolder7 {

    /**
     * Height-to-width ratios of the image in its small and full states.
     */
    public float shrinkRatio = 0.5f;
    public float scaleRatio = 1.0f;

    public AdCardViewHolder64(final ViewGroup parent) {
        super(parent, R.layout.ad_news_list_64);
        mLargeImage.setLengthWidthRatio(0.5f);
    }

    @Override
    public void showImage() {
        initImage(mLargeImage, mAdCard.getImageUrl(), 7);
    }

    @Override
    public void autoPlayAd() {
        boolean isWifi = "wifi".equalsIgnoreCase(NetworkUtil.getNetworkType());
        if (mAdCard != null && mAdCard.videoAutoPlay && !VideoManager.getInstance().isAdAutoPlayingForAd()) {
            if (isWifi || VideoManager.getInstance().isListenVideoEvenNoWifi()) {
                //wifi情况下，没有正在自动播放的广告时
                playVideo(true);
            }
        }
    }

    public final void scaleVideo() {
        // Skipped when the measured ratio already equals scaleRatio exactly; any other measured
        // ratio starts the animation.
        if (mAdCard != null && !mAdCard.hasScaleVideo && getImageRatio() != scaleRatio) {
            mAdCard.hasScaleVideo = true;
            ValueAnimator valueAnimator = new ValueAnimator();
            valueAnimator.setFloatValues(0, scaleRatio);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float proportion = animation.getAnimatedFraction();
                    // The animated fraction moves the ratio from 0.5 * (1 + 0) = 0.5 to 0.5 * (1 +
                    // 1) = 1.0, passing 0.75 at fraction 0.5.
                    mLargeImage.setLengthWidthRatio(shrinkRatio * (scaleRatio + proportion));
                }
            });
            valueAnimator.setDuration(300);
            valueAnimator.start();
        }
    }

    public void shrinkVideo() {
        if (mAdCard != null && !mAdCard.hasZoomingVideo && getImageRatio() != shrinkRatio) {
            mAdCard.hasZoomingVideo = true;
            ValueAnimator valueAnimator = new ValueAnimator();
            valueAnimator.setFloatValues(0, 1);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float proportion = animation.getAnimatedFraction();
                    // The ratio moves from 1.0 down to 1.0 - 0.5 * 1 = 0.5, passing 0.75 at
                    // fraction 0.5.
                    mLargeImage.setLengthWidthRatio(scaleRatio - (scaleRatio - shrinkRatio) * proportion);
                }
            });
            valueAnimator.setDuration(300);
            valueAnimator.start();
        }
    }

    public float getImageRatio() {
        // An unmeasured image reports the small ratio, so before layout shrinkVideo does nothing
        // while scaleVideo can still run.
        if (mLargeImage == null || mLargeImage.getMeasuredWidth() == 0) {
            return shrinkRatio;
        }
        return (1f * mLargeImage.getMeasuredHeight()) / (1f * mLargeImage.getMeasuredWidth());
    }

    @Override
    public IVideoData.VideoType getVideoType() {
        return IVideoData.VideoType.AD_FLOW_SCALE_CHANGE;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AdVideoScaleEvent event) {
        // Only events carrying this card's aid have an effect. scaleType 0 grows the image, 1
        // shrinks it and any other value is ignored. The handler runs on the main thread, where
        // the animators and view updates belong.
        if (mAdCard != null && event.aid == mAdCard.getAid()) {
            if (event.scaleType == 0) {
                scaleVideo();
            } else if (event.scaleType == 1) {
                shrinkVideo();
            }
        }
    }

    @Override
    public boolean supportScaleAd() {
        return false;
    }
}
