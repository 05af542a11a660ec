/*
 * Shows a compact text-only news card: a read-state title above a bottom panel. Every constructor
 * calls init to find both views. Binding gives the card to both, binds the panel with its flag set
 * to true, and gives it the action helper. A tap marks the title read and shows the panel's
 * feedback hint before the base class handles the click.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.wellatro.news.data.card.News;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelView;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;

/**
 * 无图的紧凑类型的新闻
 */
public class NewsNoImageViewHolder extends
        NewsBaseViewHolder<News, CommonNewsCardViewHelper<News>> {
    public ReadStateTitleView titleView;
    public IBottomPanelView<News> bottomPanelView;

    public NewsNoImageViewHolder(ViewGroup parent) {
        super(parent, 2131558959, new CommonNewsCardViewHelper<News>());
        init();
    }

    public NewsNoImageViewHolder(View itemView, CommonNewsCardViewHelper<News> actionHelper) {
        super(itemView, actionHelper);
        init();
    }

    public NewsNoImageViewHolder(ViewGroup parent, @LayoutRes int resId,
                                 CommonNewsCardViewHelper<News> actionHelper) {
        super(parent, resId, actionHelper);
        init();
    }

    /**
     * Final, so no subclass can replace the lookups that the constructors rely on.
     */
    public final void init() {
        titleView = findViewById(2131364933);
        bottomPanelView = findViewById(2131362327);
    }

    @Override
    public void onBindViewHolder(News card, ActionHelperRelatedData actionHelperRelatedData) {
        super.onBindViewHolder(card, actionHelperRelatedData);
        titleView.onBindData(card);
        // Passes true here, where NewsNoImageWithCompactToppingBaseViewHolder passes false.
        bottomPanelView.onBindData(card, true);
        // The same helper fills both helper slots of the panel.
        bottomPanelView.onBindActionHelper(actionHelper, actionHelper);
    }

    @Override
    public void onClick(View view) {
        titleView.changeReadState(true);
        // The read state and the feedback hint update before super.onClick runs.
        bottomPanelView.showFeedbackHint();
        super.onClick(view);
    }
}
