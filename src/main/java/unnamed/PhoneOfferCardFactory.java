/*
 * Registers a factory, through the ViewHolderFactory annotation in the CoreCard category, that
 * binds PhoneOfferCard items to PhoneOfferViewHolder.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.PhoneOfferViewHolder;
import com.wellatro.news.ui.newslist.data.PhoneOfferCard;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class PhoneOfferCardFactory extends AbstractCardViewHolderFactory<PhoneOfferCard> {

    /**
     * The single holder listed here is the one getViewHolderClass returns for every card.
     */
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{
                PhoneOfferViewHolder.class,
        };
    }

    @Override
    public Class<?> getItemClass() {
        return PhoneOfferCard.class;
    }

    /**
     * The card argument is ignored, so each PhoneOfferCard maps to the same holder.
     */
    @Override
    public Class<?> getViewHolderClass(PhoneOfferCard viewType) {
        return PhoneOfferViewHolder.class;
    }
}
