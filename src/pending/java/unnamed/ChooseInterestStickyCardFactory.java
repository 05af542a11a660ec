package unnamed;

import com.wellatro.news.ui.interestsplash.card.ChooseInterestStickyCard;
import com.wellatro.news.ui.interestsplash.viewholder.ChooseInterestStickyCardViewHolder;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
public class ChooseInterestStickyCardFactory extends ViewHolderFactory2<ChooseInterestStickyCard> {
    @Override
    public Class<?>[] getViewTypes() {
        return new Class[]{ChooseInterestStickyCardViewHolder.class};
    }

    @Override
    public Class<?> getDefaultViewType() {
        return ChooseInterestStickyCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(ChooseInterestStickyCard card) {
        return ChooseInterestStickyCardViewHolder.class;
    }
}
