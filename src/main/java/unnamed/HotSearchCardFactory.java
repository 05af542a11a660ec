/*
 * Tells the card list which view holder renders HotSearchListCard items, under the CoreCard
 * category.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.HotSearchCardViewHolder;
import com.wellatro.news.ui.newslist.data.HotSearchListCard;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class HotSearchCardFactory extends AbstractCardViewHolderFactory<HotSearchListCard> {

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{HotSearchCardViewHolder.class};
    }

    @Override
    public Class<?> getItemClass() {
        return HotSearchListCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(HotSearchListCard data) {
        return HotSearchCardViewHolder.class;
    }
}
