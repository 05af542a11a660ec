/*
 * A large-image ad card on the AdCardViewHolder3 base that adds an optional subtitle panel. It
 * hides the download button and uses padding type 1.
 */
package com.wellatro.ad.ui.feed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.image.YdRatioImageView;

public class AdCardViewHolder474 extends AdCardViewHolder3 {
    /**
     * Hides the inherited mLargeImage used by AdCardViewHolder3 subclasses such as
     * AdCardViewHolder43. Code in this class, including showImage, reads this field.
     */
    public YdRatioImageView mLargeImage;
    public View mTitleBackground;
    public View mSubPanel;
    public TextView subTitle;

    public AdCardViewHolder474(ViewGroup parent) {
        this(parent, R.layout.ad_news_list_474);
    }

    public AdCardViewHolder474(ViewGroup parent, int resLayout) {
        super(parent, resLayout);
        mLargeImage = (YdRatioImageView) findViewById(R.id.large_image);
        mTitleBackground = findViewById(R.id.title_background);
        mSubPanel = findViewById(R.id.sub_title_panel);
        subTitle = (TextView) findViewById(R.id.subtitle);
        // Hide the download button
        findViewById(R.id.downloadBtnWithIcon).setVisibility(View.GONE);
    }

    @Override
    public void initBottomPanelWidgets() {
        // Only delegates to the superclass.
        super.initBottomPanelWidgets();
    }

    @Override
    public void onBindViewHolder(AdvertisementCard advertisementCard, AdFeedBackListener listener) {
        super.onBindViewHolder(advertisementCard, listener);
    }

    @Override
    public void displayAdsData() {
        super.displayAdsData();
        // No null check on mAdCard, so this relies on the superclass bind having a card. The panel
        // is visible only when a subtitle exists.
        if (!TextUtils.isEmpty(mAdCard.subTitle)) {
            mSubPanel.setVisibility(View.VISIBLE);
            subTitle.setText(mAdCard.subTitle);
        } else {
            mSubPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void showImage() {
        initImage(mLargeImage, mAdCard.getImageUrl(), 7);
    }

    @Override
    public int getAdjustPaddingType() {
        // Same padding type as the video card AdCardViewHolder41.
        return 1;
    }
}
