package com.wellatro.news.ui.newslist.cardWidgets.audio;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.XiMaFMRecentlyListenCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * The recently-listened audio card has one holder, the recent and favourite audio card.
 */
@ViewHolderFactory(category = "CoreCard")
public class XiMaFMRecentlyListenViewHolderFactory extends AbstractCardViewHolderFactory<XiMaFMRecentlyListenCard> {
    @Override
    public Class<?> getItemClass() {
        return XiMaFMRecentlyListenCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                XiMaFMRecentlyListenViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(XiMaFMRecentlyListenCard card) {
        return XiMaFMRecentlyListenViewHolder.class;
    }
}
