/*
 * Binds a download-style ad with one large image. The image's height ratio follows the card's
 * aspect ratio when AdvertisementCard.shouldResizeImage allows it.
 */
package com.wellatro.ad.ui.feed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.image.YdRatioImageView;

public class AdCardViewHolder21 extends AdCardWithDownloadViewHolder {
    public YdRatioImageView largeImage;

    public AdCardViewHolder21(ViewGroup parent) {
        this(parent, R.layout.ad_news_list_21);
    }

    public AdCardViewHolder21(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
        largeImage = (YdRatioImageView) findViewById(R.id.large_image);
    }

    @Override
    public void displayAdsData() {
        super.displayAdsData();

        if (AdvertisementCard.shouldResizeImage(mAdCard)) {
            // Only ratios of exactly 2 and 1.78 are mapped, to their inverses 0.5 and 0.5625. Any
            // other ratio keeps the view's current setting.
            if (mAdCard.aspectRatio == 2f) {
                largeImage.setLengthWidthRatio(0.5f);
            } else if (mAdCard.aspectRatio == 1.78f) {
                largeImage.setLengthWidthRatio(0.5625f);
            }
        }

        // Without an image URL the view is hidden and nothing is loaded.
        if (TextUtils.isEmpty(mAdCard.getImageUrl())) {
            largeImage.setVisibility(View.GONE);
        } else {
            initImage(largeImage, mAdCard.getImageUrl(), 0);
        }
    }
}
