/*
 * Binds an ad whose images page through a ViewPager under an auto-play helper, next to a download
 * button with an icon. loadImage builds a new helper for the current card and lets it fill the
 * pager. onBind stops the previous helper's auto-play before the base bind, then binds the button,
 * hides the count and starts auto-play again.
 */
package com.wellatro.ad.ui.content;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.content.base.DocAdBaseCard;
import com.wellatro.ad.ui.event.DownloadEvent;
import com.wellatro.ad.ui.widget.AdDownloadWithIconButton;
import com.wellatro.ad.util.AdDownloadEventHelper;

public class DocAdCard136 extends DocAdBaseCard {

    public final ViewPager mImgPager;
    public final AdDownloadWithIconButton mAdDownloadBtn;
    public AdImageAutoPlayHelper autoPlayHelper;

    public DocAdCard136(View itemView) {
        super(itemView);
        mImgPager = (ViewPager) itemView.findViewById(R.id.ad_image_pager);
        mAdDownloadBtn = (AdDownloadWithIconButton) itemView.findViewById(R.id.downloadBtn);
    }

    @Override
    public void onBind(AdvertisementCard advertisementCard, String channelId) {
        // Stops the helper left from the previous bind before this bind replaces the card.
        if (autoPlayHelper != null) {
            autoPlayHelper.stopAutoPlay();
        }
        super.onBind(advertisementCard, channelId);
        mAdDownloadBtn.bindData(advertisementCard, reportManager);
        mCount.setVisibility(View.GONE);
        // autoPlayHelper is only assigned in initAutoPlayHelper, which loadImage calls, so a
        // helper must exist by this point.
        autoPlayHelper.startAutoPlay();
    }

    public final void initAutoPlayHelper() {
        // The helper captures the current mAdCard, so it is rebuilt for each card.
        autoPlayHelper = new AdImageAutoPlayHelper(itemView.getContext(), mImgPager, mAdCard);
    }
    @Override
    public void loadImage() {
        // Each load replaces the helper with one bound to the current card, and then loads the
        // pager images.
        initAutoPlayHelper();
        autoPlayHelper.loadImage(this);
    }

    @Override
    public void onReceiveDownloadEvent(DownloadEvent downloadEvent) {
        AdDownloadEventHelper.dealWithDownloadEvent(mAdCard, mAdDownloadBtn, downloadEvent);
    }

}
