package unnamed;

import com.wellatro.news.profile.viewholder.sticky.OneWordInfoCardViewHolder;
import com.wellatro.news.ui.newslist.data.OneWordInfoCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * Every OneWordInfoCard uses the one holder listed in getViewTypes, so that list and
 * getViewHolderClass must name the same class.
 */
@ViewHolderFactory(category = "CoreCard")
public class OneWordInfoCardFactory extends ViewHolderFactory2<OneWordInfoCard> {
    @Override
    public Class<?>[] getViewTypes() {
        return new Class<?>[] {
                OneWordInfoCardViewHolder.class,
        };
    }

    @Override
    public Class<?> getDefaultViewType() {
        return OneWordInfoCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(OneWordInfoCard data) {
        return OneWordInfoCardViewHolder.class;
    }
}
