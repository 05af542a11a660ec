/*
 * Shows a phone-call ad: location, phone number, action description and a small image taken from
 * the card.
 */
package com.wellatro.ad.ui.feed;

import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.ad.R;
import com.wellatro.news.image.YdNetworkImageView;

/**
 * 电话拨号场景
 */


public class AdCardViewHolder88 extends AdCardWithFeedbackViewHolder {

    public YdNetworkImageView imageView;
    public TextView locationInfo;
    public TextView phoneInfo;
    public TextView desc;

    public AdCardViewHolder88(ViewGroup viewGroup, int layoutId) {
        super(viewGroup, layoutId);
        imageView = (YdNetworkImageView) findViewById(R.id.small_image);
        locationInfo = (TextView) findViewById(R.id.location_info);
        phoneInfo = (TextView) findViewById(R.id.phone_info);
        desc = (TextView) findViewById(R.id.desc);
    }

    public AdCardViewHolder88(ViewGroup viewGroup) {
        this(viewGroup, R.layout.ad_news_list_88);
    }

    @Override
    public void displayAdsData() {
        // Texts are set directly from the card fields with no empty checks.
        locationInfo.setText(mAdCard.locationInfo);
        phoneInfo.setText(mAdCard.phoneNumber);
        desc.setText(mAdCard.actionDescription);
        initImage(imageView, mAdCard.getImageUrl(), 0);
    }
}
