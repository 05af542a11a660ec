/*
 * Maps HotNewReBangCard items to view holders for the card list, and every card of that type is
 * shown with HotListViewHolder whatever its content.
 */
package com.wellatro.news.ui.newslist.cardWidgets.newheat;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.HotNewReBangCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
@Verified
public class NewHeatCardViewHolderFactory extends AbstractCardViewHolderFactory<HotNewReBangCard> {

    public NewHeatCardViewHolderFactory() {
    }

    @Override
    public Class<?> getItemClass() {
        return HotNewReBangCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        // The list holds the only class that getViewHolderClass returns.
        return new Class<?>[]{
                HotListViewHolder.class,
        };
    }

    @Override
    public Class<?> getViewHolderClass(HotNewReBangCard card) {
        // The card argument is not read.
        return HotListViewHolder.class;
    }

}
