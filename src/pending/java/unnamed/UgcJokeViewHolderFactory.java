package unnamed;

import com.wellatro.news.ui.newslist.data.UgcJokeCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
@Verified
public class UgcJokeViewHolderFactory extends ViewHolderFactory2<UgcJokeCard> {

    /**
     * View types and holder choice both come from this helper, which keeps the two consistent.
     */
    public UgcJokeViewHolderHelper holderFactory = new UgcJokeViewHolderHelper();

    @Override
    public Class<?>[] getViewTypes() {
        return holderFactory.getViewTypes();
    }

    @Override
    public Class<?> getDefaultViewType() {
        // The default type is the card class itself, not a holder class.
        return UgcJokeCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(UgcJokeCard card) {
        return holderFactory.getViewHolderClass(card);
    }
}
