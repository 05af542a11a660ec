/*
 * View holder that binds ThemeChannelNews into the same layout id as
 * ThemeChannelMultiImageCardView. _showItemData binds the read-state title and bottom panel and
 * wires the helper into the panel. It then applies the title rule and the three-image block.
 * Clicks mark the title read and show the feedback hint before the base class handles them.
 */
package com.wellatro.news.ui.newslist.themechannel;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelView;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.ui.themechannel.data.ThemeChannelNews;
import com.wellatro.news.util.ImageUtil;

public class ThemeChannelMultiImageViewHolder extends ThemeChannelBaseViewHolder<ThemeChannelNews, CommonNewsCardViewHelper<ThemeChannelNews>> {

    public final ReadStateTitleView titleView;
    public final IBottomPanelView<ThemeChannelNews> bottomPanelView;
    public ThemeChannel1Left2RightImagesLayout mThreeImage;

    public ThemeChannelMultiImageViewHolder(ViewGroup parent) {
        super(parent, 2131559069, new CommonNewsCardViewHelper<ThemeChannelNews>());
        titleView = (ReadStateTitleView) findViewById(2131364933);
        bottomPanelView = (IBottomPanelView) findViewById(2131362327);
    }

    @Override
    public void _initWidget() {
        mThreeImage = (ThemeChannel1Left2RightImagesLayout) findViewById(2131366569);
    }

    @Override
    public void _showItemData() {
        titleView.onBindData(card);
        bottomPanelView.onBindData(card, true);
        // The same helper fills both of the panel's helper parameters.
        bottomPanelView.onBindActionHelper(actionHelper, actionHelper);
        setTitleAndSummary();
        showMultiImages();
    }

    public final void showMultiImages() {
        // Requires image loading to be enabled and at least three URLs; imageUrls must be
        // non-null, since size() is called on it without a check.
        if (!ImageUtil.shouldDownloadImage() || card.imageUrls.size() < 3) {
            mThreeImage.setVisibility(View.GONE);
            return;
        }
        mThreeImage.setVisibility(View.VISIBLE);
        mThreeImage.setData(card);
    }

    public final void setTitleAndSummary() {
        // An empty title hides titleView and mSummary together, so the summary is never shown on
        // its own.
        if (TextUtils.isEmpty(card.title)) {
            titleView.setVisibility(View.GONE);
            mSummary.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(card.title);
            setSummaryData();
        }
    }

    @Override
    public void onClick(View v) {
        // Read state and feedback hint are updated before super.onClick, so both apply before the
        // base click handling runs.
        titleView.changeReadState(true);
        bottomPanelView.showFeedbackHint();
        super.onClick(v);
    }
}
