/*
 * Marked for the CoreCard category, this view holder factory maps BaikeMYCard items to
 * BaikeMYViewHolder, which is the only holder it lists and the one it returns for every card.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.BaikeMYViewHolder;
import com.wellatro.news.ui.newslist.data.BaikeMYCard;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class BaikeMYCardViewHolderFactory extends AbstractCardViewHolderFactory<BaikeMYCard>{

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[] {BaikeMYViewHolder.class};
    }

    @Override
    public Class<?> getItemClass() {
        // This returns the card class, while getViewHolderClassList lists the holder class.
        return BaikeMYCard.class;
    }

    /**
     * The data argument is not consulted, so every BaikeMYCard gets the same holder class.
     */
    @Override
    public Class<?> getViewHolderClass(BaikeMYCard data) {
        return BaikeMYViewHolder.class;
    }
}
