/*
 * Tells the card framework to show HotpointLargeCard items with BoilpointThemeViewHolder: the item
 * class, the one-entry holder list and the per-card lookup all name these two classes.
 */
package com.wellatro.news.ui.newslist.cardWidgets.boilpoint;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.HotpointLargeCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class HotPointViewHolderFactory extends AbstractCardViewHolderFactory<HotpointLargeCard> {
    public Class<?> getItemClass() {
        return HotpointLargeCard.class;
    }

    public Class<?>[] getViewHolderClassList() {
        return new Class[]{BoilpointThemeViewHolder.class};
    }

    /**
     * The card argument is ignored, so every HotpointLargeCard gets the same holder.
     */
    public Class<?> getViewHolderClass(HotpointLargeCard videoLiveCard) {
        return BoilpointThemeViewHolder.class;
    }
}
