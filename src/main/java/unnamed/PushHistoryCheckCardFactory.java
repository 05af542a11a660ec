/*
 * Maps each PushHistoryCheckCard item in the card list to PushCheckCardViewHolder. The holder
 * list, the item class and the per-item choice all name that one holder, so every
 * PushHistoryCheckCard gets the same holder whatever its contents.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.news.PushCheckCardViewHolder;
import com.wellatro.news.ui.newslist.data.PushHistoryCheckCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
@Verified
public class PushHistoryCheckCardFactory extends AbstractCardViewHolderFactory<PushHistoryCheckCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{PushCheckCardViewHolder.class};
    }

    @Override
    public Class<?> getItemClass() {
        return PushHistoryCheckCard.class;
    }

    /**
     * The data object is not read; the answer is fixed for every item.
     */
    @Override
    public Class<?> getViewHolderClass(PushHistoryCheckCard dataObject) {
        return PushCheckCardViewHolder.class;
    }
}
