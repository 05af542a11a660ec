/*
 * Adds a subtitle line to AdCardViewHolder21 and binds the download button from this layout.
 */
package com.wellatro.ad.ui.feed;

import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.ad.R;
import com.wellatro.ad.ui.widget.AdDownloadWithIconButton;

public class AdCardViewHolder476 extends AdCardViewHolder21 {
    public TextView subTitle;

    public AdCardViewHolder476(ViewGroup parent) {
        this(parent, R.layout.ad_news_list_476);
    }

    public AdCardViewHolder476(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
        subTitle = (TextView) findViewById(R.id.subtitle);
        // Reassigns the inherited download-button field after the superclass constructor, so later
        // code uses this layout's button.
        mTvDownloadBtnWithIcon = (AdDownloadWithIconButton) findViewById(R.id.downloadBtnWithIcon);
    }

    @Override
    public void displayAdsData() {
        super.displayAdsData();
        // Sets whatever subTitle holds, including null, and never changes the view's visibility.
        subTitle.setText(mAdCard.subTitle);
    }
}
