/*
 * Text-only card view for a theme channel item. It has no widgets of its own to look up, and
 * _showItemData only decides what the title and summary views show.
 */
package com.wellatro.news.ui.newslist.themechannel;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.wellatro.news.ui.newslist.FeedUiController;

public class ThemeChannelNoImageCardView extends ThemeChannelBaseCardView implements
        FeedUiController.ISupportPaddingAdjustment {

    public Context mContext;

    public ThemeChannelNoImageCardView(Context context) {
        this(context, null);
    }

    public ThemeChannelNoImageCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    public ThemeChannelNoImageCardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    @Override
    public int getLayoutResId() {
        return 2131559072;
    }

    public void init(Context context) {
        mContext = context;
    }

    @Override
    public void _initWidget() {
    }

    @Override
    public void _showItemData() {
        showNoImage();
    }

    @Override
    public void adjustCardViewPadding() {
        FeedUiController.getInstance().adjustCardViewPadding(this);
    }

    public final void showNoImage() {
        // With no title, the summary moves into the title view and the summary view is hidden;
        // with neither, both are hidden. Example: an empty title and the summary "abc" show "abc"
        // in tvTitle only.
        if (TextUtils.isEmpty(mCard.title)) {
            if (TextUtils.isEmpty(mCard.summary)) {
                tvTitle.setVisibility(GONE);
            } else {
                tvTitle.setVisibility(VISIBLE);
                tvTitle.setText(mCard.summary);
            }
            mSummary.setVisibility(GONE);
        } else {
            tvTitle.setVisibility(VISIBLE);
            tvTitle.setText(mCard.title);
            // Only when a title is present does the base class's setSummaryData decide the summary
            // view.
            setSummaryData();
        }
    }
}
