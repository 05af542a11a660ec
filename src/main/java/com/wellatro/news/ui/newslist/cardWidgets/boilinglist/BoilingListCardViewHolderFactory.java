/*
 * Maps BoilingListCard to its view holder class: display type 95 gets BoilingListViewHolder, and
 * every other display type gets DummyViewHolder. getViewHolderClassList names only
 * BoilingListViewHolder.
 */
package com.wellatro.news.ui.newslist.cardWidgets.boilinglist;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.BoilingListCard;
import com.wellatro.terra.DummyViewHolder;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class BoilingListCardViewHolderFactory extends AbstractCardViewHolderFactory<BoilingListCard> {

    @Override
    public Class<?> getItemClass() {
        return BoilingListCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{
                BoilingListViewHolder.class,
        };
    }

    @Override
    public Class<?> getViewHolderClass(BoilingListCard card) {
        // Any display type other than 95 falls back to DummyViewHolder instead of failing.
        switch (card.displayType) {
            case 95:
                return BoilingListViewHolder.class;
            default:
                return DummyViewHolder.class;
        }
    }
}
