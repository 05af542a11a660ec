/*
 * Registers a card factory in the CoreCard category that maps GalleryCard2 data to the one view
 * holder type, GalleryCardViewHolder2. getViewHolderClass ignores its data argument and always
 * returns that class, matching the single entry in getViewHolderClassList.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.gallery.GalleryCardViewHolder2;
import com.wellatro.news.ui.newslist.data.GalleryCard2;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class GalleryCardFactory2 extends AbstractCardViewHolderFactory<GalleryCard2> {

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{GalleryCardViewHolder2.class};
    }

    @Override
    public Class<?> getItemClass() {
        return GalleryCard2.class;
    }

    @Override
    public Class<?> getViewHolderClass(GalleryCard2 data) {
        return GalleryCardViewHolder2.class;
    }
}
