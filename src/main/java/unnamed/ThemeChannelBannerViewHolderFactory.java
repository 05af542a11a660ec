/*
 * Registers, in the CoreCard category, a factory that maps each ThemeChannelBannerCard item to a
 * ThemeRecommendedDailyCardViewHolder.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.theme.ThemeRecommendedDailyCardViewHolder;
import com.wellatro.news.ui.newslist.data.ThemeChannelBannerCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class ThemeChannelBannerViewHolderFactory extends AbstractCardViewHolderFactory<ThemeChannelBannerCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{ThemeRecommendedDailyCardViewHolder.class, };
    }

    @Override
    public Class<?> getItemClass() {
        return ThemeChannelBannerCard.class;
    }

    /**
     * Every card gets the same holder whatever its content, which matches the single entry that
     * getViewHolderClassList returns.
     */
    @Override
    public Class<?> getViewHolderClass(ThemeChannelBannerCard card) {
        return ThemeRecommendedDailyCardViewHolder.class;
    }
}
