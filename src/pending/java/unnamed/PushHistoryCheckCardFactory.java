package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.news.PushCheckCardViewHolder;
import com.wellatro.news.ui.newslist.data.PushHistoryCheckCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
@Verified
public class PushHistoryCheckCardFactory extends ViewHolderFactory2<PushHistoryCheckCard> {
    @Override
    public Class<?>[] getViewTypes() {
        return new Class<?>[]{PushCheckCardViewHolder.class};
    }

    @Override
    public Class<?> getDefaultViewType() {
        return PushHistoryCheckCard.class;
    }

    /**
     * Every PushHistoryCheckCard maps to the same holder whatever its contents, matching the
     * single entry in getViewTypes().
     */
    @Override
    public Class<?> getViewHolderClass(PushHistoryCheckCard dataObject) {
        return PushCheckCardViewHolder.class;
    }
}
