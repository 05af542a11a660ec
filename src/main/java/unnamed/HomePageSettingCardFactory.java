/*
 * Tells the card framework, under the CoreCard category, that HomePageSettingCard items are shown
 * with HomePageSettingViewHolder. The item class, the single listed holder class and the holder
 * picked for any item are all fixed and do not depend on the item's contents.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.navi.HomePageSettingViewHolder;
import com.wellatro.news.ui.newslist.data.HomePageSettingCard;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class HomePageSettingCardFactory extends AbstractCardViewHolderFactory<HomePageSettingCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[] {HomePageSettingViewHolder.class};
    }

    @Override
    public Class<?> getItemClass() {
        return HomePageSettingCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(HomePageSettingCard item) {
        return HomePageSettingViewHolder.class;
    }
}
