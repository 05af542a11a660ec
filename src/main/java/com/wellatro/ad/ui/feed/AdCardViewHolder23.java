/*
 * Shows an ad as one animated GIF banner below the inherited feedback controls. The banner is
 * sized once at construction and loaded from the card's gifUrl on each bind.
 */
package com.wellatro.ad.ui.feed;

import android.view.ViewGroup;

import com.wellatro.ad.R;
import com.wellatro.news.image.YdGifView;
import com.wellatro.news.util.DensityUtil;

public class AdCardViewHolder23 extends AdCardWithFeedbackViewHolder {
    public final YdGifView mLargeImage;

    public AdCardViewHolder23(ViewGroup parent) {
        super(parent, R.layout.ad_news_list_23);
        mLargeImage = (YdGifView) findViewById(R.id.gif_frame);
        // Width is the screen width minus the padding on both sides, and height is half of that: a
        // 1080px screen with 24px padding gives 1032 by 516.
        int width = DensityUtil.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.ad_news_list_padding_ns) * 2;
        mLargeImage.withWidthAndHeight(width, width / 2);
    }

    @Override
    public void displayAdsData() {
        mLargeImage.setUrl(mAdCard.gifUrl, 10, true);
        mLargeImage.withUrl(mAdCard.gifUrl)
                .withImageSize(10)
                .withIsDirect(true)
                .build();
    }
}
