/*
 * Binds the insight recommend card type to its single view holder in the card list, registered
 * under the CoreCard view-holder category. The full holder list and the per-card lookup return the
 * same holder class, so every card of this type is shown by that one holder.
 */
package unnamed;

import com.wellatro.news.ui.newslist.Insight.InsightRecommendCard;
import com.wellatro.news.ui.newslist.cardWidgets.Insight.insightrecommend.InsightRecommendCardViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class InsightRecommendCardFactory extends AbstractCardViewHolderFactory<InsightRecommendCard> {

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                InsightRecommendCardViewHolder.class,
        };
    }

    @Override
    public Class<?> getItemClass() {
        // Returns the card class, while getViewHolderClassList lists view holder classes.
        return InsightRecommendCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(InsightRecommendCard card) {
        return InsightRecommendCardViewHolder.class;

    }
}
