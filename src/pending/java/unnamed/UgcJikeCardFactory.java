/*
 * CoreCard factory that hands view-holder lookup to a JikeCardViewHolderFactory, which supplies
 * the view types and each card's holder class. getDefaultViewType returns the card class
 * UgcJikeCard.
 */
package unnamed;

import com.wellatro.news.ui.newslist.data.UgcJikeCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
public class UgcJikeCardFactory extends ViewHolderFactory2<UgcJikeCard> {
    public JikeCardViewHolderFactory typeResolver = new JikeCardViewHolderFactory();

    @Override
    public Class<?>[] getViewTypes() {
        return typeResolver.getViewHolderClassList();
    }

    @Override
    public Class<?> getDefaultViewType() {
        return UgcJikeCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(UgcJikeCard data) {
        return typeResolver.getViewHolderClass(data);
    }
}
