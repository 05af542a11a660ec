/*
 * Binds a short-video ad on top of AdCardViewHolder7. The large image, at a fixed 1.128 ratio,
 * anchors the player, and a cover view and a video view are bound to the same card. Taps on the
 * video report a click, through a third-party interceptor or the standard reporter, and open the
 * vine player route with the card; other taps go to the feedback toggle or launch the ad.
 * Auto-play waits for the image to be measured and defers to a cached pre-draw listener while its
 * size is still zero.
 */
package com.wellatro.ad.ui.feed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.wellatro.ad.R;
import com.wellatro.ad.VideoDataFactory;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.ad.thirdad.ThirdAdInterceptorFactory;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.arouter.ARouterWrapper;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.video.VideoManager;
import com.wellatro.video.model.IVideoData;

public class AdCardViewHolder22 extends AdCardViewHolder7 {
    public AdFlowVineVideoView videoView;
    public AdFlowVineCoverView coverView;

    public AdCardViewHolder22(ViewGroup parent) {
        super(parent, R.layout.ad_news_list_22);
        mLargeImage.setLengthWidthRatio(1.128f);
        videoView = (AdFlowVineVideoView) findViewById(R.id.video_view);
        coverView = (AdFlowVineCoverView) findViewById(R.id.cover_view);

        videoView.setOnClickListener(this);
        videoView.setOnTouchListener(this);
        coverView.setOnClickListener(this);
    }

    @Override
    public boolean supportScaleAd() {
        return false;
    }

    @Override
    public void displayAdsData() {
        super.displayAdsData();
        coverView.bindData(mAdCard);
        videoView.bindData(mAdCard);
    }

    @Override
    public void onClick(View v) {
        // doViewNSReport runs before any branch, so every tap triggers it, including the feedback
        // toggle.
        doViewNSReport();
        final int vId = v.getId();
        if (vId == R.id.btnToggle) {
            handleShowFeedbackView(itemView, fbButton);
        } else if (vId == R.id.video_view || vId == R.id.video_play_button) {
            // Third-party ads report through their interceptor; all others report through
            // AdvertisementUtil with the device id and click data.
            if (ThirdAdData.isThirdAd(mAdCard)) {
                ThirdAdInterceptorFactory.getThirdAdInterceptor(getContext(), mAdCard, getClickData()).reportClick();
            } else {
                AdvertisementUtil.reportClickEvent(mAdCard, true, DeviceInfoUtil.getYdUUID(), true, null, getClickData());
            }
            // Opens the vine player by route with type 8, passing the card and its channel and
            // card ids. The card must also be a Card for these casts to succeed.
            ARouterWrapper.getInstance().build("/m/vine")
                    .withInt("vine_type", 8)
                    .withSerializable("ad_card", mAdCard)
                    .withString("vine_from_id", ((Card) mAdCard).channelFromId)
                    .withString("vine_play_card_id", ((Card) mAdCard).id).navigation(getContext());
        } else {
            launchActivity();
        }
    }

    @Override
    public void showImage() {
        mLargeImage.withImageUrl(mAdCard.getImageUrl())
                .withDirectUrl(true)
                .withHideRadiusSide(4)
                .build();
    }

    @Override
    public void autoPlayAd() {
        // Playback starts only when canAutoPlay allows it, and the result of playVideo is ignored.
        if (canAutoPlay()) {
            playVideo(true);
        }
    }


    @Override
    public boolean playVideo(boolean isAutoPlay) {
        // Video data is rebuilt on each call, so a deferred pre-draw start plays the data from the
        // latest call.
        videoData = VideoDataFactory.createAdVideoData(mAdCard, getVideoType(), isAutoPlay, true);
        VideoManager vm = VideoManager.getInstance();
        if (isAutoPlay) {
            int width = mLargeImage.getMeasuredWidth();
            int height = mLargeImage.getMeasuredHeight();
            boolean success;
            // A zero size means the image is not laid out yet; the pre-draw listener then starts
            // playback. In that case success only means a context existed, not that playback
            // started.
            if (width == 0 || height == 0) {
                // Not measured yet: start playback once the image is about to be drawn
                mLargeImage.getViewTreeObserver().addOnPreDrawListener(getAutoPlayPreDrawListener());
                success = getContext() != null;
            } else {
                success = vm.autoPlayVideo((Activity) getContext(), mLargeImage, coverView,
                        mVideoLogo, width, height, videoData);
            }
            return success;
        } else {
            // Manual play uses the current measured size even when it is zero. Both paths cast the
            // context to Activity, so the holder must sit inside an Activity.
            return vm.playVideo((Activity) getContext(),
                    mLargeImage, coverView, mVideoLogo, mLargeImage.getMeasuredWidth(), mLargeImage.getMeasuredHeight(), videoData);
        }
    }

    @Override
    public ViewTreeObserver.OnPreDrawListener getAutoPlayPreDrawListener() {
        // The listener is created once and reused, so repeated deferred auto-plays register the
        // same instance.
        if (autoPlayPreDrawListener == null) {
            autoPlayPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    VideoManager videoManager = VideoManager.getInstance();
                    videoManager.autoPlayVideo((Activity) getContext(), mLargeImage, coverView, mVideoLogo,
                            mLargeImage.getMeasuredWidth(), mLargeImage.getMeasuredHeight(), videoData);
                    // The listener is removed after the first pre-draw so playback starts only
                    // once; returning true lets the frame draw.
                    mLargeImage.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            };
        }
        return autoPlayPreDrawListener;
    }

    @Override
    public IVideoData.VideoType getVideoType() {
        // playVideo also passes this type to VideoDataFactory.
        return IVideoData.VideoType.AD_FLOW_VINE;
    }


}
