package unnamed;

import com.wellatro.news.ui.newslist.themechannel.ThemeChannelVideoLiveCardViewHolder;
import com.wellatro.news.ui.themechannel.data.ThemeChannelVideoCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * Every ThemeChannelVideoCard maps to ThemeChannelVideoLiveCardViewHolder, whatever its content.
 * getDefaultViewType returns the card data class.
 */
@Verified
@ViewHolderFactory(category = "CoreCard")
public class ThemeChannelVideoCardType extends ViewHolderFactory2<ThemeChannelVideoCard> {

    @Override
    public Class<?>[] getViewTypes() {
        return new Class<?>[]{ThemeChannelVideoLiveCardViewHolder.class};
    }

    @Override
    public Class<?> getDefaultViewType() {
        return ThemeChannelVideoCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(ThemeChannelVideoCard itemData) {
        return ThemeChannelVideoLiveCardViewHolder.class;
    }
}
