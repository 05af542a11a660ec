/*
 * Picks the view holder class for a picture gallery card from its displayType, and lists the
 * holder classes the factory can produce. getViewHolderClass maps each known code to one layout
 * holder; any other code, and code 80 when ImageResources.shouldLoadImages() is false, yields
 * DummyViewHolder.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.BeautySlidesCardViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.picturegallery.PictureGallery1Above2BottomPicturesViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.picturegallery.PictureGallery1PictureViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.picturegallery.PictureGallery2Above1BottomPicturesViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.picturegallery.PictureGallery2PicturesViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.picturegallery.PictureGallery3EqualSizePicturesViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.picturegallery.PictureGallery4PicturesViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.picturegallery.PictureGalleryOutsideChannelBigPictureViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.picturegallery.PictureGalleryOutsideChannelSmallPictureViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.video.FocusImageCardViewHolder;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard;
import com.wellatro.terra.DummyViewHolder;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class PictureGalleryViewHolderFactory extends ViewHolderFactory2<PictureGalleryCard> {

    @Override
    public Class<?>[] getViewTypes() {
        // Ten holder classes, one for each non-dummy result of getViewHolderClass.
        return new Class<?>[]{PictureGalleryOutsideChannelBigPictureViewHolder.class,
                PictureGalleryOutsideChannelSmallPictureViewHolder.class,
                PictureGallery3EqualSizePicturesViewHolder.class,
                PictureGallery1PictureViewHolder.class,
                PictureGallery4PicturesViewHolder.class,
                PictureGallery1Above2BottomPicturesViewHolder.class,
                PictureGallery2Above1BottomPicturesViewHolder.class,
                PictureGallery2PicturesViewHolder.class,
                FocusImageCardViewHolder.class,
                BeautySlidesCardViewHolder.class
        };
    }

    @Override
    public Class<?> getDefaultViewType() {
        // The default type is the card class itself rather than a holder class.
        return PictureGalleryCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(PictureGalleryCard card) {
        // Example: displayType 53 gives PictureGallery1Above2BottomPicturesViewHolder and 55 gives
        // PictureGallery2PicturesViewHolder, while 56, which sits between listed codes, falls to
        // the default.
        switch (card.displayType) {
            case 61:
                return BeautySlidesCardViewHolder.class;
            case 49:
                return PictureGalleryOutsideChannelBigPictureViewHolder.class;
            case 50:
                return PictureGalleryOutsideChannelSmallPictureViewHolder.class;
            case 51:
                return PictureGallery1PictureViewHolder.class;
            case 57:
                return PictureGallery3EqualSizePicturesViewHolder.class;
            case 52:
                return PictureGallery4PicturesViewHolder.class;
            case 53:
                return PictureGallery1Above2BottomPicturesViewHolder.class;
            case 54:
                return PictureGallery2Above1BottomPicturesViewHolder.class;
            case 55:
                return PictureGallery2PicturesViewHolder.class;
            case 80:
                // Code 80 is the only case that depends on runtime state: it gives the focus-image
                // holder when shouldLoadImages() returns true, and otherwise the same dummy holder
                // as an unknown code.
                return ImageResources.shouldLoadImages() ? FocusImageCardViewHolder.class : DummyViewHolder.class;
            default:
                return DummyViewHolder.class;
        }
    }
}
