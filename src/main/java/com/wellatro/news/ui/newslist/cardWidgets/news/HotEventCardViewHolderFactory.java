/*
 * Maps a HotEventCard to one of eight view holder classes, choosing by the card's displayType and,
 * for one type, by its sticky flags. getViewHolderClassList declares every holder that
 * getViewHolderClass can return.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.HotEventCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class HotEventCardViewHolderFactory extends AbstractCardViewHolderFactory<HotEventCard> {

    @Override
    public Class<?> getItemClass() {
        return HotEventCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        // Holds exactly the eight classes that getViewHolderClass can return, so a new branch
        // there needs a matching entry here.
        return new Class[]{
                HotEventCardViewHolder.class,
                HotEventCardBigPicViewHolder.class,
                HotEventCardLargePicViewHolder.class,
                HotEventCardNoImageViewHolder.class,
                HotEventCardNoImage2ViewHolder.class,
                NewsNoImageWithCompactToppingViewHolder.class,
                NewsNoImageWithCompactToppingFirstViewHolder.class,
                NewsNoImageWithCompactToppingLastViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(HotEventCard item) {
        if (item.displayType == 196) {
            return HotEventCardBigPicViewHolder.class;
        } else if (item.displayType == 198) {
            // The flags are checked in the order first, last, then plain sticky, so a card with
            // both hardStickyFirst and hardStickyLast set gets the First holder. With no flag set,
            // type 198 falls back to the no-image holder.
            if (item.hardStickyFirst) {
                return NewsNoImageWithCompactToppingFirstViewHolder.class;
            } else if (item.hardStickyLast) {
                return NewsNoImageWithCompactToppingLastViewHolder.class;
            } else if (item.hardSticky) {
                return NewsNoImageWithCompactToppingViewHolder.class;
            }
            return HotEventCardNoImageViewHolder.class;
        } else if (item.displayType == 197) {
            return HotEventCardLargePicViewHolder.class;
        } else if (item.displayType == 199) {
            return HotEventCardNoImage2ViewHolder.class;
        }
        // Any displayType other than 196, 197, 198 and 199, including 0, gets the default holder.
        return HotEventCardViewHolder.class;
    }
}
