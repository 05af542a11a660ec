/*
 * Shows a card made of a single link title. The title view gets a link movement method so links in
 * its text respond to touches. The bottom panel is bound but its view stays hidden, and taps on
 * the card itself do nothing. Every constructor ends with init, so the fields are set however the
 * holder is built.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.wellatro.news.data.card.News;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelView;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.LinkTitleView;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;

/**
 * 仅仅一行链接的卡片
 *
 */
public class NewsNoImageLinkViewHolder extends NewsBaseViewHolder<News, CommonNewsCardViewHelper<News>> {
    public LinkTitleView titleView;
    public IBottomPanelView<News> bottomPanelView;

    public NewsNoImageLinkViewHolder(ViewGroup parent) {
        super(parent, 2131558962, new CommonNewsCardViewHelper<News>());
        init();
    }

    public NewsNoImageLinkViewHolder(View itemView, CommonNewsCardViewHelper<News> actionHelper) {
        super(itemView, actionHelper);
        init();
    }

    public NewsNoImageLinkViewHolder(ViewGroup parent, @LayoutRes int resId,
                                     CommonNewsCardViewHelper<News> actionHelper) {
        super(parent, resId, actionHelper);
        init();
    }

    public final void init() {
        titleView = (LinkTitleView) findViewById(2131364933);
        // Without this movement method, link spans in the title would not react to touches.
        titleView.setMovementMethod(LinkMovementMethod.getInstance());
        bottomPanelView = findViewById(2131362327);
        // The panel is hidden once here. onBindViewHolder still binds data and helpers to it but
        // never shows it again.
        bottomPanelView.getView().setVisibility(View.GONE);
    }

    @Override
    public void onBindViewHolder(News card, ActionHelperRelatedData actionHelperRelatedData) {
        super.onBindViewHolder(card, actionHelperRelatedData);
        titleView.onBindData(card);
        bottomPanelView.onBindData(card, true);
        // The same actionHelper is passed for both arguments.
        bottomPanelView.onBindActionHelper(actionHelper, actionHelper);
    }

    @Override
    public void onAttach() {
        super.onAttach();
    }

    /**
     * An empty override keeps the base class's onClick handling from running for this card.
     */
    @Override
    public void onClick(View view) {
        // 不提供任何点击事件
    }
}
