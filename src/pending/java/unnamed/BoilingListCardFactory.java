package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.boilinglist.BoilingListViewHolder;
import com.wellatro.news.ui.newslist.data.BoilingListCard;
import com.wellatro.terra.DummyViewHolder;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * Factory for creating {@link BoilingListViewHolder}.
 *
 */
@Verified
@ViewHolderFactory(category = "CoreCard")
public class BoilingListCardFactory extends ViewHolderFactory2<BoilingListCard> {

    /**
     * Get a list of view types.
     *
     * @return the view types
     */
    @Override
    public Class<?>[] getViewTypes() {
        // Lists the holder this factory produces for a real card; DummyViewHolder is only the
        // fallback.
        return new Class<?>[]{
                BoilingListViewHolder.class
        };
    }

    /**
     * Get the card class handled by this factory.
     *
     * @return the card class
     */
    @Override
    public Class<?> getDefaultViewType() {
        // Returns the card class this factory handles, not a holder class.
        return BoilingListCard.class;
    }

    /**
     * Create the view holder based on the specific news card.
     *
     * @param card the news card
     * @return the view holder class
     */
    @Override
    public Class<?> getViewHolderClass(BoilingListCard card) {
        // Only display type 95 gets the boiling list holder; any other value gets DummyViewHolder
        // so the card still has a holder.
        switch (card.displayType) {
            case 95:
                return BoilingListViewHolder.class;
            default:
                return DummyViewHolder.class;
        }
    }
}
