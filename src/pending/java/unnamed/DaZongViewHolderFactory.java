package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.bailiandazong.DaZongGoodsCardViewHolder;
import com.wellatro.news.ui.newslist.data.DaZongCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class DaZongViewHolderFactory extends ViewHolderFactory2<DaZongCard> {
    @Override
    public Class<?>[] getViewTypes() {return new Class[] {DaZongGoodsCardViewHolder.class};}

    @Override
    public Class<?> getDefaultViewType() {return DaZongCard.class;}

    @Override
    public Class<?> getViewHolderClass(DaZongCard dataItem) {
        return DaZongGoodsCardViewHolder.class;
    }
}
