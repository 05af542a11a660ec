/*
 * Maps every RadioStationListCard to RadioStationViewHolder, the only holder class this factory
 * lists.
 */
package com.wellatro.news.ui.newslist.cardWidgets.hot;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.RadioStationListCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class RadioStationFactory extends AbstractCardViewHolderFactory<RadioStationListCard> {
    @Override
    public Class<?> getItemClass() {
        return RadioStationListCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{RadioStationViewHolder.class};
    }

    @Override
    public Class<?> getViewHolderClass(RadioStationListCard item) {
        // No field of the item is read; every card gets the same holder.
        return RadioStationViewHolder.class;
    }
}
