package unnamed;

import com.wellatro.news.ui.newslist.Insight.InsightRecommendCard;
import com.wellatro.news.ui.newslist.cardWidgets.Insight.insightrecommend.InsightRecommendCardViewHolder;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * Maps every InsightRecommendCard to the same view holder, whatever the card's content.
 */
@Verified
@ViewHolderFactory(category = "CoreCard")
public class InsightRecommendCardFactory extends ViewHolderFactory2<InsightRecommendCard> {

    @Override
    public Class<?>[] getViewTypes() {
        return new Class[]{
                InsightRecommendCardViewHolder.class,
        };
    }

    @Override
    public Class<?> getDefaultViewType() {
        // Returns the card class, while getViewTypes lists view holder classes.
        return InsightRecommendCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(InsightRecommendCard card) {
        return InsightRecommendCardViewHolder.class;

    }
}
