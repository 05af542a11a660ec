/*
 * Extends AdCardViewHolder7 with a subtitle panel shown only when the card has a subtitle. It also
 * hides the download button and turns off scaled-ad support.
 */
package com.wellatro.ad.ui.feed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.ad.R;

public class AdCardViewHolder475 extends AdCardViewHolder7 {
    public TextView subTitle;
    public View mSubPanel;

    public AdCardViewHolder475(ViewGroup parent) {
        this(parent, R.layout.ad_news_list_475);
    }

    public AdCardViewHolder475(ViewGroup parent, int resLayout) {
        super(parent, resLayout);
        mSubPanel = findViewById(R.id.sub_title_panel);
        subTitle = (TextView) findViewById(R.id.subtitle);
        // Hide the download button
        findViewById(R.id.downloadBtnWithIcon).setVisibility(View.GONE);
    }

    @Override
    public void onAttach() {
        super.onAttach();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void displayAdsData() {
        super.displayAdsData();

        // Guards against an unbound card before reading the subtitle. The panel's visibility is
        // reset on each bind.
        if (mAdCard != null) {
            if (!TextUtils.isEmpty(mAdCard.subTitle)) {
                mSubPanel.setVisibility(View.VISIBLE);
                subTitle.setText(mAdCard.subTitle);
            } else {
                mSubPanel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean supportScaleAd() {
        return false;
    }

}
