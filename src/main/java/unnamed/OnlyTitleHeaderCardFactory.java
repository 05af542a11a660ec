/*
 * Registers under "CoreCard" the one view holder for title-only header cards:
 * OnlyTitleHeaderViewHolder is the sole declared holder and every OnlyTitleHeaderCard maps to it.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.OnlyTitleHeaderViewHolder;
import com.wellatro.news.ui.newslist.data.OnlyTitleHeaderCard;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
@Verified
public class OnlyTitleHeaderCardFactory extends AbstractCardViewHolderFactory<OnlyTitleHeaderCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{
                OnlyTitleHeaderViewHolder.class
        };
    }

    @Override
    public Class<?> getItemClass() {
        return OnlyTitleHeaderCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(OnlyTitleHeaderCard card) {
        return OnlyTitleHeaderViewHolder.class;
    }
}
