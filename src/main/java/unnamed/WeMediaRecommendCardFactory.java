/*
 * Registers, under the "CoreCard" category, a view-holder factory for WeMediaRecommendCard items.
 * The holder class list and the per-card choice both name RecommendWeMediaCardViewHolder, so every
 * such card gets that one holder whatever its contents.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.RecommendWeMediaCardViewHolder;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaRecommendCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
@Verified
public class WeMediaRecommendCardFactory extends AbstractCardViewHolderFactory<WeMediaRecommendCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[] {RecommendWeMediaCardViewHolder.class};
    }

    @Override
    public Class<?> getItemClass() {
        return WeMediaRecommendCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(WeMediaRecommendCard weMediaRecommendCard) {
        return RecommendWeMediaCardViewHolder.class;
    }

}
