package com.wellatro.news.ui.newslist.cardWidgets.wemedia;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaFollowCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * The we-media follow card has one holder, the follow-more card.
 */
@ViewHolderFactory(category = "CoreCard")
public class WeMediaFollowViewHolderFactory extends AbstractCardViewHolderFactory<WeMediaFollowCard> {
    @Override
    public Class<?> getItemClass() {
        return WeMediaFollowCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                WeMediaFollowViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(WeMediaFollowCard card) {
        return WeMediaFollowViewHolder.class;
    }
}
