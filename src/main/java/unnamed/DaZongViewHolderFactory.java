/*
 * Maps DaZongCard items in the CoreCard category to DaZongGoodsCardViewHolder. The class list, the
 * item class and the per-item choice all name that one holder, so every DaZongCard renders the
 * same way whatever its content.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.bailiandazong.DaZongGoodsCardViewHolder;
import com.wellatro.news.ui.newslist.data.DaZongCard;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class DaZongViewHolderFactory extends AbstractCardViewHolderFactory<DaZongCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {return new Class[] {DaZongGoodsCardViewHolder.class};}

    @Override
    public Class<?> getItemClass() {return DaZongCard.class;}

    @Override
    public Class<?> getViewHolderClass(DaZongCard dataItem) {
        return DaZongGoodsCardViewHolder.class;
    }
}
