package com.wellatro.news.ui.newslist.cardWidgets;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.MainPageItineraryCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * The main page itinerary card has one holder, the itinerary row.
 */
@ViewHolderFactory(category = "CoreCard")
public class MainPageItineraryCardViewHolderFactory extends AbstractCardViewHolderFactory<MainPageItineraryCard> {
    @Override
    public Class<?> getItemClass() {
        return MainPageItineraryCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                MainPageItineraryCardViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(MainPageItineraryCard card) {
        return MainPageItineraryCardViewHolder.class;
    }
}
