/*
 * Shows a function card as one banner image whose aspect follows the card's picScale, on top of
 * the FunctionBaseCardView flow. Both hooks are empty, so showImage is the only override with
 * behaviour, and padding adjustment does nothing.
 */
package com.wellatro.news.ui.newslist.cardWidgets.function;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.newslist.FeedUiController;

public class FunctionBannerCardView extends FunctionBaseCardView implements FeedUiController.ISupportPaddingAdjustment {

    public FunctionBannerCardView(Context context) {
        this(context, null);
    }

    public FunctionBannerCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FunctionBannerCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResId() {
        return 2131558814;
    }

    @Override
    public void _initWidgets() {

    }

    @Override
    public void _showItemData() {
    }

    /**
     * picScale is read as width over height and applied only between 0.125 and 8. A value of 2.0
     * sets a length-width ratio of 0.5, while 10 leaves the view's existing ratio. With no image,
     * the view is hidden.
     */
    @Override
    public void showImage() {
        if (!TextUtils.isEmpty(((Card) mCardData).image)) {
            double whRatio = mCardData.picScale;
            if (whRatio >= 0.125 && whRatio <= 8.0) {
                ((YdRatioImageView) ivImage).setLengthWidthRatio((float) (1 / whRatio));
            }
            ivImage.setVisibility(VISIBLE);
            // The check is case-sensitive, so https: and HTTP: urls take the false path.
            if (((Card) mCardData).image.startsWith("http:")) {
                ivImage.setImageUrl(((Card) mCardData).image, 1, true);
            } else {
                ivImage.setImageUrl(((Card) mCardData).image, 1, false);
            }
        } else {
            ivImage.setVisibility(GONE);
        }
    }

    @Override
    public void adjustCardViewPadding() {

    }
}
