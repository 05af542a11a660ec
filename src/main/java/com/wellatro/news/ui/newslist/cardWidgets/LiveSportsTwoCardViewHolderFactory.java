package com.wellatro.news.ui.newslist.cardWidgets;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.LiveSportsTwoCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * The two-match live sports card has one holder, which shows both matches.
 */
@ViewHolderFactory(category = "CoreCard")
public class LiveSportsTwoCardViewHolderFactory extends AbstractCardViewHolderFactory<LiveSportsTwoCard> {
    @Override
    public Class<?> getItemClass() {
        return LiveSportsTwoCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                LiveSportsTwoCardViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(LiveSportsTwoCard card) {
        return LiveSportsTwoCardViewHolder.class;
    }
}
