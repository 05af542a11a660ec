/*
 * Theme channel card view with a small image beside the title that fits the summary into the
 * height the title leaves. _showItemData shows the image only when image loading is on and the
 * card has an image URL. It measures the title at up to three lines within a width taken from the
 * screen width minus four dimension values. It then gives the summary two lines, one line or none,
 * depending on what fits in the remaining height.
 */
package com.wellatro.news.ui.newslist.themechannel;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.DimenRes;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.TextViewUtil;

public class ThemeChannelSmallCardView extends ThemeChannelBaseCardView implements FeedUiController.ISupportPaddingAdjustment {

    public YdNetworkImageView mSmallImage;

    public Context mContext;

    public ThemeChannelSmallCardView(Context context) {
        this(context, null);
    }

    public ThemeChannelSmallCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ThemeChannelSmallCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    public int getLayoutResId() {
        return 2131559073;
    }

    public void init(Context context) {
        mContext = context;
    }

    @Override
    public void _initWidget() {
        mSmallImage = (YdNetworkImageView) findViewById(2131364915);
    }

    @Override
    public void _showItemData() {
        if (!ImageUtil.shouldDownloadImage() || TextUtils.isEmpty(((Card) mCard).image)) {
            mSmallImage.setVisibility(GONE);
        } else {
            mSmallImage.setVisibility(VISIBLE);
            mSmallImage.setCustomizedImageSize(300, 200);
            mSmallImage.setImageUrl(((Card) mCard).image, 5, false);
        }
        // Text width is the screen width less four dimension values, each rounded up by dp2px.
        int titleWidth = DensityUtil.getScreenWidth() - dp2px(2131166402) - dp2px(2131166180) - dp2px(2131166182) - dp2px(2131166401);
        int headHeight = TextViewUtil.measureTextViewHeight(tvTitle, 3, titleWidth);
        // Remaining height is a fixed dimension minus the title's measured height. Example: with
        // 100 px available and a 90 px title, 10 px remain, and the summary shows only if its
        // measured height is under 10.
        int restHeight = dp2px(2131166400) - headHeight;
        // Set before measuring so mSummary holds the card's summary when hasEnoughSpaceForSummary
        // measures it.
        mSummary.setText(mCard.summary);
        if (!TextUtils.isEmpty(mCard.summary) && hasEnoughSpaceForSummary(restHeight, 2, titleWidth)) {
            setSummaryData(2);
        } else if (!TextUtils.isEmpty(mCard.summary) && hasEnoughSpaceForSummary(restHeight, 1, titleWidth)) {
            setSummaryData(1);
        } else {
            mSummary.setVisibility(GONE);
        }

    }

    public final int dp2px(@DimenRes int id) {
        // Takes a dimension resource id and returns its value rounded up to a whole number.
        return (int) Math.ceil(ResourceUtil.getDimension(id));
    }

    @Override
    public void adjustCardViewPadding() {
        FeedUiController.getInstance().adjustCardViewPadding(this);
    }

    private void setSummaryData(int maxline) {
        // Capped at two lines, the largest count _showItemData asks for.
        maxline = Math.min(maxline, 2);
        mSummary.setMaxLines(maxline);
        mSummary.setText(mCard.summary);
        mSummary.setVisibility(VISIBLE);
    }

    public final boolean hasEnoughSpaceForSummary(int restHeight, int maxline, int titleWidth) {
        // Zero or negative remaining height means the title used all the space, so no summary is
        // tried.
        if (restHeight <= 0) {
            return false;
        }
        int measureTextViewHeight = TextViewUtil.measureTextViewHeight(mSummary, maxline, titleWidth);
        // The comparison is strict: a summary exactly as tall as the remaining space does not fit.
        if (restHeight > measureTextViewHeight) {
            return true;
        }
        return false;
    }
}
