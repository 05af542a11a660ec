/*
 * Chooses the holder for a DailySubscribeCard from the two classes listed in
 * getViewHolderClassList. A card whose daily channel list is empty gets
 * DailyEmptySubscribeCardViewHolder, and a card with any channels, even one, gets
 * DailySubscribeCardViewHolder.
 */
package com.wellatro.news.ui.newslist.cardWidgets.daily;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.daily.DailySubscribeCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class DailySubscribeCardViewHolderFactory extends AbstractCardViewHolderFactory<DailySubscribeCard> {

    @Override
    public Class<?> getItemClass() {
        return DailySubscribeCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{DailySubscribeCardViewHolder.class, DailyEmptySubscribeCardViewHolder.class};
    }

    @Override
    public Class<?> getViewHolderClass(DailySubscribeCard item) {
        // getDailyChannelList is used without a null check, so it must return a list, possibly
        // empty.
        return item.getDailyChannelList().isEmpty() ? DailyEmptySubscribeCardViewHolder.class : DailySubscribeCardViewHolder.class;
    }
}
