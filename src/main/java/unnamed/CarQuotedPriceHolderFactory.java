/*
 * Registers, under the CoreCard category, that CarQuotedPriceCard items are shown by
 * CarQuotedPriceViewHolder. The item class, the one-entry holder list and the per-item lookup all
 * name that same pair.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.CarQuotedPriceViewHolder;
import com.wellatro.news.ui.newslist.data.CarQuotedPriceCard;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(
    category = "CoreCard"
)
public class CarQuotedPriceHolderFactory extends AbstractCardViewHolderFactory<CarQuotedPriceCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{CarQuotedPriceViewHolder.class};
    }

    @Override
    public Class<?> getItemClass() {
        return CarQuotedPriceCard.class;
    }

    /**
     * The data argument is ignored, so every CarQuotedPriceCard maps to the same holder.
     */
    @Override
    public Class<?> getViewHolderClass(CarQuotedPriceCard data) {
        return CarQuotedPriceViewHolder.class;
    }
}
