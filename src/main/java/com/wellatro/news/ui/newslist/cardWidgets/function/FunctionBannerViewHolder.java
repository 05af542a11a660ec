/*
 * Recycler-view holder counterpart of FunctionBannerCardView, using the same layout id and image
 * logic on FunctionBaseViewHolder. Both hooks are empty, so showImage does all the work: it shows
 * or hides the image by whether the card has one and sizes it from picScale.
 */
package com.wellatro.news.ui.newslist.cardWidgets.function;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdRatioImageView;

public class FunctionBannerViewHolder extends FunctionBaseViewHolder {

    public FunctionBannerViewHolder(ViewGroup parent) {
        super(parent, 2131558814);
    }

    @Override
    public void _initWidgets() {
    }

    @Override
    public void _showItemData() {
    }

    /**
     * Same 0.125 to 8 guard as the card view; a picScale of 0.5 yields a ratio of 2.
     */
    @Override
    public void showImage() {
        if (!TextUtils.isEmpty(((Card) mCardData).image)) {
            double whRatio = mCardData.picScale;
            if (whRatio >= 0.125 && whRatio <= 8.0) {
                ((YdRatioImageView) ivImage).setLengthWidthRatio((float) (1 / whRatio));
            }
            ivImage.setVisibility(View.VISIBLE);
            if (((Card) mCardData).image.startsWith("http:")) {
                ivImage.setImageUrl(((Card) mCardData).image, 1, true);
            } else {
                ivImage.setImageUrl(((Card) mCardData).image, 1, false);
            }
        } else {
            // Hiding on an empty image keeps a recycled holder from showing the previous banner.
            ivImage.setVisibility(View.GONE);
        }
    }
}
