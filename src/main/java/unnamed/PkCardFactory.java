/*
 * Is annotated as a CoreCard view-holder factory and maps PKCard items to PkViewHolder; the holder
 * list, the item class and the per-item choice each name one fixed class.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.PkViewHolder;
import com.wellatro.news.ui.newslist.data.PKCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class PkCardFactory extends AbstractCardViewHolderFactory<PKCard> {

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{PkViewHolder.class};
    }

    @Override
    public Class<?> getItemClass() {
        return PKCard.class;
    }

    /**
     * The card argument is ignored, so every PKCard gets PkViewHolder.
     */
    @Override
    public Class<?> getViewHolderClass(PKCard data) {
        return PkViewHolder.class;
    }
}
