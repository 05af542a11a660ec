/*
 * Binds an ad card that shows one large image, with a feedback toggle and a title background view
 * that subclasses resize. The constructor that takes a layout id lets subclasses reuse these
 * lookups for their own layouts.
 */
package com.wellatro.ad.ui.feed;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.image.YdRatioImageView;

public class AdCardViewHolder20 extends AdCardWithFeedbackViewHolder {
    public YdRatioImageView mLargeImage;
    public View mTitleBackground;

    public AdCardViewHolder20(ViewGroup parent) {
        this(parent, R.layout.ad_news_list_20);
    }

    public AdCardViewHolder20(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
        mLargeImage = (YdRatioImageView) findViewById(R.id.large_image);
        mTitleBackground = findViewById(R.id.title_background);
    }

    @Override
    public void onBindViewHolder(AdvertisementCard advertisementCard, AdFeedBackListener feedBackListener) {
        super.onBindViewHolder(advertisementCard, feedBackListener);
    }

    @Override
    public void initBottomPanelWidgets() {
        // The toggle is looked up before the base panel setup runs. A layout without btnToggle
        // simply gets no listener.
        fbButton = findViewById(R.id.btnToggle);
        if (fbButton != null) fbButton.setOnClickListener(this);
        super.initBottomPanelWidgets();
    }

    @Override
    public void displayAdsData() {
        // An unbound holder leaves the image untouched.
        if (mAdCard == null) return;
        initImage(mLargeImage, mAdCard.getImageUrl(), 7);
    }

    @Override
    public int getAdjustPaddingType() {
        return 1;
    }
}
