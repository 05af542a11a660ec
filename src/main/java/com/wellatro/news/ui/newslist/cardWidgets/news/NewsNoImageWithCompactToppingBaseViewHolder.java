/*
 * Base for compact text-only cards in a topping style. Binding sets newsFeedBackFobidden on the
 * card, binds the title and the bottom panel, and limits the source text width when the panel
 * wraps a NormalBottomPanel. Its only constructors take a view or a layout, so subclasses choose
 * the layout. Click handling matches NewsNoImageViewHolder.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.data.card.News;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.CommonBottomPanel;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelView;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.NormalBottomPanel;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;

/**
 * 简单无图
 *
 */
public class NewsNoImageWithCompactToppingBaseViewHolder extends
        NewsBaseViewHolder<News, CommonNewsCardViewHelper<News>> {
    public ReadStateTitleView titleView;

    public IBottomPanelView<News> bottomPanelView;

    public NewsNoImageWithCompactToppingBaseViewHolder(View itemView, CommonNewsCardViewHelper<News> actionHelper) {
        super(itemView, actionHelper);
        init();
    }

    public NewsNoImageWithCompactToppingBaseViewHolder(ViewGroup parent, int resId,
                                                       CommonNewsCardViewHelper<News> actionHelper) {
        super(parent, resId, actionHelper);
        init();
    }

    /**
     * Not final, so a subclass may replace it; it runs from these constructors right after super.
     */
    public void init() {
        titleView = findViewById(2131364933);
        bottomPanelView = findViewById(2131362327);
    }

    @Override
    public void onBindViewHolder(News card, ActionHelperRelatedData actionHelperRelatedData) {
        super.onBindViewHolder(card, actionHelperRelatedData);
        // The flag is written onto the card object before the title and panel read it, so it stays
        // set on that card after this holder is done.
        card.newsFeedBackFobidden = true;
        titleView.onBindData(card);

        // Passes false here, where NewsNoImageViewHolder passes true.
        bottomPanelView.onBindData(card, false);
        bottomPanelView.onBindActionHelper(actionHelper, actionHelper);

        // Both instanceof checks guard the casts. With any other panel type the source view keeps
        // its width, and with a NormalBottomPanel it is capped at 12 ems.
        if (bottomPanelView instanceof CommonBottomPanel &&
                ((CommonBottomPanel) bottomPanelView).bottomPanelView instanceof NormalBottomPanel) {
            ((NormalBottomPanel) ((CommonBottomPanel) bottomPanelView).bottomPanelView).getTvSource().setMaxEms(12);
        }
    }

    @Override
    public void onClick(View view) {
        titleView.changeReadState(true);
        bottomPanelView.showFeedbackHint();
        super.onClick(view);
    }

}
