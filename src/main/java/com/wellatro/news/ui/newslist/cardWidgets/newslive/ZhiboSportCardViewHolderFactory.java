/*
 * Sends every WorldcupLiveCard to ZhiboSportViewHolder regardless of its fields; that holder is
 * the only entry in the class list, so this item type has a single row layout.
 */
package com.wellatro.news.ui.newslist.cardWidgets.newslive;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.WorldcupLiveCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class ZhiboSportCardViewHolderFactory extends AbstractCardViewHolderFactory<WorldcupLiveCard> {
    @Override
    public Class<?> getItemClass() {
        return WorldcupLiveCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{ZhiboSportViewHolder.class};
    }

    @Override
    public Class<?> getViewHolderClass(WorldcupLiveCard data) {
        return ZhiboSportViewHolder.class;
    }
}
