/*
 * Registers a view holder factory in the CoreCard category that maps EstateSwitchCard data to
 * EstateSwitchCardViewHolder, the only holder class it lists.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.EstateSwitchCardViewHolder;
import com.wellatro.news.ui.newslist.data.EstateSwitchCard;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
public class EstateSwitchCardFactory extends AbstractCardViewHolderFactory<EstateSwitchCard> {

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{EstateSwitchCardViewHolder.class};
    }

    @Override
    public Class<?> getItemClass() {
        return EstateSwitchCard.class;
    }

    /**
     * The data argument is ignored, so every EstateSwitchCard item gets the same holder class.
     */
    @Override
    public Class<?> getViewHolderClass(EstateSwitchCard data) {
        return EstateSwitchCardViewHolder.class;
    }
}
