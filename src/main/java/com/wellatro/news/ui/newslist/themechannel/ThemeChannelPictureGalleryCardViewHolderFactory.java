/*
 * Chooses the holder class for a ThemeChannelPictureGalleryCard from its displayType. A value of
 * 49 gives the big picture holder, 58 gives the one-left, two-right holder, and any other value
 * gives DummyViewHolder. getViewHolderClassList names the two real holders.
 */
package com.wellatro.news.ui.newslist.themechannel;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.themechannel.data.ThemeChannelPictureGalleryCard;
import com.wellatro.terra.DummyViewHolder;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class ThemeChannelPictureGalleryCardViewHolderFactory extends AbstractCardViewHolderFactory<ThemeChannelPictureGalleryCard> {

    @Override
    public Class<?> getItemClass() {
        return ThemeChannelPictureGalleryCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{
                ThemeChannelPictureGalleryBigPictureViewHolder.class,
                ThemeChannelPictureGallery1Left2RightPicturesViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(ThemeChannelPictureGalleryCard card) {
        switch (card.displayType) {
            case 49:
                return ThemeChannelPictureGalleryBigPictureViewHolder.class;
            case 58:
                return ThemeChannelPictureGallery1Left2RightPicturesViewHolder.class;
            // Unknown display types still get a class, so getViewHolderClass never returns null.
            default:
                return DummyViewHolder.class;
        }
    }
}
