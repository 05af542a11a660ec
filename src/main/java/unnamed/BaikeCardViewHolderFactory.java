/*
 * Maps BaikeCard items to BaikeViewHolder for the card list, registered under the "CoreCard"
 * view-holder factory category.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.BaikeViewHolder;
import com.wellatro.news.ui.newslist.data.BaikeCard;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class BaikeCardViewHolderFactory extends AbstractCardViewHolderFactory<BaikeCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{BaikeViewHolder.class};
    }

    @Override
    public Class<?> getItemClass() {
        return BaikeCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(BaikeCard baikeCard) {
        // Every BaikeCard gets the same holder whatever its content, so the argument is never
        // read.
        return BaikeViewHolder.class;
    }
}
