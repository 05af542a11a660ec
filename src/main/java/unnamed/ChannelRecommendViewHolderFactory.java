/*
 * Registers ChannelRecommendViewHolder as the only view holder for ChannelRecommendCard items in
 * the core card list.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.channel.ChannelRecommendViewHolder;
import com.wellatro.news.ui.newslist.data.ChannelRecommendCard;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class ChannelRecommendViewHolderFactory extends AbstractCardViewHolderFactory<ChannelRecommendCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[] {
                ChannelRecommendViewHolder.class
        };
    }

    @Override
    public Class<?> getItemClass() {
        // Ties this factory to ChannelRecommendCard items.
        return ChannelRecommendCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(ChannelRecommendCard data) {
        // Every card maps to the same holder whatever its data, so the argument is not read.
        return ChannelRecommendViewHolder.class;
    }
}
