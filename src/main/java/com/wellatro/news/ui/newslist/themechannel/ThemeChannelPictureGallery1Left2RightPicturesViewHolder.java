/*
 * Picture gallery view holder that reuses the multi-image theme channel layout. It shows the title
 * at the list text size and an optional summary. It also shows the one-left, two-right image
 * block, but only when the card has at least three image URLs and image loading is on.
 */
package com.wellatro.news.ui.newslist.themechannel;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.ui.newslist.cardWidgets.picturegallery.PictureGalleryBaseViewHolder;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.util.ImageUtil;

public class ThemeChannelPictureGallery1Left2RightPicturesViewHolder extends PictureGalleryBaseViewHolder {
    public final ThemeChannel1Left2RightImagesLayout mThreeImage;
    /**
     * Summary view looked up from this layout and driven by setSummaryData below.
     */
    public TextView mSummary;

    public ThemeChannelPictureGallery1Left2RightPicturesViewHolder(ViewGroup parent) {
        super(parent, 2131559069, CommonNewsCardViewHelper.createFrom());

        mSummary = (TextView) findViewById(2131364928);
        mThreeImage = (ThemeChannel1Left2RightImagesLayout) findViewById(2131366569);
    }

    @Override
    public void _showItemData() {
        titleView.setTextSize(ThemeChannelUtil.getListTextSize());
        setSummaryData();
        // A null or short list hides the block before the download setting is read. For example,
        // two URLs hide it and three show it.
        if (card.imageUrls == null || card.imageUrls.size() < 3
                || !ImageUtil.shouldDownloadImage()) {
            mThreeImage.setVisibility(View.GONE);
            return;
        }

        mThreeImage.setVisibility(View.VISIBLE);
        mThreeImage.setData(card);
    }

    public final void setSummaryData() {
        // A null and an empty summary both hide the view, since TextUtils.isEmpty treats them
        // alike.
        if (TextUtils.isEmpty(card.summary)) {
            mSummary.setVisibility(View.GONE);
        } else {
            mSummary.setVisibility(View.VISIBLE);
            mSummary.setText(card.summary);
        }
    }
}
