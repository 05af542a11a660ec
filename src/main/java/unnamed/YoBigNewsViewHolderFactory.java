/*
 * Maps YoBigNewsCard items to YoBigImageViewHolder for the card list: the factory declares the
 * card class it handles and the single holder class it can create, and picks that same holder for
 * every card regardless of its data. The ViewHolderFactory annotation files it under the CoreCard
 * category.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.function.YoBigImageViewHolder;
import com.wellatro.news.ui.newslist.data.YoBigNewsCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class YoBigNewsViewHolderFactory extends AbstractCardViewHolderFactory<YoBigNewsCard> {

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{YoBigImageViewHolder.class};
    }

    @Override
    public Class<?> getItemClass() {
        return YoBigNewsCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(YoBigNewsCard data) {
        return YoBigImageViewHolder.class;

    }

}
