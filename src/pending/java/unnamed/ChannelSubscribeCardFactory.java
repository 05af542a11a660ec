/*
 * Chooses among three "CoreCard" view holders for a subscribe card using its numeric type.
 * getViewTypes lists all three holders, and getDefaultViewType returns the card class.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.channel.ChannelSubscribeAdCardViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.channel.ChannelSubscribeCardViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.channel.KeywordSubscribeCardViewHolder;
import com.wellatro.news.ui.newslist.data.ChannelSubscribeCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
@Verified
public class ChannelSubscribeCardFactory extends ViewHolderFactory2<ChannelSubscribeCard> {
    @Override
    public Class<?>[] getViewTypes() {
        return new Class<?>[]{
                ChannelSubscribeCardViewHolder.class,
                KeywordSubscribeCardViewHolder.class,
                ChannelSubscribeAdCardViewHolder.class
        };
    }

    @Override
    public Class<?> getDefaultViewType() {
        return ChannelSubscribeCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(ChannelSubscribeCard card) {
        // Types 61, 62 and 63 select the channel, keyword and ad holders. Any other type, for
        // example 0, falls back to the channel holder, the same as 61.
        switch (card.type) {
            case 61:
                return ChannelSubscribeCardViewHolder.class;
            case 62:
                return KeywordSubscribeCardViewHolder.class;
            case 63:
                return ChannelSubscribeAdCardViewHolder.class;
            default:
                return ChannelSubscribeCardViewHolder.class;
        }
    }
}
