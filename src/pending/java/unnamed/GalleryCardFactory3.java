/*
 * Tells the view-holder framework which holders a GalleryCard can use and picks one per card from
 * its display type.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.gallery.GalleryCardViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.gallery.GalleryCardViewHolderMini;
import com.wellatro.news.ui.newslist.data.GalleryCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class GalleryCardFactory3 extends ViewHolderFactory2<GalleryCard> {

    @Override
    public Class<?>[] getViewTypes() {
        // Both holders are listed here so each view type is known before any card is bound.
        return new Class[]{GalleryCardViewHolder.class, GalleryCardViewHolderMini.class};
    }

    @Override
    public Class<?> getDefaultViewType() {
        return GalleryCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(GalleryCard data) {
        // Display type 92 selects the mini layout; every other value falls back to the full
        // gallery holder.
        if (data.displayType == 92) {
            return GalleryCardViewHolderMini.class;
        }
        return GalleryCardViewHolder.class;
    }
}
