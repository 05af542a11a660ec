package com.wellatro.news.ui.newslist.cardWidgets;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.LastRefreshPosCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * The last-refresh-position bar card has one holder, the tap-to-refresh bar.
 */
@ViewHolderFactory(category = "CoreCard")
public class LastRefreshPosViewHolderFactory extends AbstractCardViewHolderFactory<LastRefreshPosCard> {
    @Override
    public Class<?> getItemClass() {
        return LastRefreshPosCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                LastRefreshPosViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(LastRefreshPosCard card) {
        return LastRefreshPosViewHolder.class;
    }
}
