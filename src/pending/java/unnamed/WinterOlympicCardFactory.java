/*
 * Declares for the CoreCard category how WinterOlympicBackgroundCard items are shown. It offers a
 * single view type, WinterOlympicBackgroundViewHolder, which getViewHolderClass returns for every
 * card.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.olympic.WinterOlympicBackgroundViewHolder;
import com.wellatro.news.ui.newslist.data.WinterOlympicBackgroundCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class WinterOlympicCardFactory extends ViewHolderFactory2<WinterOlympicBackgroundCard> {
    @Override
    public Class<?>[] getViewTypes() {
        return new Class[]{
                WinterOlympicBackgroundViewHolder.class,
        };
    }

    @Override
    public Class<?> getDefaultViewType() {
        // The default view type is given as the card class itself.
        return WinterOlympicBackgroundCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(WinterOlympicBackgroundCard card) {
        return WinterOlympicBackgroundViewHolder.class;
    }
}
