/*
 * Registers WeiboViewHolder as the only view holder for WeiboCard items in the CoreCard factory
 * category.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.weibo.WeiboViewHolder;
import com.wellatro.news.ui.newslist.data.WeiboCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class WeiboCardViewHolderFactory extends AbstractCardViewHolderFactory<WeiboCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[] {
                WeiboViewHolder.class,
        };
    }

    @Override
    public Class<?> getItemClass() {
        return WeiboCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(WeiboCard target) {
        // Every WeiboCard gets the same holder, and the card's contents are not examined.
        return WeiboViewHolder.class;
    }
}
