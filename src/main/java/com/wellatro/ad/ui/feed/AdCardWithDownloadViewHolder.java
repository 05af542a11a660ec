/*
 * Extends the feedback-enabled feed ad card with a download progress button and an optional icon
 * download button. Construction rebinds the title to the summary view and scales the count text.
 * It also sets the download-button duration, which depends on an experiment flag.
 * initBottomPanelWidgets wires the download button into a wrapper kept across calls. Download
 * events go first to the parent and then to the icon button. The remaining width for the date text
 * is reduced by the extra widgets.
 */
package com.wellatro.ad.ui.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.event.DownloadEvent;
import com.wellatro.ad.ui.widget.AdDownloadBtnWrapper;
import com.wellatro.ad.ui.widget.AdDownloadProgressButton;
import com.wellatro.ad.ui.widget.AdDownloadWithIconButton;
import com.wellatro.ad.util.AdDownloadEventHelper;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.news.util.FontUtil;

/**
 * 带下载条的广告样式
 *
 */
public class AdCardWithDownloadViewHolder extends AdCardWithFeedbackViewHolder {
    /**
     * 60 * 1000 = 60000 ms, one minute; this is the default for mDisableDownloadBtnDuration.
     */
    private static final long DURATION_AD_POPUP = 60 * 1000;
    public AdDownloadProgressButton tvtDownloadBtn;
    public AdDownloadWithIconButton mTvDownloadBtnWithIcon;

    /**
     * Stays at 60000 ms unless the constructor's experiment check lowers it to 500 ms.
     */
    public long mDisableDownloadBtnDuration = DURATION_AD_POPUP;

    public AdCardWithDownloadViewHolder(ViewGroup itemView, @LayoutRes int layoutId) {
        super(itemView, layoutId);

        // Points mTitle at this layout's summary view, replacing the view the inherited field
        // held.
        mTitle = (TextView) findViewById(R.id.summary);

        // 12 is the base size that FontUtil adjusts to the user's font setting; txtCount may be
        // absent from the layout, hence the null check.
        float realSize = FontUtil.getAdjustFixedFontSize(12);
        if (txtCount != null) {
            txtCount.setTextSize(realSize);
        }
        if (AdExperimentConfig.getInstance().mAppstoreJumpToStore == 1) {
            mDisableDownloadBtnDuration = 500L;
        }

    }

    @Override
    public void onBindViewHolder(AdvertisementCard item, AdFeedBackListener listener) {
        super.onBindViewHolder(item, listener);

        // The icon button field is not assigned in this class. Both this block and the
        // download-event helper below therefore deal with it being null.
        if (mTvDownloadBtnWithIcon != null) {
            mTvDownloadBtnWithIcon.setVisibility(View.VISIBLE);
            mTvDownloadBtnWithIcon.bindData(item, viewReportManager);
        }
    }

    /**
     * May run more than once. The first call that finds R.id.downloadBtn creates the
     * AdDownloadBtnWrapper, and later calls only point the existing wrapper at the newly found
     * button. If the layout has no downloadBtn, the wrapper is left untouched. super runs last,
     * after fbButton and the wrapper are set.
     */
    @Override
    public void initBottomPanelWidgets() {
        fbButton = findViewById(R.id.btnToggle);
        if (fbButton != null) {
            fbButton.setOnClickListener(this);
        }

        tvtDownloadBtn = (AdDownloadProgressButton) findViewById(R.id.downloadBtn);
        if (tvtDownloadBtn != null && mAdDownloadBtn == null) {
            mAdDownloadBtn = new AdDownloadBtnWrapper(tvtDownloadBtn);
        } else if (tvtDownloadBtn != null) {
            mAdDownloadBtn.updateView(tvtDownloadBtn);
        }

        super.initBottomPanelWidgets();
    }

    @Override
    public void displayAdsData() {
    }

    /**
     * The parent handles the event first; the helper then updates the icon button for the same
     * card.
     */
    @Override
    public void onReceiveDownloadEvent(DownloadEvent event) {
        super.onReceiveDownloadEvent(event);

        AdDownloadEventHelper.dealWithDownloadEvent(mAdCard, mTvDownloadBtnWithIcon, event);
    }

    /**
     * Starts from the parent's remaining width and also subtracts the download button and the
     * count text. Example: a parent result of 650 px with a 300 px button and an 80 px count
     * leaves 270 px; the result can go negative.
     */
    @Override
    public float getDateRestWidth() {
        float width = super.getDateRestWidth();

        if (tvtDownloadBtn != null) {
            width -= tvtDownloadBtn.getWidth();
        }

        if (txtCount != null) {
            width -= txtCount.getWidth();
        }

        return width;
    }
}
