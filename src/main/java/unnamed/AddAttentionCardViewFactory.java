/*
 * Maps AddAttentionCard items to the single AddAttentionViewHolder class, and is registered under
 * the CoreCard category through its annotation so the card-list view holder machinery can find it.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.AddAttentionViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.AddAttentionCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class AddAttentionCardViewFactory extends AbstractCardViewHolderFactory<AddAttentionCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{AddAttentionViewHolder.class};
    }

    @Override
    public Class<?> getItemClass() {
        return AddAttentionCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(AddAttentionCard card) {
        // The card argument is not consulted, so every AddAttentionCard gets the same holder
        // class.
        return AddAttentionViewHolder.class;
    }
}
