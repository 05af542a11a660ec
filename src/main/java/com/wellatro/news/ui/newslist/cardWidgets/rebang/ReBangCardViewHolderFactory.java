/*
 * Chooses one of three holders for each ReBangCard: a top holder, a regular row, or a bottom row.
 */
package com.wellatro.news.ui.newslist.cardWidgets.rebang;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.ReBangCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
@Verified
public class ReBangCardViewHolderFactory extends AbstractCardViewHolderFactory<ReBangCard> {
    @Override
    public Class<?> getItemClass() {
        return ReBangCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                ReBangCardTopViewHolder.class,
                ReBangCardViewHolder.class,
                ReBangCardBottomViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(ReBangCard card) {
        // displayType 872 always gets the top holder, even when isLast is set. Every other card
        // gets the bottom holder if isLast is true, and the regular row otherwise.
        if (card.displayType == 872) {
            return ReBangCardTopViewHolder.class;
        } else {
            return card.isLast ? ReBangCardBottomViewHolder.class : ReBangCardViewHolder.class;
        }
    }
}
