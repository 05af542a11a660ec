package com.wellatro.news.ui.newslist.cardWidgets;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.HotRefreshSignpostCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * Shows a HotRefreshSignpostCard in the feed through its only holder, HotRefreshSignPostViewHolder.
 */
@ViewHolderFactory(category = "CoreCard")
public class HotRefreshSignPostViewHolderFactory extends AbstractCardViewHolderFactory<HotRefreshSignpostCard> {
    @Override
    public Class<?> getItemClass() {
        return HotRefreshSignpostCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                HotRefreshSignPostViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(HotRefreshSignpostCard card) {
        return HotRefreshSignPostViewHolder.class;
    }
}
