package com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discoverylist;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.ThemeDiscoverTipCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * The theme discover tip card has one holder, the tip line.
 */
@ViewHolderFactory(category = "CoreCard")
public class ThemeDiscoverTipCardViewHolderFactory extends AbstractCardViewHolderFactory<ThemeDiscoverTipCard> {
    @Override
    public Class<?> getItemClass() {
        return ThemeDiscoverTipCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                ThemeDiscoverTipCardViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(ThemeDiscoverTipCard card) {
        return ThemeDiscoverTipCardViewHolder.class;
    }
}
