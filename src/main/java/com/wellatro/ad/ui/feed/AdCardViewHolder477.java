/*
 * A video ad card with the AdCardViewHolder41 behaviour plus a subtitle line and this layout's
 * download button.
 */
package com.wellatro.ad.ui.feed;

import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.ad.R;
import com.wellatro.ad.ui.widget.AdDownloadWithIconButton;

public class AdCardViewHolder477 extends AdCardViewHolder41 {
    public TextView subTitle;

    public AdCardViewHolder477(ViewGroup parent) {
        super(parent, R.layout.ad_news_list_477);
        subTitle = (TextView) findViewById(R.id.subtitle);
        // Overrides the inherited download-button field after the superclass lookups have run.
        mTvDownloadBtnWithIcon = (AdDownloadWithIconButton) findViewById(R.id.downloadBtnWithIcon);
    }

    @Override
    public void displayAdsData() {
        super.displayAdsData();
        // Runs after the full video-card bind, writing subTitle as is with no visibility change.
        subTitle.setText(mAdCard.subTitle);
    }
}
