/*
 * Maps every talk card to one view holder class, which is also its only listed view type, and
 * reports the card class as the default view type, in the core card category.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.newheat.NewsTalkViewHolder;
import com.wellatro.news.ui.newslist.data.NewsTalkCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class NewsTalkViewHolderFactory extends ViewHolderFactory2<NewsTalkCard> {
    @Override
    public Class<?> getViewHolderClass(NewsTalkCard data) {
        return NewsTalkViewHolder.class;
    }

    @Override
    public Class<?>[] getViewTypes() {
        return new Class<?>[]{NewsTalkViewHolder.class};
    }

    @Override
    public Class<?> getDefaultViewType() {
        return NewsTalkCard.class;
    }
}
