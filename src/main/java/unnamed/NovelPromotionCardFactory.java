/*
 * Its annotations register it as a CoreCard factory that maps NovelPromotionCard items to
 * NovelPromotionCardViewHolder. With a single holder type, the class list has one entry and
 * getViewHolderClass ignores the card's data.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.news.NovelPromotionCardViewHolder;
import com.wellatro.news.ui.newslist.data.NovelPromotionCard;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class NovelPromotionCardFactory extends AbstractCardViewHolderFactory<NovelPromotionCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[] { NovelPromotionCardViewHolder.class };
    }

    @Override
    public Class<?> getItemClass() {
        return NovelPromotionCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(NovelPromotionCard data) {
        return NovelPromotionCardViewHolder.class;
    }
}
