/*
 * Shows a large-image ad card, hiding the image when the card has no URL and the ad tag when the
 * card asks for none.
 */
package com.wellatro.ad.ui.feed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.ad.R;
import com.wellatro.news.image.YdNetworkImageView;

/**
 * 大图广告卡片
 */
public class AdCardViewHolder9 extends AdBaseViewHolder {
    public static final String TAG = AdCardViewHolder9.class.getSimpleName();
    public View mAdTag;
    public YdNetworkImageView mLargeImage;

    public AdCardViewHolder9(ViewGroup viewGroup) {
        super(viewGroup, R.layout.ad_news_list_9);
        mLargeImage = (YdNetworkImageView) findViewById(R.id.large_image);
        mAdTag = findViewById(R.id.ad_tag);
    }

    @Override
    public void displayAdsData() {
        if (!TextUtils.isEmpty(mAdCard.getImageUrl())) {
            // The image view is hidden rather than loaded when the URL is empty.
            initImage(mLargeImage, mAdCard.getImageUrl(), 7);
        } else {
            mLargeImage.setVisibility(View.GONE);
        }
        if (mAdTag != null) {
            // The tag view is optional in the layout, hence the null check.
            mAdTag.setVisibility(mAdCard.noAdTag ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getAdjustPaddingType() {
        return -1;
    }
}
