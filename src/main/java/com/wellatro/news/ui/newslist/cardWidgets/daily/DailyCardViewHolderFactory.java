/*
 * Maps DailyPaperCard items to DailyCardViewHolder: the item class, the one-entry holder list and
 * the per-item choice all point to that single holder, so every daily paper card uses it whatever
 * its content.
 */
package com.wellatro.news.ui.newslist.cardWidgets.daily;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.daily.DailyPaperCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class DailyCardViewHolderFactory extends AbstractCardViewHolderFactory<DailyPaperCard> {

    @Override
    public Class<?> getItemClass() {
        return DailyPaperCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{DailyCardViewHolder.class};
    }

    @Override
    public Class<?> getViewHolderClass(DailyPaperCard item) {
        return DailyCardViewHolder.class;
    }

}
