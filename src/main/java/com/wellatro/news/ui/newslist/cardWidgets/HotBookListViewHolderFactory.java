package com.wellatro.news.ui.newslist.cardWidgets;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.HotBookListCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * Shows a HotBookListCard in the feed through its only holder, HotBookListViewHolder.
 */
@ViewHolderFactory(category = "CoreCard")
public class HotBookListViewHolderFactory extends AbstractCardViewHolderFactory<HotBookListCard> {
    @Override
    public Class<?> getItemClass() {
        return HotBookListCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                HotBookListViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(HotBookListCard card) {
        return HotBookListViewHolder.class;
    }
}
