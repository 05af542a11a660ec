/*
 * Picks the view holder class for a theme-channel picture gallery card from its displayType and
 * declares which holder classes it can produce, under the CoreCard category annotation.
 */
package unnamed;

import com.wellatro.news.ui.newslist.themechannel.ThemeChannelPictureGallery1Left2RightPicturesViewHolder;
import com.wellatro.news.ui.newslist.themechannel.ThemeChannelPictureGalleryBigPictureViewHolder;
import com.wellatro.news.ui.themechannel.data.ThemeChannelPictureGalleryCard;
import com.wellatro.terra.DummyViewHolder;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
@Verified
public class ThemeChannelPictureGalleryViewHolderFactory extends ViewHolderFactory2<ThemeChannelPictureGalleryCard> {

    @Override
    public Class<?>[] getViewTypes() {
        // The two holder classes that getViewHolderClass returns, besides the DummyViewHolder
        // fallback.
        return new Class[]{
                ThemeChannelPictureGalleryBigPictureViewHolder.class,
                ThemeChannelPictureGallery1Left2RightPicturesViewHolder.class
        };
    }

    @Override
    public Class<?> getDefaultViewType() {
        // Returns the card class here, not a holder class.
        return ThemeChannelPictureGalleryCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(ThemeChannelPictureGalleryCard card) {
        // displayType 49 maps to the big-picture holder and 58 to the one-left, two-right layout.
        // Any other value, e.g. 50, yields DummyViewHolder.
        switch (card.displayType) {
            case 49:
                return ThemeChannelPictureGalleryBigPictureViewHolder.class;
            case 58:
                return ThemeChannelPictureGallery1Left2RightPicturesViewHolder.class;
            default:
                return DummyViewHolder.class;
        }
    }

}
