/*
 * Binds a small-image ad with a download button that carries an icon. The button is bound
 * directly, without a wrapper, and also receives download events through the helper. Binding hides
 * the base card's count view.
 */
package com.wellatro.ad.ui.content;

import android.view.View;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.content.base.DocAdBaseCard;
import com.wellatro.ad.ui.event.DownloadEvent;
import com.wellatro.ad.ui.widget.AdDownloadWithIconButton;
import com.wellatro.ad.util.AdDownloadEventHelper;
import com.wellatro.ad.util.AdViewHolderImageUtil;
import com.wellatro.news.image.YdNetworkImageView;

public class DocAdCard135 extends DocAdBaseCard {
    public final AdDownloadWithIconButton mAdDownloadBtn;
    public final YdNetworkImageView imgView;

    public DocAdCard135(View itemView) {
        super(itemView);
        // This button type is bound and updated directly, so no wrapper is created.
        this.mAdDownloadBtn = (AdDownloadWithIconButton) itemView.findViewById(R.id.downloadBtn);
        this.imgView = (YdNetworkImageView) itemView.findViewById(R.id.small_image);
    }

    @Override
    public void onBind(AdvertisementCard advertisementCard, String channelId) {
        super.onBind(advertisementCard, channelId);
        mAdDownloadBtn.bindData(advertisementCard, reportManager);
        // Runs after the base bind, so the count is hidden whatever the base set.
        mCount.setVisibility(View.GONE);
    }

    @Override
    public void loadImage() {
        // Loads the card's image URL into the small image view with mode 3.
        AdViewHolderImageUtil.setImageUrl(imgView, mAdCard.getImageUrl(), 3);
    }

    @Override
    public void onReceiveDownloadEvent(DownloadEvent downloadEvent) {
        AdDownloadEventHelper.dealWithDownloadEvent(mAdCard, mAdDownloadBtn, downloadEvent);
    }
}
