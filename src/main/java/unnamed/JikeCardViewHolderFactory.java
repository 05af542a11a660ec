/*
 * Chooses which of three view holders renders a JikeCard. A card from channel id "-999" gets the
 * popular-channel holder; other cards get the break-news holder for display type 222 and the
 * picture holder for any other type.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.boilpoint.JikeBreakNewsViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.jike.JikeInPopularChannelViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.jike.JikePicViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class JikeCardViewHolderFactory extends AbstractCardViewHolderFactory<JikeCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        // Every class getViewHolderClass can return is listed here, so a new branch there needs
        // its holder added too.
        return new Class<?>[]{
                JikeInPopularChannelViewHolder.class,
                JikePicViewHolder.class,
                JikeBreakNewsViewHolder.class
        };
    }

    @Override
    public Class<?> getItemClass() {
        return JikeCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(JikeCard card) {
        // The channel check runs first, so a card from "-999" with display type 222 still gets the
        // popular-channel holder.
        if ("-999".equalsIgnoreCase(card.channelFromId)) {
            return JikeInPopularChannelViewHolder.class;
        } else {
            if (card.displayType == 222) {
                return JikeBreakNewsViewHolder.class;
            } else {
                return JikePicViewHolder.class;
            }
        }
    }
}
