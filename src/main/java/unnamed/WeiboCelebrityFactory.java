/*
 * Registered under the "CoreCard" category, this factory maps the celebrity card item class to a
 * single picture view holder. getViewHolderClass always returns that holder, whatever the card
 * holds.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.weibo.WeiboCelebrityPicViewHolder;
import com.wellatro.news.ui.newslist.data.WeiboCelebrityCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class WeiboCelebrityFactory extends AbstractCardViewHolderFactory<WeiboCelebrityCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[] {
                WeiboCelebrityPicViewHolder.class
        };
    }

    @Override
    public Class<?> getItemClass() {
        return WeiboCelebrityCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(WeiboCelebrityCard card) {
        // The card argument is ignored; every card of this type gets the same holder.
        return WeiboCelebrityPicViewHolder.class;
    }
}
