/*
 * Binds a three-image ad that may carry a download button. The image slots are fixed at three
 * views, filled in order from image_urls. The download button wrapper is created only when the
 * layout has the button, and binding skips it otherwise. Download events go to a helper with the
 * current card and the wrapper.
 */
package com.wellatro.ad.ui.content;

import android.text.TextUtils;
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
 * 三图下载样式的广告
 */
public class DocAdCard131 extends DocAdBaseCard {
    public final AdDownloadProgressButton tvtDownloadBtn;
    public final YdNetworkImageView[] imageList;
    public AdDownloadBtnWrapper mAdDownloadBtn;

    public DocAdCard131(View itemView) {
        super(itemView);
        this.tvtDownloadBtn = (AdDownloadProgressButton) itemView.findViewById(R.id.downloadBtn);
        // The array index matches the image_urls index, so URL 0 goes to news_img1, and so on.
        imageList = new YdNetworkImageView[3];
        imageList[0] = (YdNetworkImageView) itemView.findViewById(R.id.news_img1);
        imageList[1] = (YdNetworkImageView) itemView.findViewById(R.id.news_img2);
        imageList[2] = (YdNetworkImageView) itemView.findViewById(R.id.news_img3);
        // mAdDownloadBtn stays null without a downloadBtn view, which onBind checks before
        // binding.
        if (tvtDownloadBtn != null) {
            mAdDownloadBtn = new AdDownloadBtnWrapper(tvtDownloadBtn);
        }
    }

    @Override
    public void onBind(AdvertisementCard advertisementCard, String channelId) {
        super.onBind(advertisementCard, channelId);
        if (mAdDownloadBtn != null) {
            mAdDownloadBtn.bindData(advertisementCard, reportManager);
        }
    }

    @Override
    public void loadImage() {
        // A null URL array loads nothing. With fewer than three URLs only the leading views are
        // filled and the rest are hidden, and extra URLs are ignored. An empty entry leaves its
        // view unloaded here, so that view is not refreshed on this bind.
        if (mAdCard.image_urls != null) {
            for (int i = 0; i < imageList.length; i++) {
                // Example: with two URLs, views 0 and 1 are loaded and view 2 is hidden.
                if (i >= mAdCard.image_urls.length) {
                    // INVISIBLE keeps the slot's space in the layout, unlike GONE.
                    imageList[i].setVisibility(View.INVISIBLE);
                    continue;
                }
                if (!TextUtils.isEmpty(mAdCard.image_urls[i])) {
                    AdViewHolderImageUtil.setImageUrl(imageList[i], mAdCard.image_urls[i], 3);
                }
            }
        }
    }

    @Override
    public void onReceiveDownloadEvent(DownloadEvent downloadEvent) {
        // Passes the wrapper of this holder with the latest bound card.
        AdDownloadEventHelper.dealWithDownloadEvent(mAdCard, mAdDownloadBtn, downloadEvent);
    }
}
