/*
 * Registers the sticky choose-interest card with the core-card view holder registry, mapping that
 * card type to its single view holder class.
 */
package unnamed;

import com.wellatro.news.ui.interestsplash.card.ChooseInterestStickyCard;
import com.wellatro.news.ui.interestsplash.viewholder.ChooseInterestStickyCardViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
public class ChooseInterestStickyCardFactory extends AbstractCardViewHolderFactory<ChooseInterestStickyCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{ChooseInterestStickyCardViewHolder.class};
    }

    @Override
    public Class<?> getItemClass() {
        return ChooseInterestStickyCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(ChooseInterestStickyCard card) {
        // The card argument is not inspected, so every card of this type gets the same holder.
        return ChooseInterestStickyCardViewHolder.class;
    }
}
