/*
 * Plays a vertical-video ad inside a feed card: binding fills the cover and video views from the
 * card. Taps go to the feedback toggle, to a landing-page jump, or to the full-screen vine player.
 * Playback goes through the VideoManager singleton, which receives the image, cover and logo views
 * together with a videoData object rebuilt on every playVideo call. When the image is not measured
 * yet, auto play waits for a pre-draw callback that reads that same videoData field.
 */
package com.wellatro.ad.ui.feed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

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

public class AdCardViewHolder24 extends AdCardViewHolder41 {

    public AdFlowVineCoverView coverView;
    public AdFlowVineVideoView videoView;

    public AdCardViewHolder24(ViewGroup parent) {
        super(parent, R.layout.ad_news_list_24);
        mLargeImage.setLengthWidthRatio(1.128f);
        mTitle = (TextView) findViewById(R.id.title);
        coverView = (AdFlowVineCoverView) findViewById(R.id.cover_view);
        videoView = (AdFlowVineVideoView) findViewById(R.id.video_view);
        // Video-area touches and taps are routed to this holder's onClick, so they reach the vine
        // player branch.
        videoView.setOnTouchListener(this);
        videoView.setOnClickListener(this);
        coverView.setOnClickListener(this);
    }

    @Override
    public void displayAdsData() {
        super.displayAdsData();
        videoView.bindData(mAdCard);
        coverView.bindData(mAdCard);
        showImage();
    }

    // 除视频区域之外的点击，走跳转的逻辑。
    @Override
    public void onClick(View v) {
        // Every click is reported before branching, feedback-toggle taps included.
        doViewNSReport();
        int id = v.getId();
        if (id == R.id.btnToggle) {
            handleShowFeedbackView(itemView, fbButton);
        } else if (id != R.id.video_view && id != R.id.video_play_button) {
            launchActivity();
        } else {
            // Video taps report the click through the third-party interceptor for third-party ads
            // and through the generic ad report otherwise, before navigating.
            if (ThirdAdData.isThirdAd(mAdCard)) {
                ThirdAdInterceptorFactory.getThirdAdInterceptor(getContext(), mAdCard, getClickData()).reportClick();
            } else {
                AdvertisementUtil.reportClickEvent(mAdCard, true, DeviceInfoUtil.getYdUUID(), true, null, getClickData());
            }
            // Opens the vine player route with type 8 and passes the whole card plus its channel
            // source id and card id; the card is cast to Card to read those two fields.
            ARouterWrapper.getInstance().build("/m/vine")
                    .withInt("vine_type", 8)
                    .withSerializable("ad_card", this.mAdCard)
                    .withString("vine_from_id", ((Card) this.mAdCard).channelFromId)
                    .withString("vine_play_card_id", ((Card) this.mAdCard).id).navigation(getContext());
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
        if (canAutoPlay()) {
            playVideo(true);
        }
    }

    @Override
    public boolean playVideo(boolean autoPlay) {
        videoData = VideoDataFactory.createAdVideoData(mAdCard, getVideoType(), autoPlay,true);
        boolean ok;

        VideoManager visit = VideoManager.getInstance();
        // Auto play needs real dimensions, while manual play passes the measured size as it
        // stands.
        if (autoPlay) {
            int width = mLargeImage.getMeasuredWidth();
            int height = mLargeImage.getMeasuredHeight();
            if (width != 0 && height != 0) {
                ok = visit.autoPlayVideo((Activity) getContext(), mLargeImage, coverView, mVideoLogo, width, height, videoData);
            } else {
                // Not measured yet: start playback once the image is about to be drawn
                mLargeImage.getViewTreeObserver().addOnPreDrawListener(getAutoPlayPreDrawListener());
                // Here true means playback was scheduled, not started: the result only reflects
                // whether a context is present.
                ok = (getContext() != null);
            }
        } else {
             ok = visit.playVideo((Activity) getContext(), mLargeImage, coverView, mVideoLogo, mLargeImage.getMeasuredWidth(), mLargeImage.getMeasuredHeight(), videoData);
        }
        return ok;
    }

    @Override
    public ViewTreeObserver.OnPreDrawListener getAutoPlayPreDrawListener() {
        // Created once and cached, so later calls return the same instance.
        if (autoPlayPreDrawListener == null) {
            autoPlayPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    VideoManager visit = VideoManager.getInstance();
                    visit.autoPlayVideo((Activity) getContext(), mLargeImage, coverView, mVideoLogo, mLargeImage.getMeasuredWidth(), mLargeImage.getMeasuredHeight(), videoData);
                    // Removes itself after the first pre-draw so playback starts once per
                    // registration, and returning true lets that frame draw.
                    mLargeImage.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            };
        }

        return autoPlayPreDrawListener;
    }

    public IVideoData.VideoType getVideoType() {
        return IVideoData.VideoType.AD_FLOW_VINE;
    }
}
