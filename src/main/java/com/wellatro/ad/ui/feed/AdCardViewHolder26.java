/*
 * Ad card with a call button and a small thumbnail, whose size is reset through the shared
 * small-image helper at construction.
 */
package com.wellatro.ad.ui.feed;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.ad.R;
import com.wellatro.ad.util.AdViewHolderImageUtil;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.FontUtil;

public class AdCardViewHolder26 extends AdCardWithCallViewHolder {

    public static final String TAG = AdCardViewHolder26.class.getSimpleName();

    public final YdNetworkImageView mImage;

    public AdCardViewHolder26(ViewGroup parent) {
        super(parent, R.layout.ad_news_list_26);
        mImage = (YdNetworkImageView) findViewById(R.id.small_image);
        AdViewHolderImageUtil.resetNewsListSmallImageSize(mImage);
    }

    @Override
    public void initBottomPanelWidgets() {
        super.initBottomPanelWidgets();
        // Runs after the parent setup, so txtSource points at this layout's own source view
        // instead of whatever the parent found.
        txtSource = (TextView) findViewById(R.id.ad_26_source);
    }

    @Override
    public void displayAdsData() {
        if (mCallButton != null) {
            // The call button width follows the small-image width. Its label is the card's
            // huodongButtonName, falling back to the default call string when that is empty.
            AdViewHolderImageUtil.setNewsListSmallImageWidth(mCallButton);
            if (!TextUtils.isEmpty(mAdCard.huodongButtonName)) {
                mCallButton.setText(mAdCard.huodongButtonName);
            } else {
                mCallButton.setText(R.string.ad_call);
            }
        }

        AdViewHolderImageUtil.setImageUrl(mImage, mAdCard.getImageUrl(), 3);
    }

    @Override
    public float getSourceTextSize() {
        // Fixed 14sp base, passed through the font adjustment.
        return FontUtil.getAdjustFixedFontSize(14.0f);
    }

    @Override
    public boolean hideDateView() {
        return false;
    }
}
