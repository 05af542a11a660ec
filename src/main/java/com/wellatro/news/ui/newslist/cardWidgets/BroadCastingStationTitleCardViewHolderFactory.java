package com.wellatro.news.ui.newslist.cardWidgets;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.BroadcastingStationTitleCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * Shows a BroadcastingStationTitleCard in the feed through its only holder, BroadCastingStationTitleCardViewHolder.
 */
@ViewHolderFactory(category = "CoreCard")
public class BroadCastingStationTitleCardViewHolderFactory extends AbstractCardViewHolderFactory<BroadcastingStationTitleCard> {
    @Override
    public Class<?> getItemClass() {
        return BroadcastingStationTitleCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                BroadCastingStationTitleCardViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(BroadcastingStationTitleCard card) {
        return BroadCastingStationTitleCardViewHolder.class;
    }
}
