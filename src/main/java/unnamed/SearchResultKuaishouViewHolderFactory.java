/*
 * Maps the SearchResultKuaishouCard item type to one view holder class,
 * SearchResultKuaishouCardViewHolder, by filling in the three lookups of
 * AbstractCardViewHolderFactory. The annotations place the factory in the CoreCard category.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.SearchResultKuaishouCard;
import com.wellatro.news.ui.newthememode.cardview.SearchResultKuaishouCardViewHolder;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class SearchResultKuaishouViewHolderFactory extends AbstractCardViewHolderFactory<SearchResultKuaishouCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{SearchResultKuaishouCardViewHolder.class};
    }

    @Override
    public Class<?> getItemClass() {
        return SearchResultKuaishouCard.class;
    }

    /**
     * The card argument is ignored, so every card of this type gets the same holder as the
     * one-entry list above.
     */
    @Override
    public Class<?> getViewHolderClass(SearchResultKuaishouCard card) {
        return SearchResultKuaishouCardViewHolder.class;
    }
}
