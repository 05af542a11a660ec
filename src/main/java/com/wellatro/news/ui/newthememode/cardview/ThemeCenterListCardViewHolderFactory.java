/*
 * Registers the theme-center card with the view-holder factory system. ThemeCenterListCard data
 * maps to ThemeCenterListCardViewHolder only for display type 113 and to DummyViewHolder
 * otherwise; the holder list names that single holder class.
 */
package com.wellatro.news.ui.newthememode.cardview;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.ThemeCenterListCard;
import com.wellatro.terra.DummyViewHolder;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class ThemeCenterListCardViewHolderFactory extends AbstractCardViewHolderFactory<ThemeCenterListCard> {

    @Override
    public Class<?> getItemClass() {
        return ThemeCenterListCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(ThemeCenterListCard itemData) {
        // Any other display type falls through to DummyViewHolder, not to the theme-center holder.
        if (itemData.displayType == 113) {
            return ThemeCenterListCardViewHolder.class;
        }
        return DummyViewHolder.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{ThemeCenterListCardViewHolder.class};
    }
}
