/*
 * Binds a ThemeChannelNews card into a row with a title, a bottom panel, an optional small image
 * and a summary. The summary appears only if it fits in the space beside the image. _showItemData
 * does the work in order: it binds the title and panel, shows or hides the image, then works out
 * the text width and the height left under the title. hasEnoughSpaceForSummary then picks two
 * summary lines, one line, or none.
 */
package com.wellatro.news.ui.newslist.themechannel;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DimenRes;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelView;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.ui.themechannel.data.ThemeChannelNews;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.TextViewUtil;

public class ThemeChannelSmallViewHolder extends ThemeChannelBaseViewHolder<ThemeChannelNews, CommonNewsCardViewHelper<ThemeChannelNews>> {
    private static final int LAYOUT_ID = R.layout.item_style_places_small_image;
    public final IBottomPanelView<ThemeChannelNews> bottomPanelView;
    public final ReadStateTitleView titleView;

    public YdNetworkImageView mSmallImage;

    public ThemeChannelSmallViewHolder(ViewGroup parent) {
        super(parent, LAYOUT_ID, new CommonNewsCardViewHelper<ThemeChannelNews>());
        titleView = (ReadStateTitleView) findViewById(R.id.tv_news_title);
        bottomPanelView = (IBottomPanelView) findViewById(R.id.bottomPanel);
    }

    @Override
    public void _initWidget() {
        mSmallImage = (YdNetworkImageView) findViewById(R.id.ll_small_image);
    }

    @Override
    public void _showItemData() {
        titleView.onBindData(card);
        bottomPanelView.onBindData(card, true);
        bottomPanelView.onBindActionHelper(actionHelper, actionHelper);
        titleView.setTextSize(ThemeChannelUtil.getListTextSize());
        // The image shows only when ImageUtil.shouldDownloadImage allows it and the card has an
        // image URL; otherwise it is removed with GONE.
        if (ImageUtil.shouldDownloadImage() && !TextUtils.isEmpty(card.image)) {
            mSmallImage.setVisibility(View.VISIBLE);
            mSmallImage.setCustomizedImageSize(300, 200);
            mSmallImage.setImageUrl(card.image, 5, false);
        } else {
            mSmallImage.setVisibility(View.GONE);
        }
        //content
        int contentWidth = DensityUtil.getScreenWidth() - dp2px(R.dimen.article_margin_left) - dp2px(R.dimen.text_image_vertical_small_width) - dp2px(R.dimen.article_image_padding) - dp2px(R.dimen.article_text_padding);

        // contentWidth is the screen width minus the left margin, the image width and both
        // paddings. What is left of the image height under the title is the room for the summary,
        // and it can be zero or negative.
        int titleLineHeight = TextViewUtil.measureTextViewHeight(titleView, 3, contentWidth);
        int leftSpaceForSummary = dp2px(R.dimen.text_image_vertical_small_height) - titleLineHeight;
        // The text is set before the fit checks because hasEnoughSpaceForSummary measures mSummary
        // itself; an empty summary or no room hides it.
        mSummary.setText(card.summary);
        if (!TextUtils.isEmpty(card.summary) && hasEnoughSpaceForSummary(leftSpaceForSummary, 2, contentWidth)) {
            setSummaryData(2);
        } else if (!TextUtils.isEmpty(card.summary) && hasEnoughSpaceForSummary(leftSpaceForSummary, 1, contentWidth)) {
            setSummaryData(1);
        } else {
            mSummary.setVisibility(View.GONE);
        }
    }

    /**
     * Rounds the dimension from ResourceUtil.getDimension up, so 12.2 becomes 13.
     */
    public final int dp2px(@DimenRes int id) {
        return (int) Math.ceil(ResourceUtil.getDimension(id));
    }

    /**
     * Caps the line count at two, so passing 3 still shows at most two lines.
     */
    public final void setSummaryData(int maxLine) {
        maxLine = Math.min(maxLine, 2);
        mSummary.setMaxLines(maxLine);
        mSummary.setText(card.summary);
        mSummary.setVisibility(View.VISIBLE);
    }

    /**
     * lineHeight is the room left, not a line height. The result is true only when that room is
     * positive and strictly greater than the summary's measured height. Example: with 40 left, two
     * lines measuring 44 fail and one line measuring 22 passes.
     */
    public final boolean hasEnoughSpaceForSummary(int lineHeight, int line, int contentWidth) {
        return lineHeight > 0 && lineHeight > TextViewUtil.measureTextViewHeight(mSummary, line, contentWidth);
    }
}
