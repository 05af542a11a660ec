package com.wellatro.news.ui.newslist.cardWidgets;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.InterestSelectCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * Shows a InterestSelectCard in the feed through its only holder, InterestSelectCardViewHolder.
 */
@ViewHolderFactory(category = "CoreCard")
public class InterestSelectCardViewHolderFactory extends AbstractCardViewHolderFactory<InterestSelectCard> {
    @Override
    public Class<?> getItemClass() {
        return InterestSelectCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                InterestSelectCardViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(InterestSelectCard card) {
        return InterestSelectCardViewHolder.class;
    }
}
