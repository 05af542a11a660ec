/*
 * Maps UgcJokeCard items to view holders by delegating to one UgcJokeCardViewHolderFactory, which
 * supplies both the full list of view holder classes and the choice for each card.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.joke.UgcJokeCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.UgcJokeCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
@Verified
public class UgcJokeViewHolderFactory extends ViewHolderFactory2<UgcJokeCard> {

    public UgcJokeCardViewHolderFactory holderFactory = new UgcJokeCardViewHolderFactory();

    @Override
    public Class<?>[] getViewTypes() {
        return holderFactory.getViewHolderClassList();
    }

    @Override
    public Class<?> getDefaultViewType() {
        // The default type is the card class itself, not a holder.
        return UgcJokeCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(UgcJokeCard card) {
        return holderFactory.getViewHolderClass(card);
    }
}
