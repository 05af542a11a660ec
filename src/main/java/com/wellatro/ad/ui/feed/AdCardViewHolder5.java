/*
 * Binds a feed ad card that has an icon, a title, an optional summary and source, an action line
 * and a download button. The constructor looks up the views and sets their font sizes once.
 * displayAdsData fills the views from mAdCard each time the holder shows a card. The download
 * button is wrapped for the download-handling parent class only when the layout contains one.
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
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.FontUtil;

public class AdCardViewHolder5 extends AdCardWithDownloadViewHolder {

    /**
     * Defaults to 60000 ms; the constructor lowers it to 500 ms when the experiment's
     * mAppstoreJumpToStore flag equals 1.
     */
    public long mDisableDownloadBtnDuration = 60000L;
    public YdNetworkImageView imgIcon;
    public AdDownloadProgressButton tvtDownloadBtn;
    public TextView txtSummary;
    public TextView txtSource;
    public TextView txtCount;

    public AdCardViewHolder5(final ViewGroup parent) {
        this(parent, R.layout.ad_news_list_5);
    }

    /**
     * Lets variants reuse this view binding with another layout, as long as it holds the same view
     * ids; the one-argument constructor passes ad_news_list_5.
     */
    public AdCardViewHolder5(final ViewGroup parent, int layoutId) {
        super(parent, layoutId);

        imgIcon = findViewById(R.id.imgIcon);
        mTitle = findViewById(R.id.name);
        mTitle.setTextSize(FontUtil.getListTextSize());
        txtSummary = findViewById(R.id.summary);
        txtSource = findViewById(R.id.source);
        txtSource.setVisibility(View.GONE);
        txtCount = findViewById(R.id.txtCount);
        txtSource.setTextSize(FontUtil.getAdjustFixedFontSize(12));
        txtCount.setTextSize(FontUtil.getAdjustFixedFontSize(12));

        tvtDownloadBtn = (AdDownloadProgressButton) findViewById(R.id.downloadBtn);
        if (AdExperimentConfig.getInstance().mAppstoreJumpToStore == 1)
            mDisableDownloadBtnDuration = 500L;
        // A layout may lack the download button, in which case mAdDownloadBtn is left unset here.
        if (tvtDownloadBtn != null) {
            mAdDownloadBtn = new AdDownloadBtnWrapper(tvtDownloadBtn);
        }
    }

    @Override
    public void displayAdsData() {
        mTitle.setText(((Card) mAdCard).title);
        // The summary and the source are each hidden when empty and shown with their text
        // otherwise, so a recycled holder never shows the last card's values for them.
        if (TextUtils.isEmpty(mAdCard.summary)) {
            txtSummary.setVisibility(View.GONE);
        } else {
            txtSummary.setVisibility(View.VISIBLE);
            txtSummary.setText(mAdCard.summary);
        }
        if (!TextUtils.isEmpty(mAdCard.getSource())) {
            txtSource.setVisibility(View.VISIBLE);
            txtSource.setText(mAdCard.getSource());
        } else {
            txtSource.setVisibility(View.GONE);
        }

        // An empty action description leaves txtCount's current text unchanged.
        if (!TextUtils.isEmpty(mAdCard.actionDescription)) {
            txtCount.setText(mAdCard.actionDescription);
        }
        initImage(imgIcon, mAdCard.getImageUrl(), 0);
    }
}
