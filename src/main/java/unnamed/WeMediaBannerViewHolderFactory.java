/*
 * Registers, through the ViewHolderFactory annotation in the CoreCard category, a factory that
 * pairs WeMediaBannerCard items with WeMediaBannerViewHolder. The item class, the holder class
 * list and the per-card choice all name that one holder, so every card of this type renders the
 * same way.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.wemedia.WeMediaBannerViewHolder;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaBannerCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(
        category = "CoreCard"
)
public class WeMediaBannerViewHolderFactory extends AbstractCardViewHolderFactory<WeMediaBannerCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{WeMediaBannerViewHolder.class};
    }

    @Override
    public Class<?> getItemClass() {
        return WeMediaBannerCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(WeMediaBannerCard weMediaBannerCard) {
        return WeMediaBannerViewHolder.class;
    }
}
