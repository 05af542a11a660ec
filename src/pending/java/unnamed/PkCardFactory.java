package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.PkViewHolder;
import com.wellatro.news.ui.newslist.data.PKCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * Maps PKCard data to PkViewHolder. Every PKCard gets PkViewHolder, the only class listed in
 * viewHolderClasses().
 */
@Verified
@ViewHolderFactory(category = "CoreCard")
public class PkCardFactory extends ViewHolderFactory2<PKCard> {

    @Override
    public Class<?>[] getViewTypes() {
        return new Class[]{PkViewHolder.class};
    }

    @Override
    public Class<?> getDefaultViewType() {
        return PKCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(PKCard data) {
        return PkViewHolder.class;
    }
}
