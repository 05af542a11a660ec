/*
 * Maps a MiguTvCard to the view holder class that renders it, chosen by the card's displayType;
 * the class list names both holders this factory can return.
 */
package com.wellatro.news.ui.newslist.cardWidgets.migutv;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.MiguTvCard;
import com.wellatro.terra.DummyViewHolder;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * Migu card view holder factory
 */
@Verified
@ViewHolderFactory(category = "CoreCard")
public class MiguTvCardViewHolderFactory
        extends AbstractCardViewHolderFactory<MiguTvCard> {

    @Override
    public Class<?> getItemClass() {
        return MiguTvCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{MiguTvSmallViewHolder.class, MiguTvLargeCardViewHolder.class};
    }

    @Override
    public Class<?> getViewHolderClass(MiguTvCard card) {
        // A displayType of 122 gives the small card and 121 the large one; any other value falls
        // through to DummyViewHolder.
        switch (card.displayType) {
            case 122:
                return MiguTvSmallViewHolder.class;
            case 121:
                return MiguTvLargeCardViewHolder.class;
            default:
                break;
        }
        return DummyViewHolder.class;
    }
}
