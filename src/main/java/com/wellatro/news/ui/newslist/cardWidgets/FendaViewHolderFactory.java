package com.wellatro.news.ui.newslist.cardWidgets;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.FendaCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * Shows a FendaCard in the feed through its only holder, FendaViewHolder.
 */
@ViewHolderFactory(category = "CoreCard")
public class FendaViewHolderFactory extends AbstractCardViewHolderFactory<FendaCard> {
    @Override
    public Class<?> getItemClass() {
        return FendaCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                FendaViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(FendaCard card) {
        return FendaViewHolder.class;
    }
}
