/*
 * Shows a news card made of a read-state title only. Each constructor calls init to find the title
 * view, and binding passes the card to it. A tap marks the title read before the base class
 * handles the click.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.wellatro.news.data.card.News;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;

public class NewsNoImageSimpleViewHolder extends NewsBaseViewHolder<News, CommonNewsCardViewHelper<News>> {
    public ReadStateTitleView titleView;

    public NewsNoImageSimpleViewHolder(ViewGroup parent) {
        super(parent, 2131558963, new CommonNewsCardViewHelper<News>());
        init();
    }

    public NewsNoImageSimpleViewHolder(View itemView, CommonNewsCardViewHelper<News> actionHelper) {
        super(itemView, actionHelper);
        init();
    }

    public NewsNoImageSimpleViewHolder(ViewGroup parent, @LayoutRes int resId, CommonNewsCardViewHelper newsCardHelper) {
        super(parent, resId, newsCardHelper);
        init();
    }

    /**
     * Called from every constructor. Because it can be overridden, a subclass version runs before
     * that subclass's own field initialisers.
     */
    public void init() {
        titleView = (ReadStateTitleView) findViewById(2131364933);
    }

    @Override
    public void onBindViewHolder(News card, ActionHelperRelatedData actionHelperRelatedData) {
        super.onBindViewHolder(card, actionHelperRelatedData);
        // The title view takes the whole card and works out its text and read state from it.
        titleView.onBindData(card);

    }

    @Override
    public void onClick(View view) {
        // The title switches to the read state first, and then super.onClick carries on with the
        // usual click handling.
        titleView.changeReadState(true);
        super.onClick(view);
    }

}
