/*
 * Maps each PictureGalleryCard to the view holder class that renders it. getViewHolderClassList
 * declares the set of holders this factory can produce. getViewHolderClass picks one per card from
 * its displayType code, and falls back to DummyViewHolder, which the declared list leaves out.
 * WeMediaPictureGalleryCardViewHolderFactory delegates to this class, so any change here also
 * affects those cards.
 */
package com.wellatro.news.ui.newslist.cardWidgets.picturegallery;

import com.wellatro.news.ui.newslist.cardWidgets.BeautySlidesCardViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.video.FocusImageCardViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.terra.DummyViewHolder;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
@Verified
public class PictureGalleryCardViewHolderFactory extends AbstractCardViewHolderFactory<PictureGalleryCard> {
    @Override
    public Class<?> getItemClass() {
        return PictureGalleryCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        // Selection happens in getViewHolderClass, not here. A new layout therefore needs both an
        // entry in this array and a case in the switch below.
        return new Class[]{
                PictureGalleryOutsideChannelBigPictureViewHolder.class,
                PictureGalleryOutsideChannelSmallPictureViewHolder.class,
                PictureGallery3EqualSizePicturesViewHolder.class,
                PictureGallery1PictureViewHolder.class,
                PictureGallery4PicturesViewHolder.class,
                PictureGallery1Above2BottomPicturesViewHolder.class,
                PictureGallery2Above1BottomPicturesViewHolder.class,
                PictureGallery2PicturesViewHolder.class,
                FocusImageCardViewHolder.class,
                BeautySlidesCardViewHolder.class,
        };
    }

    @Override
    public Class<?> getViewHolderClass(PictureGalleryCard card) {
        // Each known code maps to exactly one layout. For example, displayType 52 gets
        // PictureGallery4PicturesViewHolder, while an unlisted code such as 58 reaches the default
        // branch.
        switch (card.displayType) {
            case 57:
                return PictureGallery3EqualSizePicturesViewHolder.class;
            case 51:
                return PictureGallery1PictureViewHolder.class;
            case 52:
                return PictureGallery4PicturesViewHolder.class;
            case 53:
                return PictureGallery1Above2BottomPicturesViewHolder.class;
            case 54:
                return PictureGallery2Above1BottomPicturesViewHolder.class;
            case 55:
                return PictureGallery2PicturesViewHolder.class;
            case 49:
                return PictureGalleryOutsideChannelBigPictureViewHolder.class;
            case 50:
                return PictureGalleryOutsideChannelSmallPictureViewHolder.class;
            case 80:
                // Code 80 is the only case that also checks a runtime setting. While
                // ImageUtil.shouldDownloadImage() is false, the focus-image card gets
                // DummyViewHolder, so the same card can resolve to different holders as that
                // setting changes.
                return ImageUtil.shouldDownloadImage() ? FocusImageCardViewHolder.class : DummyViewHolder.class;
            case 61:
                return BeautySlidesCardViewHolder.class;
            default:
                // Unknown codes resolve to a placeholder holder instead of throwing.
                return DummyViewHolder.class;
        }
    }
}
