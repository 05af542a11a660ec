/*
 * Registers, under the "CoreCard" category, a view holder factory that tells the card list
 * framework an ItineraryCard item is shown by ItineraryCardViewHolder.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.ItineraryCardViewHolder;
import com.wellatro.news.ui.newslist.data.ItineraryCard;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class ItineraryCardViewHolderFactory extends AbstractCardViewHolderFactory<ItineraryCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{ItineraryCardViewHolder.class};
    }

    @Override
    public Class<?> getViewHolderClass(ItineraryCard data) {
        return ItineraryCardViewHolder.class;
    }

    @Override
    public Class<?> getItemClass() {
        return ItineraryCard.class;
    }
}
