/*
 * Binds a download-style ad for the video channel. It has one large image, whose height ratio
 * follows the card's aspect ratio, and a title background strip sized to 35% of the image height
 * after layout. Binding registers the layout callback first, then adjusts the ratio and loads or
 * hides the image. Because of that order, the strip is sized from the image as it is finally laid
 * out.
 */
package com.wellatro.ad.ui.feed;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.image.YdRatioImageView;

public class AdCardViewHolder221 extends AdCardWithDownloadViewHolder {
    public YdRatioImageView largeImage;
    public View mTitleBackground;

    public AdCardViewHolder221(ViewGroup parent) {
        super(parent, R.layout.ad_news_list_221);
        largeImage = (YdRatioImageView) findViewById(R.id.large_image);
        mTitleBackground = findViewById(R.id.title_background);
    }

    @Override
    public void onBindViewHolder(AdvertisementCard advertisementCard, AdFeedBackListener feedBackListener) {
        super.onBindViewHolder(advertisementCard, feedBackListener);
    }

    @Override
    public int getAdjustPaddingType() {
        return -1;
    }

    @Override
    public void displayAdsData() {
        super.displayAdsData();

        // The callback runs on the next layout pass, after the ratio and image below have been
        // applied. It reads the image height (400 px gives 140 px) and then unregisters itself,
        // through the older method name below API 16.
        mTitleBackground.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams layoutParams = mTitleBackground.getLayoutParams();
                layoutParams.height = (int) (largeImage.getHeight() * 0.35);    //占 0.35
                mTitleBackground.setLayoutParams(layoutParams);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mTitleBackground.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mTitleBackground.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });

        // Only aspect ratios of exactly 2 and 1.78 change the view, to 0.5 and 0.5625. Other
        // ratios keep the current setting.
        if (AdvertisementCard.shouldResizeImage(mAdCard)) {
            if (mAdCard.aspectRatio == 2f) {
                largeImage.setLengthWidthRatio(0.5f);
            } else if (mAdCard.aspectRatio == 1.78f) {
                largeImage.setLengthWidthRatio(0.5625f);
            }
        }

        // Without an image URL the image is hidden and nothing is loaded.
        if (TextUtils.isEmpty(mAdCard.getImageUrl())) {
            largeImage.setVisibility(View.GONE);
        } else {
            initImage(largeImage, mAdCard.getImageUrl(), 0);
        }
    }

    @Override
    public boolean isVideoChannelView() {
        return true;
    }
}
