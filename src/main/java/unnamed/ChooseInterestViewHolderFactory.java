/*
 * Registers, under the CoreCard category, how ChooseInterestCard items are shown: the item class
 * is ChooseInterestCard, and every such card, whatever its contents, is drawn by
 * ChooseInterestCardViewHolder, the one class in the holder list.
 */
package unnamed;

import com.wellatro.news.ui.interestsplash.card.ChooseInterestCard;
import com.wellatro.news.ui.interestsplash.viewholder.ChooseInterestCardViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
public class ChooseInterestViewHolderFactory extends AbstractCardViewHolderFactory<ChooseInterestCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{ChooseInterestCardViewHolder.class};
    }

    @Override
    public Class<?> getItemClass() {
        return ChooseInterestCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(ChooseInterestCard model) {
        return ChooseInterestCardViewHolder.class;
    }
}
