/*
 * Binds SearchResultWeMediaCard items to SearchResultWeMediaViewHolder for the "CoreCard" factory
 * category. Every card of this type maps to the same holder.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.wemedia.SearchResultWeMediaViewHolder;
import com.wellatro.news.ui.newslist.data.SearchResultWeMediaCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class SearchResultWeMediaViewHolderFactory extends AbstractCardViewHolderFactory<SearchResultWeMediaCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        // Lists only the holder that getViewHolderClass below returns.
        return new Class<?>[]{
                SearchResultWeMediaViewHolder.class
        };
    }

    @Override
    public Class<?> getItemClass() {
        return SearchResultWeMediaCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(SearchResultWeMediaCard itemType) {
        return SearchResultWeMediaViewHolder.class;
    }
}
