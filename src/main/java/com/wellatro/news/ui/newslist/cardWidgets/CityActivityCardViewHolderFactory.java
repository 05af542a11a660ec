package com.wellatro.news.ui.newslist.cardWidgets;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.CityActivityCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * Shows a CityActivityCard in the feed through its only holder, CityActivityCardViewHolder.
 */
@ViewHolderFactory(category = "CoreCard")
public class CityActivityCardViewHolderFactory extends AbstractCardViewHolderFactory<CityActivityCard> {
    @Override
    public Class<?> getItemClass() {
        return CityActivityCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                CityActivityCardViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(CityActivityCard card) {
        return CityActivityCardViewHolder.class;
    }
}
