/*
 * Registers a "CoreCard" view-holder factory that picks one of four holder classes for a
 * HotTrackingBigPicCard, based on the card's displayType. getViewHolderClassList declares every
 * class that getViewHolderClass can return.
 */
package com.wellatro.news.ui.newslist.cardWidgets.hottracking;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.HotTrackingBigPicCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
public class HotTrackingBigPicViewHolderFactory extends AbstractCardViewHolderFactory<HotTrackingBigPicCard> {

    @Override
    public Class<?> getItemClass() {
        return HotTrackingBigPicCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        // This list must contain every class that getViewHolderClass returns, so a new display
        // type needs its holder class added here too.
        return new Class[]{
                HotTrackingBigPicViewHolder.class,
                HotTrackingBigPicForVineViewHolder.class,
                HotTrackingSmallImageViewHolder.class,
                HotTrackingVerticalImageViewHolder.class};
    }

    @Override
    public Class<?> getViewHolderClass(HotTrackingBigPicCard hotTrackingBigPicCard) {
        // Only 193, 194 and 195 map to the alternative holders. For example, 194 gives the
        // small-image holder, while any other value, such as 0, falls back to the big-picture
        // holder.
        int displayType = hotTrackingBigPicCard.displayType;
        if (displayType == 193) {
            return HotTrackingBigPicForVineViewHolder.class;
        } else if (displayType == 194) {
            return HotTrackingSmallImageViewHolder.class;
        } else if (displayType == 195) {
            return HotTrackingVerticalImageViewHolder.class;
        } else {
            return HotTrackingBigPicViewHolder.class;
        }
    }
}
