/*
 * Registers a view holder factory that ties the movie card data class to a single view holder
 * class, whatever the card's content.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.MaoyanMovieViewHolder;
import com.wellatro.news.ui.newslist.data.MaoyanMovieCard;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class MaoyanMovieViewHolderFactory extends AbstractCardViewHolderFactory<MaoyanMovieCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{MaoyanMovieViewHolder.class};
    }

    @Override
    public Class<?> getItemClass() {
        return MaoyanMovieCard.class;
    }

    /**
     * The card argument is ignored, so every movie card gets the same holder class.
     */
    @Override
    public Class<?> getViewHolderClass(MaoyanMovieCard data) {
        return MaoyanMovieViewHolder.class;
    }
}
