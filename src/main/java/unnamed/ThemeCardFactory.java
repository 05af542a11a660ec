/*
 * Maps ThemeCard items to view holders for the card list. ThemeViewHolder is the only holder class
 * offered, and every ThemeCard gets it whatever the card holds.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.theme.ThemeViewHolder;
import com.wellatro.news.ui.newslist.data.ThemeCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
@Verified
public class ThemeCardFactory extends AbstractCardViewHolderFactory<ThemeCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        // Contains the one class that getViewHolderClass returns.
        return new Class[]{ThemeViewHolder.class};
    }

    @Override
    public Class<?> getItemClass() {
        return ThemeCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(ThemeCard card) {
        return ThemeViewHolder.class;
    }
}
