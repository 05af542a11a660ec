/*
 * Registers ChannelListCardViewHolder as the only view holder for ChannelListCard items, under the
 * "CoreCard" category. All three overrides return fixed classes, so every ChannelListCard gets
 * that one holder and the card's data never affects the choice.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.navi.ChannelListCardViewHolder;
import com.wellatro.news.ui.newslist.data.ChannelListCard;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(
        category = "CoreCard"
)
public class ChannelListCardViewHolderFactory extends AbstractCardViewHolderFactory<ChannelListCard> {

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[] {
                ChannelListCardViewHolder.class,
        };
    }

    @Override
    public Class<?> getItemClass() {
        return ChannelListCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(ChannelListCard data) {
        return ChannelListCardViewHolder.class;
    }
}
