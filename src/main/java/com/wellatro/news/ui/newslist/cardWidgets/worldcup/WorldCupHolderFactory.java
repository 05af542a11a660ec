/*
 * Registers the world-cup gallery card type with the card view-holder system, mapping each
 * WorldCupGalleryCard to WorldCupGalleryViewHolder, the only holder class it lists.
 */
package com.wellatro.news.ui.newslist.cardWidgets.worldcup;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.WorldCupGalleryCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class WorldCupHolderFactory extends AbstractCardViewHolderFactory<WorldCupGalleryCard> {
    @Override
    public Class<?> getItemClass() {
        return WorldCupGalleryCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                WorldCupGalleryViewHolder.class
        };
    }

    /**
     * The card argument is not consulted; every card gets the same holder class.
     */
    @Override
    public Class<?> getViewHolderClass(WorldCupGalleryCard webViewCard) {
        return WorldCupGalleryViewHolder.class;
    }
}
