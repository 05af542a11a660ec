/*
 * Registers, through the view holder factory annotation, a mapping from theme channel video card
 * data to its live-card view holder. Every ThemeChannelVideoCard resolves to the same holder class
 * whatever its contents, and that class is the only entry in the declared holder list.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.themechannel.ThemeChannelVideoLiveCardViewHolder;
import com.wellatro.news.ui.themechannel.data.ThemeChannelVideoCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class ThemeChannelVideoCardType extends AbstractCardViewHolderFactory<ThemeChannelVideoCard> {

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{ThemeChannelVideoLiveCardViewHolder.class};
    }

    @Override
    public Class<?> getItemClass() {
        return ThemeChannelVideoCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(ThemeChannelVideoCard itemData) {
        return ThemeChannelVideoLiveCardViewHolder.class;
    }
}
