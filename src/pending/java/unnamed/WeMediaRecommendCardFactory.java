package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.RecommendWeMediaCardViewHolder;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaRecommendCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * Every WeMediaRecommendCard maps to RecommendWeMediaCardViewHolder, whatever its content.
 */
@ViewHolderFactory(category = "CoreCard")
@Verified
public class WeMediaRecommendCardFactory extends ViewHolderFactory2<WeMediaRecommendCard> {
    @Override
    public Class<?>[] getViewTypes() {
        return new Class[] {RecommendWeMediaCardViewHolder.class};
    }

    @Override
    public Class<?> getDefaultViewType() {
        return WeMediaRecommendCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(WeMediaRecommendCard weMediaRecommendCard) {
        return RecommendWeMediaCardViewHolder.class;
    }

}
