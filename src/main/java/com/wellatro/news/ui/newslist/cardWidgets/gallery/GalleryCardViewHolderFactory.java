/*
 * Registers the view holders for GalleryCard and picks one for each card from its display type.
 */
package com.wellatro.news.ui.newslist.cardWidgets.gallery;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.GalleryCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * GalleryCard View Holder Factory
 */
@Verified
@ViewHolderFactory(category = "CoreCard")
public class GalleryCardViewHolderFactory extends AbstractCardViewHolderFactory<GalleryCard> {
    @Override
    public Class<?> getItemClass() {
        return GalleryCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        // Lists both holder classes that getViewHolderClass can return.
        return new Class[]{
                GalleryCardViewHolder.class,
                GalleryCardViewHolderMini.class,
        };
    }


    @Override
    public Class<?> getViewHolderClass(GalleryCard card) {
        // Display type 92 gets the mini holder; every other value, including 93, which
        // GalleryCardViewHolder styles separately, gets the standard holder.
        if (card.displayType == 92) {
            return GalleryCardViewHolderMini.class;
        }
        return GalleryCardViewHolder.class;
    }
}
