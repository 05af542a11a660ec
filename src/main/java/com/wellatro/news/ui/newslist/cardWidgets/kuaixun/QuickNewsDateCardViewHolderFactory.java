package com.wellatro.news.ui.newslist.cardWidgets.kuaixun;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.QuickNewsDateCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * The quick news date card has one holder, the date and source row.
 */
@ViewHolderFactory(category = "CoreCard")
public class QuickNewsDateCardViewHolderFactory extends AbstractCardViewHolderFactory<QuickNewsDateCard> {
    @Override
    public Class<?> getItemClass() {
        return QuickNewsDateCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                QuickNewsDateCardViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(QuickNewsDateCard card) {
        return QuickNewsDateCardViewHolder.class;
    }
}
