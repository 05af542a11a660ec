package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.EstateSwitchCardViewHolder;
import com.wellatro.news.ui.newslist.data.EstateSwitchCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * Registered under the "CoreCard" category through the annotation. It offers a single view type.
 */
@ViewHolderFactory(category = "CoreCard")
public class EstateSwitchCardFactory extends ViewHolderFactory2<EstateSwitchCard> {

    @Override
    public Class<?>[] getViewTypes() {
        return new Class[]{EstateSwitchCardViewHolder.class};
    }

    @Override
    public Class<?> getDefaultViewType() {
        return EstateSwitchCard.class;
    }

    /**
     * Every EstateSwitchCard gets the same holder, whatever its contents.
     */
    @Override
    public Class<?> getViewHolderClass(EstateSwitchCard data) {
        return EstateSwitchCardViewHolder.class;
    }
}
