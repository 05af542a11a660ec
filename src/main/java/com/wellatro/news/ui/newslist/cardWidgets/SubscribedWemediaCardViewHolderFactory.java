/*
 * Registers the subscribed media card with the feed's card view holder factories under the
 * CoreCard category. Only cards whose displayType is 865 get SubscribedWemediaCardViewHolder;
 * every other display type gets DummyViewHolder.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.SubscribedWemediaCard;
import com.wellatro.terra.DummyViewHolder;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")

public class SubscribedWemediaCardViewHolderFactory extends AbstractCardViewHolderFactory<SubscribedWemediaCard> {
    @Override
    public Class<?> getItemClass() {
        return SubscribedWemediaCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{SubscribedWemediaCardViewHolder.class};
    }

    @Override
    public Class<?> getViewHolderClass(SubscribedWemediaCard item) {
        if (item.displayType == 865) {
            return SubscribedWemediaCardViewHolder.class;
        }
        return DummyViewHolder.class;
    }
}
