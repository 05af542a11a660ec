/*
 * Handles WeMediaPictureGalleryCard items by delegating to a PictureGalleryViewHolderFactory. The
 * view types and the holder class for each card both come from that helper, while
 * getDefaultViewType reports the card class itself.
 */
package unnamed;

import com.wellatro.news.ui.yidianhao.feed.data.WeMediaPictureGalleryCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class WeMediaPictureGalleryViewHolderFactory extends ViewHolderFactory2<WeMediaPictureGalleryCard> {

    public PictureGalleryViewHolderFactory helper = new PictureGalleryViewHolderFactory();

    @Override
    public Class<?>[] getViewTypes() {
        return helper.getViewTypes();
    }

    @Override
    public Class<?> getDefaultViewType() {
        return WeMediaPictureGalleryCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(WeMediaPictureGalleryCard card) {
        return helper.getViewHolderClass(card);
    }

}
