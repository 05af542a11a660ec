/*
 * Shows a video ad card with a cover and a download button. A tap on the video view reports the
 * click, through a third-party interceptor for third-party ads or the internal click report
 * otherwise, and then opens the "/m/vine" route with the ad card. Other clicks fall back to the
 * base card. Binding feeds the card to the video view, the cover view and the download button
 * wrapper. Download events are handed to a helper together with the current card and the wrapper,
 * so the button can reflect download progress.
 */
package com.wellatro.ad.ui.content;

import android.view.View;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.ad.thirdad.ThirdAdInterceptorFactory;
import com.wellatro.ad.ui.content.base.DocAdBaseCard;
import com.wellatro.ad.ui.event.DownloadEvent;
import com.wellatro.ad.ui.feed.AdFlowVineCoverView;
import com.wellatro.ad.ui.feed.AdFlowVineVideoView;
import com.wellatro.ad.ui.widget.AdDownloadBtnWrapper;
import com.wellatro.ad.ui.widget.AdDownloadProgressButton;
import com.wellatro.ad.util.AdDownloadEventHelper;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.arouter.ARouterWrapper;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.util.DeviceInfoUtil;

public class DocAdCard124 extends DocAdBaseCard {

    public final AdFlowVineVideoView mVideoView;
    public final AdFlowVineCoverView mCoverView;
    public final YdRatioImageView mLargeImage;
    public final AdDownloadBtnWrapper mAdDownloadBtn;

    public DocAdCard124(View itemView) {
        super(itemView);
        mVideoView = (AdFlowVineVideoView) itemView.findViewById(R.id.video_view);
        mCoverView = (AdFlowVineCoverView) itemView.findViewById(R.id.cover_view);
        // Unlike the plain video card, the large image is looked up from the whole item view.
        mLargeImage = (YdRatioImageView) itemView.findViewById(R.id.large_image);
        mVideoView.setOnClickListener(this);
        mVideoView.setOnTouchListener(this);
        // The wrapper is built without a null check, so the layout must contain downloadBtn or the
        // constructor fails.
        AdDownloadProgressButton adDownloadProgressButton = (AdDownloadProgressButton) itemView.findViewById(R.id
                .downloadBtn);
        mAdDownloadBtn = new AdDownloadBtnWrapper(adDownloadProgressButton);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.video_view) {
            // The click is reported first; the route below runs on both branches.
            if (ThirdAdData.isThirdAd(mAdCard)) {
                ThirdAdInterceptorFactory.getThirdAdInterceptor(itemView.getContext(), mAdCard, getClickData()).reportClick();
            } else {
                AdvertisementUtil.reportClickEvent(mAdCard, true, DeviceInfoUtil.getYdUUID(), true, null, getClickData());
            }
            // The casts to Card require the bound ad to be a Card at runtime, or a
            // ClassCastException is thrown.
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
        // The wrapper receives the base card's reportManager together with the card, so its own
        // events use the same reporter.
        mAdDownloadBtn.bindData(advertisementCard, reportManager);
    }

    @Override
    public void loadImage() {
        mLargeImage.withImageUrl(mAdCard.getImageUrl())
                .withDirectUrl(true)
                .withHideRadiusSide(4)
                .build();
    }

    @Override
    public void onReceiveDownloadEvent(DownloadEvent downloadEvent) {
        // Uses mAdCard, the card from the latest bind, to match the event to this holder's button.
        AdDownloadEventHelper.dealWithDownloadEvent(mAdCard, mAdDownloadBtn, downloadEvent);
    }
}
