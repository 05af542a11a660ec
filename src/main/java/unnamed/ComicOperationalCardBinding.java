/*
 * Registers, for the CoreCard category, a factory that maps ComicOperationalCard items to
 * ComicHomeGroupViewHolder. The one-entry holder list and getViewHolderClass name the same class,
 * so every comic operational card is bound to that single holder type.
 */
package unnamed;

import com.wellatro.news.data.comic.ComicOperationalCard;
import com.wellatro.news.ui.newslist.newstructure.comic.home.ui.ComicHomeGroupViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
@Verified
public class ComicOperationalCardBinding extends AbstractCardViewHolderFactory<ComicOperationalCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{ComicHomeGroupViewHolder.class};
    }

    @Override
    public Class<?> getItemClass() {
        return ComicOperationalCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(ComicOperationalCard model) {
        // The model is not consulted, so there is no per-item holder variant.
        return ComicHomeGroupViewHolder.class;
    }
}
