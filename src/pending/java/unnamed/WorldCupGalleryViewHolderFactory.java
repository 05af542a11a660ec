/*
 * Maps world cup gallery cards to a single gallery view holder class.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.worldcup.WorldCupGalleryViewHolder;
import com.wellatro.news.ui.newslist.data.WorldCupGalleryCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class WorldCupGalleryViewHolderFactory extends ViewHolderFactory2<WorldCupGalleryCard> {
    @Override
    public Class<?>[] getViewTypes() {
        // Only one holder type is registered, so every card of this kind gets the same holder.
        return new Class[]{
                WorldCupGalleryViewHolder.class
        };
    }

    @Override
    public Class<?> getDefaultViewType() {
        // The default is the card class, not the holder class.
        return WorldCupGalleryCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(WorldCupGalleryCard data) {
        // The card's contents never change which holder is chosen.
        return WorldCupGalleryViewHolder.class;
    }
}
