/*
 * Registers, through its annotation in the CoreCard category, the mapping from InterestGraphCard
 * items to the single InterestGraphViewHolder class; the holder list, the item class and the
 * per-item lookup all name the same pair of types.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.InterestGraphViewHolder;
import com.wellatro.news.ui.newslist.data.InterestGraphCard;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * 兴趣图谱卡片的Holder
 */
@Verified
@ViewHolderFactory(category = "CoreCard")
public class InterestGraphViewHolderFactory extends AbstractCardViewHolderFactory<InterestGraphCard> {

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
            InterestGraphViewHolder.class
        };
    }

    @Override
    public Class<?> getItemClass() {
        // The default view type is the card class itself, while getViewHolderClassList lists only the holder
        // class.
        return InterestGraphCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(InterestGraphCard interestGraphCard) {
        // The card argument is not inspected, so every interest graph card gets the same holder
        // whatever its content.
        return InterestGraphViewHolder.class;
    }

}
