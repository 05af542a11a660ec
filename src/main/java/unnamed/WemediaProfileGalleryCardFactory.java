/*
 * Registers, under the CoreCard category, a view holder factory that maps
 * WemediaProfileGalleryCard items to WemediaProfileGalleryCardViewHolder.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.profile.viewholder.sticky.WemediaProfileGalleryCardViewHolder;
import com.wellatro.news.ui.newslist.data.WemediaProfileGalleryCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
public class WemediaProfileGalleryCardFactory extends AbstractCardViewHolderFactory<WemediaProfileGalleryCard> {
    /**
     * The one-element array lists the only holder class this factory can return.
     */
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{WemediaProfileGalleryCardViewHolder.class};
    }

    @Override
    public Class<?> getItemClass() {
        return WemediaProfileGalleryCard.class;
    }

    /**
     * Every card of this type gets the same holder, so the data argument is not inspected.
     */
    @Override
    public Class<?> getViewHolderClass(WemediaProfileGalleryCard data) {
        return WemediaProfileGalleryCardViewHolder.class;
    }

}
