/*
 * Large-image ad card with feedback, reused by subclasses through the layout-id constructor.
 * Binding sets the source line, may adjust the image aspect, then calls showImage, which
 * subclasses replace.
 */
package com.wellatro.ad.ui.feed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.image.YdRatioImageView;

@SuppressWarnings("WeakerAccess")
public class AdCardViewHolder3 extends AdCardWithFeedbackViewHolder {
    public YdRatioImageView mLargeImage;
    public View mTitleBackground;

    public AdCardViewHolder3(ViewGroup parent) {
        this(parent, R.layout.ad_news_list_3);
    }

    public AdCardViewHolder3(ViewGroup parent, int layoutresId) {
        super(parent, layoutresId);
        mLargeImage = (YdRatioImageView) findViewById(R.id.large_image);
        mTitleBackground = findViewById(R.id.title_background);
    }

    @Override
    public void initBottomPanelWidgets() {
        // Binds the feedback toggle before the inherited bottom-panel setup; layouts without it
        // give null and are skipped.
        fbButton = findViewById(R.id.btnToggle);
        if (fbButton != null) {
            fbButton.setOnClickListener(this);
        }
        super.initBottomPanelWidgets();
    }

    @Override
    public void onBindViewHolder(AdvertisementCard card, AdFeedBackListener listener) {
        super.onBindViewHolder(card, listener);
    }

    @Override
    public void displayAdsData() {
        if (txtSource != null) {
            // The source shows only when it is non-empty and not equal to the fixed label compared
            // here.
            if (!TextUtils.isEmpty(mAdCard.getSource()) && !TextUtils.equals(mAdCard.getSource(), "推广")) {
                txtSource.setText(mAdCard.getSource());
                txtSource.setVisibility(View.VISIBLE);
            } else {
                txtSource.setVisibility(View.GONE);
            }
        }

        if (AdvertisementCard.shouldResizeImage(mAdCard)) {
            // The view ratio is the inverse of the image ratio: 2:1 gives 0.5 and 16:9 gives 9/16
            // = 0.5625. Other ratios keep whatever the view already had, including a value from a
            // previous bind.
            if (mAdCard.aspectRatio == 2f) { //若为2:1的图片 则比例为2:1
                mLargeImage.setLengthWidthRatio(0.5f);
            } else if (mAdCard.aspectRatio == 1.78f) {  //若为16:9的图片 则比例为16:9
                mLargeImage.setLengthWidthRatio(0.5625f);
            }
        }
        showImage();
    }


    public void showImage() {
        initImage(mLargeImage, mAdCard.getImageUrl(), 7);
    }

    @Override
    public int getAdjustPaddingType() {
        return 1;
    }
}
