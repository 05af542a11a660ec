package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.RelatedChannelCardViewHolder;
import com.wellatro.news.ui.newslist.data.RelatedChannelCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * A helper for providing all related channel card ViewHolders.
 */
@Verified
@ViewHolderFactory(category = "CoreCard")
public class RelatedChannelCardViewHolderFactory extends ViewHolderFactory2<RelatedChannelCard> {

    @Override
    public Class<?>[] getViewTypes() {
        return new Class[]{
                RelatedChannelCardViewHolder.class,
        };
    }

    /**
     * The default view type is the card data class, not the ViewHolder class that getViewTypes
     * lists.
     */
    @Override
    public Class<?> getDefaultViewType() {
        return RelatedChannelCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(RelatedChannelCard dataItem) {
        return RelatedChannelCardViewHolder.class;
    }
}
