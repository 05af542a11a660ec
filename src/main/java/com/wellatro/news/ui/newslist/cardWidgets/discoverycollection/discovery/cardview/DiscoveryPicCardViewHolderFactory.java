package com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.cardview;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.DiscoveryGalleryPicCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * Shows a DiscoveryGalleryPicCard in the feed through its only holder, DiscoveryPicCardViewHolder.
 */
@ViewHolderFactory(category = "CoreCard")
public class DiscoveryPicCardViewHolderFactory extends AbstractCardViewHolderFactory<DiscoveryGalleryPicCard> {
    @Override
    public Class<?> getItemClass() {
        return DiscoveryGalleryPicCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                DiscoveryPicCardViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(DiscoveryGalleryPicCard card) {
        return DiscoveryPicCardViewHolder.class;
    }
}
