/*
 * Chooses the view holder for a profile picture-gallery card by its displayType: 357 selects the
 * three-image holder and every other value the standard holder. getViewTypes lists both holders
 * this factory can return, and getDefaultViewType returns the card class itself.
 */
package unnamed;

import com.wellatro.news.profile.viewholder.gallery.PictureGallery3ImagesProfileViewHolder;
import com.wellatro.news.profile.viewholder.gallery.PictureGalleryProfileViewHolder;
import com.wellatro.news.ui.profile.data.ProfilePictureGalleryCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "ProfileCard")
public class ProfilePictureGalleryCardFactory extends ViewHolderFactory2<ProfilePictureGalleryCard> {

    @Override
    public Class<?> getViewHolderClass(ProfilePictureGalleryCard card) {
        if (card.displayType != 357) {
            return PictureGalleryProfileViewHolder.class;
        } else {
            return PictureGallery3ImagesProfileViewHolder.class;
        }
    }

    @Override
    public Class<?>[] getViewTypes() {
        return new Class<?>[]{
            PictureGalleryProfileViewHolder.class,
            PictureGallery3ImagesProfileViewHolder.class};
    }

    @Override
    public Class<?> getDefaultViewType() {
        return ProfilePictureGalleryCard.class;
    }
}
