/*
 * Card view for a theme channel item with a title, an optional summary and a one-left, two-right
 * image block. The overrides fill in the base view's hooks: _initWidget looks up the image block,
 * and _showItemData sets the title and summary and then shows the block only when image loading is
 * on and the card carries at least three URLs.
 */
package com.wellatro.news.ui.newslist.themechannel;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.util.ImageUtil;

public class ThemeChannelMultiImageCardView extends ThemeChannelBaseCardView implements FeedUiController.ISupportPaddingAdjustment {

    public ThemeChannel1Left2RightImagesLayout mThreeImage;

    /**
     * Set by init in the three-argument and two-argument constructors; the one-argument
     * constructor reaches it through the two-argument one with null attributes.
     */
    public Context mContext;

    public ThemeChannelMultiImageCardView(Context context) {
        this(context, null);
    }

    public ThemeChannelMultiImageCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ThemeChannelMultiImageCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    public int getLayoutResId() {
        return 2131559069;
    }

    public void init(Context context) {
        mContext = context;
    }

    @Override
    public void _initWidget() {
        // mThreeImage stays null until this runs, so showMultiImages depends on it having been
        // called first.
        mThreeImage = (ThemeChannel1Left2RightImagesLayout) findViewById(2131366569);
    }

    @Override
    public void _showItemData() {
        setTitleAndSummary();
        showMultiImages();
    }

    public final void showMultiImages() {
        // The block needs image loading to be enabled and at least three URLs, otherwise it is
        // hidden. mCard.imageUrls must be non-null.
        if (!ImageUtil.shouldDownloadImage() || mCard.imageUrls.size() < 3) {
            mThreeImage.setVisibility(GONE);
            return;
        }
        mThreeImage.setVisibility(VISIBLE);
        mThreeImage.setData(mCard);
    }

    @Override
    public void adjustCardViewPadding() {
        // Padding is delegated to the shared FeedUiController instance, which receives this view.
        FeedUiController.getInstance().adjustCardViewPadding(this);
    }

    public final void setTitleAndSummary() {
        // An empty title hides the summary as well, even when the card has one. Otherwise the base
        // class's setSummaryData decides the summary view.
        if (TextUtils.isEmpty(((Card) mCard).title)) {
            tvTitle.setVisibility(GONE);
            mSummary.setVisibility(GONE);
        } else {
            tvTitle.setVisibility(VISIBLE);
            tvTitle.setText(((Card) mCard).title);
            setSummaryData();
        }
    }
}
