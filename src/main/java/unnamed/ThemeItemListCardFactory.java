/*
 * Maps ThemeItemListCard to ThemeItemListViewHolder, its only holder class. Every card of that
 * class gets the same holder whatever its content. The annotations tag the factory with the
 * CoreCard category.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.theme.ThemeItemListViewHolder;
import com.wellatro.news.ui.newslist.data.ThemeItemListCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
@Verified
public class ThemeItemListCardFactory extends AbstractCardViewHolderFactory<ThemeItemListCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                ThemeItemListViewHolder.class
        };
    }

    @Override
    public Class<?> getItemClass() {
        return ThemeItemListCard.class;
    }

    /**
     * The card argument is not read.
     */
    @Override
    public Class<?> getViewHolderClass(ThemeItemListCard card) {
        return ThemeItemListViewHolder.class;
    }

}
