/*
 * Registers, through its annotations, a factory in the "CoreCard" category for
 * WinterOlympicBackgroundCard items. It lists a single view holder class, and getViewHolderClass
 * returns that same class for every card without looking at the data, so all such cards share one
 * layout.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import com.wellatro.news.ui.newslist.cardWidgets.olympic.WinterOlympicBackgroundViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.WinterOlympicBackgroundCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class WinterOlympicBackgroundViewHolderFactory extends AbstractCardViewHolderFactory<WinterOlympicBackgroundCard> {
    @Override
    public Class<?> getItemClass() {
        return WinterOlympicBackgroundCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{
                WinterOlympicBackgroundViewHolder.class,
        };
    }

    @Override
    public Class<?> getViewHolderClass(WinterOlympicBackgroundCard data) {
        return WinterOlympicBackgroundViewHolder.class;
    }

}
