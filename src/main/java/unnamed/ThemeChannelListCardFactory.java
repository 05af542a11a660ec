/*
 * Links ThemeChannelListCard items to a single view holder type. It lists
 * ThemeHorizontalSelectCardViewHolder as its only holder class and names ThemeChannelListCard as
 * the item class it handles. It returns that same holder for every card, whatever the card's
 * content.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.theme.ThemeHorizontalSelectCardViewHolder;
import com.wellatro.news.ui.newslist.data.ThemeChannelListCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class ThemeChannelListCardFactory extends AbstractCardViewHolderFactory<ThemeChannelListCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        final Class<?>[] types = {ThemeHorizontalSelectCardViewHolder.class};
        return types;
    }

    @Override
    public Class<?> getItemClass() {
        return ThemeChannelListCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(ThemeChannelListCard card) {
        return ThemeHorizontalSelectCardViewHolder.class;
    }
}
