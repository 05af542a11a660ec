/*
 * Maps WeMediaNavigationCard items to WeMediaNavigationViewHolder. The item class and the single
 * listed holder class are fixed, and getViewHolderClass returns that holder for every card without
 * looking at it. The annotation files this factory under the "CoreCard" category.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.wemedia.WeMediaNavigationViewHolder;
import com.wellatro.news.ui.newslist.data.WeMediaNavigationCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class WeMediaNavigationViewHolderFactory extends AbstractCardViewHolderFactory<WeMediaNavigationCard> {

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[] {
                WeMediaNavigationViewHolder.class,
        };
    }

    @Override
    public Class<?> getItemClass() {
        return WeMediaNavigationCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(WeMediaNavigationCard card) {
        return WeMediaNavigationViewHolder.class;
    }

}
