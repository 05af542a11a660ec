/*
 * Maps QuickNewsTagCard data to a view holder: every card, whatever its contents, is shown with
 * KuaixunContentNaviCardViewHolder, which is also the only listed view type. getDefaultViewType
 * reports the card class QuickNewsTagCard.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.kuaixun.KuaixunContentNaviCardViewHolder;
import com.wellatro.news.ui.newslist.data.QuickNewsTagCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
@Verified
public class QuickNewsTagCardViewHolderFactory extends ViewHolderFactory2<QuickNewsTagCard> {
    @Override
    public Class<?>[] getViewTypes() {
        return new Class<?>[]{KuaixunContentNaviCardViewHolder.class};
    }

    @Override
    public Class<?> getDefaultViewType() {
        return QuickNewsTagCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(QuickNewsTagCard card) {
        return KuaixunContentNaviCardViewHolder.class;
    }
}
