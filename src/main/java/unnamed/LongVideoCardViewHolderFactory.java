/*
 * Maps a LongVideoCard's display type to its view holder: 660 to the movie holder, 661 to the
 * teleplay holder and 662 to the show holder.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.longvideo.LongVideoMovieViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.longvideo.LongVideoShowViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.longvideo.LongVideoTeleplayViewHolder;
import com.wellatro.news.ui.newslist.data.LongVideoCard;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class LongVideoCardViewHolderFactory extends AbstractCardViewHolderFactory<LongVideoCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        // Holds the same three holders that getViewHolderClass can return.
        return new Class<?>[]{
                LongVideoMovieViewHolder.class,
                LongVideoTeleplayViewHolder.class,
                LongVideoShowViewHolder.class,
        };
    }

    @Override
    public Class<?> getItemClass() {
        return LongVideoCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(LongVideoCard card) {
        switch (card.displayType) {
            case 660:
                return LongVideoMovieViewHolder.class;
            case 661:
                return LongVideoTeleplayViewHolder.class;
            case 662:
                return LongVideoShowViewHolder.class;
            // Any other display type, for example 663, gets null, so no holder class is chosen for
            // that card.
            default:
                return null;
        }
    }
}
