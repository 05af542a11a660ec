/*
 * Shows a novel card as a small-image card whose title is rewritten to include the book name and
 * recommendation text. It rewrites the item before passing it to the base binding, and it acts as
 * its own bottom panel factory, so the base class builds a NovelCardBottomPanel for it.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseSmallImageViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelFactory;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelView;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.NovelCardBottomPanel;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.NovelCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;

public class NovelCardTuiJianYuViewHolder extends NewsBaseSmallImageViewHolder<NovelCard, CommonNewsCardViewHelper<NovelCard>> implements IBottomPanelFactory<NovelCard> {

    public NovelCardTuiJianYuViewHolder(ViewGroup parent) {
        super(parent, R.layout.novel_card_tuijianyu, new CommonNewsCardViewHelper<NovelCard>());
    }

    @Override
    public void onBindViewHolder(NovelCard item, ActionHelperRelatedData helperRelatedData) {
        // 保存原标题，标题改为格式：《小说名》推荐语
        if (TextUtils.isEmpty(item.getOriginTitle())) {
            // This branch only runs while the saved original title is empty, so binding the same
            // item again does not wrap it twice. For example, title X with summary Y becomes 《X》Y
            // on the first bind, with X kept as the original title.
            item.setOriginTitle(item.title);
            item.title = "《" + item.title + "》" + item.summary;
        }
        // The title is rewritten before super is called, so the base binding already sees the new
        // title.
        super.onBindViewHolder(item, helperRelatedData);
    }

    @Override
    public IBottomPanelView<NovelCard> createBottomPanel(Context context, NovelCard card) {
        // A new panel instance is created on each call, and the card argument is not used.
        return new NovelCardBottomPanel(context);
    }

    @Override
    public IBottomPanelFactory<NovelCard> provideBottomPanelFactory() {
        // Returning this routes the base class's panel creation to createBottomPanel above.
        return this;
    }
}
