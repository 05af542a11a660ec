/*
 * Card view holder factory, annotated for the CoreCard category, that pairs
 * SearchWeMediaFollowListCard items with SearchWeMediaFollowListViewHolder.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.wemedia.SearchWeMediaFollowListViewHolder;
import com.wellatro.news.ui.newslist.data.SearchWeMediaFollowListCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
@Verified
public class SearchWeMediaFollowFactory extends AbstractCardViewHolderFactory<SearchWeMediaFollowListCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{
                SearchWeMediaFollowListViewHolder.class
        };
    }

    @Override
    public Class<?> getItemClass() {
        return SearchWeMediaFollowListCard.class;
    }

    /**
     * The card argument is not consulted, so every card of this type gets the same holder, which
     * is the only one listed by getViewHolderClassList.
     */
    @Override
    public Class<?> getViewHolderClass(SearchWeMediaFollowListCard card) {
        return SearchWeMediaFollowListViewHolder.class;
    }
}
