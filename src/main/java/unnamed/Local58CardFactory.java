/*
 * Tells the card list which view holder renders Local58Card items, under the CoreCard category.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.Local58CardViewHolder;
import com.wellatro.news.ui.newslist.data.Local58Card;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class Local58CardFactory extends AbstractCardViewHolderFactory<Local58Card> {

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{Local58CardViewHolder.class};
    }

    @Override
    public Class<?> getItemClass() {
        return Local58Card.class;
    }

    @Override
    public Class<?> getViewHolderClass(Local58Card data) {
        return Local58CardViewHolder.class;
    }
}
