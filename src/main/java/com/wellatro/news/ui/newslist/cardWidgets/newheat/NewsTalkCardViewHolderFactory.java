/*
 * Maps NewsTalkCard items to NewsTalkViewHolder; the factory keeps no state, and every card of
 * that type gets the same holder.
 */
package com.wellatro.news.ui.newslist.cardWidgets.newheat;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.NewsTalkCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
@Verified
public class NewsTalkCardViewHolderFactory extends AbstractCardViewHolderFactory<NewsTalkCard> {
    @Override
    public Class<?> getItemClass() {
        return NewsTalkCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        // A single-entry list that matches the one class getViewHolderClass returns.
        return new Class<?>[]{NewsTalkViewHolder.class};
    }

    @Override
    public Class<?> getViewHolderClass(NewsTalkCard newsTalkCard) {
        // The card is ignored, so there is no per-card variant.
        return NewsTalkViewHolder.class;
    }
}
