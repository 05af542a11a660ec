/*
 * Marks this as a CoreCard view-holder factory for RelatedChannelCard items. getItemClass names
 * that data type, and getViewHolderClassList lists the single holder type that getViewHolderClass
 * returns.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.RelatedChannelCardViewHolder;
import com.wellatro.news.ui.newslist.data.RelatedChannelCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * A helper for providing all related channel card ViewHolders.
 */
@Verified
@ViewHolderFactory(category = "CoreCard")
public class RelatedChannelCardViewHolderFactory extends AbstractCardViewHolderFactory<RelatedChannelCard> {

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                RelatedChannelCardViewHolder.class,
        };
    }

    @Override
    public Class<?> getItemClass() {
        return RelatedChannelCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(RelatedChannelCard dataItem) {
        // The item is not inspected, so every RelatedChannelCard gets the same holder class.
        return RelatedChannelCardViewHolder.class;
    }
}
