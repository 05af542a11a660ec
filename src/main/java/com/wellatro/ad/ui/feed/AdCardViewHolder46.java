/*
 * A call-style ad card that shows the ad image, a call button label and an optional summary line.
 */
package com.wellatro.ad.ui.feed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.ad.R;
import com.wellatro.news.image.YdRatioImageView;

public class AdCardViewHolder46 extends AdCardWithCallViewHolder {
    public TextView mCallSource;
    public YdRatioImageView largeImage;

    public AdCardViewHolder46(ViewGroup parent) {
        super(parent, R.layout.ad_news_list_46);
        mCallSource = (TextView) findViewById(R.id.call_source);
        largeImage = (YdRatioImageView) findViewById(R.id.large_image);
    }

    @Override
    public void displayAdsData() {
        // Does not call the superclass displayAdsData and reads mAdCard without a null check, so a
        // card must already be bound.
        largeImage.setImageUrl(mAdCard.getImageUrl(), 1, true);
        // TextUtils.isEmpty treats null as empty, so a missing or blank name falls back to the
        // ad_call string.
        if (!TextUtils.isEmpty(mAdCard.huodongButtonName)) {
            mCallButton.setText(mAdCard.huodongButtonName);
        } else {
            mCallButton.setText(R.string.ad_call);
        }

        // The summary line is shown only when there is text and hidden otherwise, so a recycled
        // holder does not keep old text.
        if (!TextUtils.isEmpty(mAdCard.summary)) {
            mCallSource.setVisibility(View.VISIBLE);
            mCallSource.setText(mAdCard.summary);
        } else {
            mCallSource.setVisibility(View.GONE);
        }
    }
}
