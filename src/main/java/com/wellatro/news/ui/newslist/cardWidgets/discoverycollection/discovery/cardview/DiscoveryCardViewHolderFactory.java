/*
 * Tells the card-list framework which parent view holder renders a DiscoveryCard.
 * getViewHolderClassList declares the six holder classes this factory can return.
 * getViewHolderClass picks one of them by the card's displayType: 140 to 143 map to the
 * one-theme-one-card variants, 144 to the multi-card variant and 145 to the three-row holder.
 * Every class getViewHolderClass can return appears in the list, so the two methods have to be
 * changed together.
 */
package com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.cardview;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.DiscoveryCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
@Verified
public class DiscoveryCardViewHolderFactory extends AbstractCardViewHolderFactory<DiscoveryCard> {
    @Override
    public Class<?> getItemClass() {
        return DiscoveryCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                DiscoveryOneThemeOneCardParentViewHolder.DiscoveryDtype140CardParentViewHolder.class,
                DiscoveryOneThemeOneCardParentViewHolder.DiscoveryDtype141CardParentViewHolder.class,
                DiscoveryOneThemeOneCardParentViewHolder.DiscoveryDtype142CardParentViewHolder.class,
                DiscoveryOneThemeOneCardParentViewHolder.DiscoveryDtype143CardParentViewHolder.class,
                DiscoveryOneThemeMultiCardParentViewHolder.DiscoveryDtype144CardParentViewHolder.class,
                DiscoveryDtype145ParentViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(DiscoveryCard discoveryCard) {
        if (discoveryCard.displayType == 140)
            return DiscoveryOneThemeOneCardParentViewHolder.DiscoveryDtype140CardParentViewHolder.class;
        if (discoveryCard.displayType == 141)
            return DiscoveryOneThemeOneCardParentViewHolder.DiscoveryDtype141CardParentViewHolder.class;
        if (discoveryCard.displayType == 142)
            return DiscoveryOneThemeOneCardParentViewHolder.DiscoveryDtype142CardParentViewHolder.class;
        if (discoveryCard.displayType == 143)
            return DiscoveryOneThemeOneCardParentViewHolder.DiscoveryDtype143CardParentViewHolder.class;
        if (discoveryCard.displayType == 144)
            return DiscoveryOneThemeMultiCardParentViewHolder.DiscoveryDtype144CardParentViewHolder.class;
        if (discoveryCard.displayType == 145)
            return DiscoveryDtype145ParentViewHolder.class;
        // Fallback for any unlisted displayType; a card with displayType 146, or 0, is drawn with
        // the 140 holder.
        return DiscoveryOneThemeOneCardParentViewHolder.DiscoveryDtype140CardParentViewHolder.class;
    }
}
