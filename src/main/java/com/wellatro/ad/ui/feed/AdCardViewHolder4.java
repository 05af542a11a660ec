/*
 * Shows an ad card with a small image, an optional source label and a dynamic bottom panel. The
 * constructor sizes the small image to the news-list size and gives the panel an
 * AdBottomPanelFactory. Each bind runs the base bind first and then passes the card, feedback
 * listener and action helper to the panel; displayAdsData sets the source label and loads the
 * image.
 */
package com.wellatro.ad.ui.feed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.bottompanel.AdBottomPanelFactory;
import com.wellatro.ad.ui.bottompanel.IAdBottomPanelFactory;
import com.wellatro.ad.ui.widget.AdDynamicPanelImageView;
import com.wellatro.ad.util.AdViewHolderImageUtil;
import com.wellatro.news.image.YdNetworkImageView;

public class AdCardViewHolder4 extends AdCardWithFeedbackViewHolder {

    public YdNetworkImageView smallImage;
    public TextView txtCount;
    public AdDynamicPanelImageView panelImageView;
    public static final String TAG = AdCardViewHolder4.class.getSimpleName();
    public AdCardViewHolder4(ViewGroup parent) {
        this(parent, R.layout.ad_news_list_4);
    }

    public AdCardViewHolder4(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
        smallImage = findViewById(R.id.small_image);
        AdViewHolderImageUtil.resetNewsListSmallImageSize(smallImage);
        panelImageView = findViewById(R.id.panel_image);
        panelImageView.setBottomPanelFactory((provideBottomPanelFactory()));
    }

    @Override
    public void displayAdsData() {
        if (txtSource != null) {
            // The source is hidden when it is null, empty or exactly equal to the fixed label
            // compared here; any other value is shown.
            if (TextUtils.isEmpty(mAdCard.getSource()) || TextUtils.equals(mAdCard.getSource(), "推广")) {
                txtSource.setVisibility(View.GONE);
            } else {
                txtSource.setText(mAdCard.getSource());
                txtSource.setVisibility(View.VISIBLE);
            }
        }
        showImage();
    }

    public void showImage() {
        initImage(smallImage, mAdCard.getImageUrl(), 0);
    }

    /**
     * Subtracts the count view's width when it exists, e.g. 300 px base width with a 60 px count
     * leaves 240 px.
     */
    @Override
    public float getDateRestWidth() {
        float width = super.getDateRestWidth();
        if (txtCount != null) {
            width -= txtCount.getWidth();
        }
        return width;
    }

    /**
     * Returns a new factory on each call; the constructor uses it once for the panel.
     */
    public final IAdBottomPanelFactory provideBottomPanelFactory() {
        return new AdBottomPanelFactory();
    }


    @Override
    public void onBindViewHolder(AdvertisementCard data, AdFeedBackListener listener) {
        super.onBindViewHolder(data, listener);
        panelImageView.onBindData(data,listener, getActionHelper(data));
    }
}
