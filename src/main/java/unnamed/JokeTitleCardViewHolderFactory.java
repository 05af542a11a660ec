/*
 * Maps JokeTitleCard items to JokeTitleCardViewHolder for the card list and is tagged with the
 * CoreCard category. Every card of this type gets the same holder, so getViewHolderClass ignores
 * its argument and the holder list has exactly one entry.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.joke.JokeTitleCardViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.JokeTitleCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class JokeTitleCardViewHolderFactory extends
        AbstractCardViewHolderFactory<JokeTitleCard> {

    @Override
    public Class<?> getItemClass() {
        return JokeTitleCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(
            JokeTitleCard card) {
        return JokeTitleCardViewHolder.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{
                JokeTitleCardViewHolder.class,
        };
    }
}
