/*
 * View-holder factory for RecommendedAppsInHorizontalCard, annotated with category "CoreCard".
 * Every card of this type maps to the single RecommendedAppsInHorizontalCardViewHolder whatever
 * its contents, and getViewHolderClassList lists only that same class.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.apprecommend.RecommendedAppsInHorizontalCardViewHolder;
import com.wellatro.news.ui.newslist.data.RecommendedAppsInHorizontalCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class RecommendedAppsCardFactory extends AbstractCardViewHolderFactory<RecommendedAppsInHorizontalCard> {

    @Override
    public Class<?> getViewHolderClass(RecommendedAppsInHorizontalCard card) {
        // The card argument is not inspected.
        return RecommendedAppsInHorizontalCardViewHolder.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{
            RecommendedAppsInHorizontalCardViewHolder.class,
        };
    }

    @Override
    public Class<?> getItemClass() {
        return RecommendedAppsInHorizontalCard.class;
    }
}
