/*
 * Maps HotFocusCard items to a single view holder for the CoreCard category: both the list of view
 * types and the per-card lookup return HotFocusCardViewHolder, whatever the card holds.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.hotfocus.HotFocusCardViewHolder;
import com.wellatro.news.ui.newslist.data.HotFocusCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
@Verified
public class HotFocusViewHolderFactory extends ViewHolderFactory2<HotFocusCard> {

    @Override
    public Class<?>[] getViewTypes() {
        return new Class[]{
                HotFocusCardViewHolder.class,
        };
    }

    @Override
    public Class<?> getDefaultViewType() {
        // The default type is the card class itself.
        return HotFocusCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(HotFocusCard card) {
        return HotFocusCardViewHolder.class;
    }
}
