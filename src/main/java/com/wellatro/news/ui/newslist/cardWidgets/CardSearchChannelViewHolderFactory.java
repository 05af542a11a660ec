package com.wellatro.news.ui.newslist.cardWidgets;

import com.wellatro.news.data.RecommendChannelCard;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * Shows a RecommendChannelCard in the feed through its only holder, CardSearchChannelViewHolder.
 */
@ViewHolderFactory(category = "CoreCard")
public class CardSearchChannelViewHolderFactory extends AbstractCardViewHolderFactory<RecommendChannelCard> {
    @Override
    public Class<?> getItemClass() {
        return RecommendChannelCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                CardSearchChannelViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(RecommendChannelCard card) {
        return CardSearchChannelViewHolder.class;
    }
}
