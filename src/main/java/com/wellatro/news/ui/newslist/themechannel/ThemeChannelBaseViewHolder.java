/*
 * Provides a view-holder base for theme-channel content cards. The constructor looks up the
 * summary view and calls the subclass's _initWidget, and showItemData calls _showItemData after
 * the base binding. setSummaryData shows or hides the summary from the bound card.
 */
package com.wellatro.news.ui.newslist.themechannel;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.newstructure.card.helper.NewsBaseCardViewHelper;

public abstract class ThemeChannelBaseViewHolder<Item extends ContentCard, ActionHelper extends NewsBaseCardViewHelper<Item>> extends NewsBaseViewHolder<Item, ActionHelper> {
    public TextView mSummary;

    /**
     * initWidgets runs inside this constructor, so a subclass's _initWidget executes before that
     * subclass's own field initializers and constructor body.
     */
    public ThemeChannelBaseViewHolder(ViewGroup itemView, int layoutId, ActionHelper helper) {
        super(itemView, layoutId, helper);
        initWidgets();
    }

    public final void initWidgets() {
        mSummary = findViewById(R.id.summary);
        _initWidget();
    }

    @Override
    public void showItemData() {
        super.showItemData();
        _showItemData();
    }

    /**
     * Reads the card bound by the base holder; an empty summary hides the view rather than showing
     * blank text.
     */
    public void setSummaryData() {
        if (TextUtils.isEmpty(card.summary)) {
            mSummary.setVisibility(View.GONE);
        } else {
            mSummary.setVisibility(View.VISIBLE);
            mSummary.setText(card.summary);
        }
    }

    public abstract void _initWidget();

    public abstract void _showItemData();

}
