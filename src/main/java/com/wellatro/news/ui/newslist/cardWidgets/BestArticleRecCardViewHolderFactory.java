package com.wellatro.news.ui.newslist.cardWidgets;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.BestArticleRecCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * Shows a BestArticleRecCard in the feed through its only holder, BestArticleRecCardViewHolder.
 */
@ViewHolderFactory(category = "CoreCard")
public class BestArticleRecCardViewHolderFactory extends AbstractCardViewHolderFactory<BestArticleRecCard> {
    @Override
    public Class<?> getItemClass() {
        return BestArticleRecCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                BestArticleRecCardViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(BestArticleRecCard card) {
        return BestArticleRecCardViewHolder.class;
    }
}
