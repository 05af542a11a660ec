/*
 * Shows a question-and-answer card made of the base news card plus an optional image and a summary
 * whose line limit depends on the image. The base class builds the view from getLayoutResId().
 * initWidgets() and showItemData() each call the base version first and then handle the image and
 * summary views. Padding changes are handed to the FeedUiController singleton.
 */
package com.wellatro.news.ui.newslist.cardWidgets.zhihu;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.wellatro.news.R;
import com.wellatro.news.data.ListViewItemData;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseCardView;

public class WendaCardView extends NewsBaseCardView implements FeedUiController.ISupportPaddingAdjustment {
    public YdNetworkImageView mImg;
    public TextView mSummaryTextView;

    @Override
    public void adjustCardViewPadding() {
        FeedUiController.getInstance().adjustCardViewPadding(this);
    }

    public WendaCardView(Context context) {
        this(context, null);
    }

    public WendaCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setItemData(ListViewItemData data, boolean showReadIcon, int staggeredType) {
        super.setItemData(data, showReadIcon, staggeredType);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.card_waterfall_v4_wenda;
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        mImg = (YdNetworkImageView) findViewById(R.id.img);
        // The widgets are looked up after super.initWidgets(), so the base class's own widgets are
        // ready before these are added.
        mSummaryTextView = (TextView) findViewById(R.id.summary);
    }

    @Override
    public void showItemData() {
        super.showItemData();
        // The image is dropped when there is no URL or when displayType is 70. The summary then
        // gets 2 lines, and 4 when the image is shown beside it.
        if (TextUtils.isEmpty(mCard.image) || mCard.displayType == 70) {
            mImg.setVisibility(View.GONE);
            mSummaryTextView.setMaxLines(2);
        } else {
            mImg.setVisibility(View.VISIBLE);
            initImage(mImg, mCard.image, 8, false);
            mSummaryTextView.setMaxLines(4);
        }

        // Visibility of the summary is set separately from the image, so a card with an image and
        // no summary shows only the image.
        if (TextUtils.isEmpty(mCard.summary)) {
            mSummaryTextView.setVisibility(View.GONE);
        } else {
            mSummaryTextView.setVisibility(View.VISIBLE);
            mSummaryTextView.setText(mCard.summary);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
