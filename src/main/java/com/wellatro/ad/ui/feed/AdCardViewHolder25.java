/*
 * Shows an app-download ad with an icon, a name, an optional source line and a progress-style
 * download button. The button is wrapped for the inherited download handling.
 */
package com.wellatro.ad.ui.feed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.ad.R;
import com.wellatro.ad.ui.widget.AdDownloadBtnWrapper;
import com.wellatro.ad.ui.widget.AdDownloadProgressButton;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.FontUtil;

public class AdCardViewHolder25 extends AdCardWithFeedbackViewHolder {

    /**
     * One minute by default, and 500 ms when the appstore-jump experiment flag equals 1.
     */
    public long mDisableDownloadBtnDuration = 1000L * 60;

    public YdNetworkImageView imgIcon;
    public AdDownloadProgressButton tvtDownloadBtn;
    public TextView txtSource;

    public AdCardViewHolder25(ViewGroup parent) {
        super(parent, R.layout.ad_news_list_25);
        mTitle = (TextView) findViewById(R.id.name);
        mTitle.setTextSize(FontUtil.getListTextSize());

        imgIcon = (YdNetworkImageView) findViewById(R.id.imgIcon);
        txtSource = (TextView) findViewById(R.id.source);
        // Hidden until a bind supplies a non-empty source.
        txtSource.setVisibility(View.GONE);
        txtSource.setTextSize(FontUtil.getAdjustFixedFontSize(12.0f));

        tvtDownloadBtn = (AdDownloadProgressButton) findViewById(R.id.downloadBtn);
        if (AdExperimentConfig.getInstance().mAppstoreJumpToStore == 1) {
            mDisableDownloadBtnDuration = 500L;
        }

        // The wrapper is created only when the layout contains the button.
        if(tvtDownloadBtn != null) {
            mAdDownloadBtn = new AdDownloadBtnWrapper(tvtDownloadBtn);
        }
    }


    @Override
    public void displayAdsData() {
        // Visibility is set both ways on every bind, so a recycled holder does not keep the
        // previous card's source.
        if (!TextUtils.isEmpty(mAdCard.getSource())) {
            txtSource.setVisibility(View.VISIBLE);
            txtSource.setText(mAdCard.getSource());
        } else {
            txtSource.setVisibility(View.GONE);
        }
        initImage(imgIcon, mAdCard.getImageUrl(), 0);
    }

}
