/*
 * Registered under the CoreCard category, this factory ties HotTrackingStandpointCard items to
 * HotTrackingStandpointViewHolder. It reports that single holder class and the item class it
 * serves.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.hottracking.HotTrackingStandpointViewHolder;
import com.wellatro.news.ui.newslist.data.HotTrackingStandpointCard;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
public class HotTrackingStandpointCardFactory extends AbstractCardViewHolderFactory<HotTrackingStandpointCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{HotTrackingStandpointViewHolder.class};
    }

    @Override
    public Class<?> getItemClass() {
        return HotTrackingStandpointCard.class;
    }

    /**
     * The model is ignored, so every card of this type gets the same holder, whatever its content.
     */
    @Override
    public Class<?> getViewHolderClass(HotTrackingStandpointCard model) {
        return HotTrackingStandpointViewHolder.class;
    }
}
