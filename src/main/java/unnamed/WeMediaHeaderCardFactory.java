/*
 * Tells the card view holder framework that WeMediaHeaderCard items are shown with
 * WeMediaHeaderCardViewHolder, the only holder class it lists.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.data.card.WeMediaHeaderCard;
import com.wellatro.news.ui.newslist.cardWidgets.wemedia.WeMediaHeaderCardViewHolder;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class WeMediaHeaderCardFactory extends AbstractCardViewHolderFactory<WeMediaHeaderCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[] {WeMediaHeaderCardViewHolder.class};
    }

    @Override
    public Class<?> getItemClass() {
        return WeMediaHeaderCard.class;
    }

    /**
     * The data is not inspected, so every WeMediaHeaderCard, null included, resolves to the same
     * holder class.
     */
    @Override
    public Class<?> getViewHolderClass(final WeMediaHeaderCard data) {
        return WeMediaHeaderCardViewHolder.class;
    }
}
