package unnamed;

import com.wellatro.news.data.comic.ComicOperationalCard;
import com.wellatro.news.ui.newslist.newstructure.comic.home.ui.ComicHomeGroupViewHolder;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * Registered as a CoreCard factory. Every ComicOperationalCard maps to ComicHomeGroupViewHolder,
 * the only view type listed.
 */
@ViewHolderFactory(category = "CoreCard")
@Verified
public class ComicOperationalCardBinding extends ViewHolderFactory2<ComicOperationalCard> {
    @Override
    public Class<?>[] getViewTypes() {
        return new Class[]{ComicHomeGroupViewHolder.class};
    }

    @Override
    public Class<?> getDefaultViewType() {
        return ComicOperationalCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(ComicOperationalCard model) {
        // The model's contents never change the chosen holder.
        return ComicHomeGroupViewHolder.class;
    }
}
