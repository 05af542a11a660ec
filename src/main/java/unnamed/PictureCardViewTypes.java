/*
 * Maps PictureCard items to their view holder for the card list. The type list and the per-item
 * choice both name BeautyCardViewHolder, so every picture card uses that one holder.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.BeautyCardViewHolder;
import com.wellatro.news.ui.newslist.data.PictureCard;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class PictureCardViewTypes extends AbstractCardViewHolderFactory<PictureCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {

        return new Class<?>[]{
                BeautyCardViewHolder.class,
        };
    }

    @Override
    public Class<?> getItemClass() {
        return PictureCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(PictureCard data) {
        // The data is not inspected; every PictureCard gets the same holder class.
        return BeautyCardViewHolder.class;
    }
}
