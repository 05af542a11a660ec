package com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discoverylist;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.ThemeRecommendSingleImageCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * The theme recommend single-image card has one holder, the theme discover list card.
 */
@ViewHolderFactory(category = "CoreCard")
public class ThemeDiscoverListViewHolderFactory extends AbstractCardViewHolderFactory<ThemeRecommendSingleImageCard> {
    @Override
    public Class<?> getItemClass() {
        return ThemeRecommendSingleImageCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                ThemeDiscoverListViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(ThemeRecommendSingleImageCard card) {
        return ThemeDiscoverListViewHolder.class;
    }
}
