/*
 * Binds a small-image ad that may carry a download button. The button wrapper exists only when the
 * layout holds a downloadBtn view, and binding skips it otherwise. Download events are forwarded
 * to a helper with the current card and the wrapper.
 */
package com.wellatro.ad.ui.content;

import android.view.View;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.content.base.DocAdBaseCard;
import com.wellatro.ad.ui.event.DownloadEvent;
import com.wellatro.ad.ui.widget.AdDownloadBtnWrapper;
import com.wellatro.ad.ui.widget.AdDownloadProgressButton;
import com.wellatro.ad.util.AdDownloadEventHelper;
import com.wellatro.ad.util.AdViewHolderImageUtil;
import com.wellatro.news.image.YdNetworkImageView;

/**
 * 小图下载样式的广告
 */
public class DocAdCard125 extends DocAdBaseCard {
    public final AdDownloadProgressButton tvtDownloadBtn;
    public final YdNetworkImageView imgView;
    public AdDownloadBtnWrapper mAdDownloadBtn;

    public DocAdCard125(View itemView) {
        super(itemView);
        this.tvtDownloadBtn = (AdDownloadProgressButton) itemView.findViewById(R.id.downloadBtn);
        this.imgView = (YdNetworkImageView) itemView.findViewById(R.id.small_image);
        // mAdDownloadBtn stays null when the layout has no download button, so onBind has to check
        // it before binding.
        if (tvtDownloadBtn != null) {
            mAdDownloadBtn = new AdDownloadBtnWrapper(tvtDownloadBtn);
        }
    }

    @Override
    public void onBind(AdvertisementCard advertisementCard, String channelId) {
        super.onBind(advertisementCard, channelId);
        if (mAdDownloadBtn != null) {
            // The wrapper is bound after the base bind, using the base card's reportManager.
            mAdDownloadBtn.bindData(advertisementCard, reportManager);
        }
    }

    @Override
    public void loadImage() {
        // Loads the card's single image URL into the small image view with the same mode value, 3,
        // that the three-image download card uses.
        AdViewHolderImageUtil.setImageUrl(imgView, mAdCard.getImageUrl(), 3);
    }

    @Override
    public void onReceiveDownloadEvent(DownloadEvent downloadEvent) {
        AdDownloadEventHelper.dealWithDownloadEvent(mAdCard, mAdDownloadBtn, downloadEvent);
    }
}
