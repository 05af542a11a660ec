package com.wellatro.news.ui.newslist.cardWidgets.footer;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.EmptyFooterCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * Shows a EmptyFooterCard in the feed through its only holder, EmptyFooterViewHolder.
 */
@ViewHolderFactory(category = "CoreCard")
public class EmptyFooterViewHolderFactory extends AbstractCardViewHolderFactory<EmptyFooterCard> {
    @Override
    public Class<?> getItemClass() {
        return EmptyFooterCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                EmptyFooterViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(EmptyFooterCard card) {
        return EmptyFooterViewHolder.class;
    }
}
