/*
 * Shows a video ad card with a cover over the video view. A tap on the video view first reports
 * the click, through a third-party interceptor for third-party ads or the internal click report
 * otherwise, and then opens the "/m/vine" route with the ad card. Clicks on any other view go to
 * the base card. Binding passes the card to both the video and cover views after the base bind,
 * and loadImage fills the large image.
 */
package com.wellatro.ad.ui.content;

import android.view.View;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.ad.thirdad.ThirdAdInterceptorFactory;
import com.wellatro.ad.ui.content.base.DocAdBaseCard;
import com.wellatro.ad.ui.feed.AdFlowVineCoverView;
import com.wellatro.ad.ui.feed.AdFlowVineVideoView;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.arouter.ARouterWrapper;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.util.DeviceInfoUtil;

public class DocAdCard122 extends DocAdBaseCard {
    public final AdFlowVineVideoView mVideoView;
    public final AdFlowVineCoverView mCoverView;
    public final YdRatioImageView mLargeImage;

    public DocAdCard122(View itemView) {
        super(itemView);
        mVideoView = (AdFlowVineVideoView) itemView.findViewById(R.id.video_view);
        mCoverView = (AdFlowVineCoverView) itemView.findViewById(R.id.cover_view);
        // The large image is looked up inside the video view, not the whole item view, so the
        // layout must nest it there.
        mLargeImage = (YdRatioImageView) mVideoView.findViewById(R.id.large_image);
        // The card is both the click and the touch listener of the video view, so taps on it
        // arrive in onClick below.
        mVideoView.setOnClickListener(this);
        mVideoView.setOnTouchListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.video_view) {
            // The click is reported before navigating, so the report is sent even if the route
            // cannot be opened.
            if (ThirdAdData.isThirdAd(mAdCard)) {
                ThirdAdInterceptorFactory.getThirdAdInterceptor(itemView.getContext(), mAdCard, getClickData()).reportClick();
            } else {
                AdvertisementUtil.reportClickEvent(mAdCard, true, DeviceInfoUtil.getYdUUID(), true, null, getClickData());
            }
            // The casts to Card throw ClassCastException unless the bound AdvertisementCard is
            // also a Card at runtime.
            ARouterWrapper.getInstance()
                    .build("/m/vine")
                    .withInt("vine_type", 8)
                    .withSerializable("ad_card", mAdCard)
                    .withString("vine_from_id", ((Card) mAdCard).channelFromId)
                    .withString("vine_play_card_id", ((Card) mAdCard).id)
                    .navigation(v.getContext());
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onBind(AdvertisementCard advertisementCard, String channelId) {
        super.onBind(advertisementCard, channelId);
        mVideoView.bindData(advertisementCard);
        mCoverView.bindData(advertisementCard);
    }

    @Override
    public void loadImage() {
        // Loads the card's image URL directly into the large image found in the video view.
        mLargeImage.withImageUrl(mAdCard.getImageUrl())
                .withDirectUrl(true)
                .withHideRadiusSide(4)
                .build();
    }
}
