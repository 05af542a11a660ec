/*
 * Maps DiscoveryLoadingFinishCard items to DiscoveryLoadingFinishCardViewHolder, registered under
 * "CoreCard". The holder list has a single entry, and the per-item choice ignores the data and
 * returns that same class, so both must change together if the holder changes.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.cardview.DiscoveryLoadingFinishCardViewHolder;
import com.wellatro.news.ui.newslist.data.DiscoveryLoadingFinishCard;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class DiscoveryLoadingFinishFactory extends AbstractCardViewHolderFactory<DiscoveryLoadingFinishCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{DiscoveryLoadingFinishCardViewHolder.class};
    }

    @Override
    public Class<?> getItemClass() {
        // The data class, not the holder, is what ties this factory to DiscoveryLoadingFinishCard
        // items.
        return DiscoveryLoadingFinishCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(DiscoveryLoadingFinishCard data) {
        return DiscoveryLoadingFinishCardViewHolder.class;
    }
}
