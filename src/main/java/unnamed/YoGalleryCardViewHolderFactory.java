/*
 * Card view holder factory for YoGalleryCard items, annotated for the CoreCard category. It
 * declares YoGalleryCardViewHolder as its only holder class and returns that class for every card,
 * whatever the card holds.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.gallery.YoGalleryCardViewHolder;
import com.wellatro.news.ui.newslist.data.YoGalleryCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
@Verified
public class YoGalleryCardViewHolderFactory extends AbstractCardViewHolderFactory<YoGalleryCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{YoGalleryCardViewHolder.class};
    }

    @Override
    public Class<?> getItemClass() {
        return YoGalleryCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(YoGalleryCard card) {
        return YoGalleryCardViewHolder.class;
    }
}
