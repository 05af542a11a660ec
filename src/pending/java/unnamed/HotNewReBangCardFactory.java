/*
 * Maps hot-list cards in the core card category to one hot-list view holder. Every card of this
 * type gets that holder, whatever its contents.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.newheat.HotListViewHolder;
import com.wellatro.news.ui.newslist.data.HotNewReBangCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class HotNewReBangCardFactory extends ViewHolderFactory2<HotNewReBangCard> {

    @Override
    public Class<?>[] getViewTypes() {
        return new Class[]{HotListViewHolder.class};
    }

    @Override
    public Class<?> getDefaultViewType() {
        // The default view type is the card class itself, not the view holder class.
        return HotNewReBangCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(HotNewReBangCard card) {
        return HotListViewHolder.class;
    }
}
