/*
 * Registers the input-stock card with the view-holder framework in the "CoreCard" category,
 * mapping InputStockCard items to InputStockCardViewHolder, the only holder class listed.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.stock.InputStockCardViewHolder;
import com.wellatro.news.ui.newslist.data.InputStockCard;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class InputStockCardFactory extends AbstractCardViewHolderFactory<InputStockCard> {

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[] { InputStockCardViewHolder.class };
    }

    @Override
    public Class<?> getItemClass() {
        return InputStockCard.class;
    }

    /**
     * Every InputStockCard gets the same holder whatever its contents, which matches the single
     * entry in the list above.
     */
    @Override
    public Class<?> getViewHolderClass(InputStockCard card) {
        return InputStockCardViewHolder.class;
    }
}
