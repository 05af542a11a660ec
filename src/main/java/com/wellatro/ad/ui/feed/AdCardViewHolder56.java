/*
 * Binds a call-style ad card that shows up to three images, a call button label and an optional
 * summary line. displayAdsData refreshes all of them from mAdCard each time a card is shown.
 */
package com.wellatro.ad.ui.feed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.ad.R;
import com.wellatro.news.image.YdRatioImageView;

public class AdCardViewHolder56 extends AdCardWithCallViewHolder {
    /**
     * The three image slots, bound in order to news_img1, news_img2 and news_img3.
     */
    public YdRatioImageView multiImage[] = new YdRatioImageView[3];
    public TextView mCallSource = null;

    public AdCardViewHolder56(final ViewGroup parent) {
        super(parent, R.layout.ad_news_list_56);

        mCallSource = (TextView) findViewById(R.id.call_source);
        multiImage[0] = (YdRatioImageView) findViewById(R.id.news_img1);
        multiImage[1] = (YdRatioImageView) findViewById(R.id.news_img2);
        multiImage[2] = (YdRatioImageView) findViewById(R.id.news_img3);
    }

    @Override
    public void displayAdsData() {
        // Fills at most three slots; slots beyond the length of image_urls are hidden.
        for (int i = 0; i < 3; i++) {
            if (i < mAdCard.image_urls.length) {
                multiImage[i].setVisibility(View.VISIBLE);
                multiImage[i].setImageUrl(mAdCard.image_urls[i], 1, true);
            } else {
                // INVISIBLE keeps the empty slot's space in the layout; with two URLs the third
                // slot is blank but still laid out.
                multiImage[i].setVisibility(View.INVISIBLE);
            }
        }
        // Uses the card's own button name when it has one and the default call string otherwise.
        if (!TextUtils.isEmpty(mAdCard.huodongButtonName)) {
            mCallButton.setText(mAdCard.huodongButtonName);
        } else {
            mCallButton.setText(R.string.ad_call);
        }
        if (!TextUtils.isEmpty(mAdCard.summary)) {
            mCallSource.setVisibility(View.VISIBLE);
            mCallSource.setText(mAdCard.summary);
        } else {
            // The summary line is hidden when the card has no summary.
            mCallSource.setVisibility(View.GONE);
        }
    }
}
