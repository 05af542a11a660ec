/*
 * Chooses the view holder for a radio station banner list card. getViewTypes lists the two holder
 * classes this factory can produce, and getViewHolderClass picks one of them from the card's
 * displayType.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.hot.RadioStationBannerViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.hot.RadioStationViewHolder;
import com.wellatro.news.ui.newslist.data.RadioStationBannerListCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class RadioStationBannerCardFactory extends ViewHolderFactory2<RadioStationBannerListCard> {

    @Override
    public Class<?>[] getViewTypes() {
        return new Class<?>[]{
                RadioStationBannerViewHolder.class,
                RadioStationViewHolder.class
        };
    }

    @Override
    public Class<?> getDefaultViewType() {
        // Returns the card data class, not either of the view holder classes listed above.
        return RadioStationBannerListCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(RadioStationBannerListCard data) {
        // Only displayType 900 selects RadioStationViewHolder; any other value, such as 0 or 901,
        // selects RadioStationBannerViewHolder.
        if (data.displayType != 900) {
            return RadioStationBannerViewHolder.class;
        } else {
            return RadioStationViewHolder.class;
        }
    }

}
