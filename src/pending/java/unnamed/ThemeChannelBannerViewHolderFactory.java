package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.theme.ThemeRecommendedDailyCardViewHolder;
import com.wellatro.news.ui.newslist.data.ThemeChannelBannerCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class ThemeChannelBannerViewHolderFactory extends ViewHolderFactory2<ThemeChannelBannerCard> {
    @Override
    public Class<?>[] getViewTypes() {
        return new Class<?>[]{ThemeRecommendedDailyCardViewHolder.class, };
    }

    @Override
    public Class<?> getDefaultViewType() {
        return ThemeChannelBannerCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(ThemeChannelBannerCard card) {
        return ThemeRecommendedDailyCardViewHolder.class;
    }
}
