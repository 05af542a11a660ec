package com.wellatro.news.ui.newslist.cardWidgets.audio;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.FMStationCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * Shows a FMStationCard in the feed through its only holder, BroadcastStationViewHolder.
 */
@ViewHolderFactory(category = "CoreCard")
public class BroadcastStationViewHolderFactory extends AbstractCardViewHolderFactory<FMStationCard> {
    @Override
    public Class<?> getItemClass() {
        return FMStationCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                BroadcastStationViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(FMStationCard card) {
        return BroadcastStationViewHolder.class;
    }
}
