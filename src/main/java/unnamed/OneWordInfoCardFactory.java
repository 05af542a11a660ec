package unnamed;

import com.wellatro.news.profile.viewholder.sticky.OneWordInfoCardViewHolder;
import com.wellatro.news.ui.newslist.data.OneWordInfoCard;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * Every OneWordInfoCard uses the one holder listed in getViewHolderClassList, so that list and
 * getViewHolderClass must name the same class.
 */
@ViewHolderFactory(category = "CoreCard")
public class OneWordInfoCardFactory extends AbstractCardViewHolderFactory<OneWordInfoCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[] {
                OneWordInfoCardViewHolder.class,
        };
    }

    @Override
    public Class<?> getItemClass() {
        return OneWordInfoCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(OneWordInfoCard data) {
        return OneWordInfoCardViewHolder.class;
    }
}
