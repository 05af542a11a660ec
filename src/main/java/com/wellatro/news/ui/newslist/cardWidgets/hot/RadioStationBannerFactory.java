/*
 * Chooses the holder for a RadioStationBannerListCard from its displayType, sending the value 900
 * to RadioStationViewHolder and every other value to RadioStationBannerViewHolder.
 */
package com.wellatro.news.ui.newslist.cardWidgets.hot;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.RadioStationBannerListCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class RadioStationBannerFactory extends AbstractCardViewHolderFactory<RadioStationBannerListCard> {
    @Override
    public Class<?> getItemClass() {
        return RadioStationBannerListCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{RadioStationBannerViewHolder.class, RadioStationViewHolder.class};
    }

    @Override
    public Class<?> getViewHolderClass(RadioStationBannerListCard item) {
        // For example, displayType 900 skips this branch and returns RadioStationViewHolder, while
        // 0 or 901 returns the banner holder.
        if (item.displayType != 900) {
            return RadioStationBannerViewHolder.class;
        }
        return RadioStationViewHolder.class;
    }
}
