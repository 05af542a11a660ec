/*
 * Maps OlympicGoldCard items to OlympicGoldCardViewHolder and registers itself under the
 * "CoreCard" factory category.
 */
package com.wellatro.news.ui.newslist.cardWidgets.olympic;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.olympic.OlympicGoldCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class OlympicGoldCardViewHolderFactory extends AbstractCardViewHolderFactory<OlympicGoldCard> {
    @Override
    public Class<?> getItemClass() {
        return OlympicGoldCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{OlympicGoldCardViewHolder.class};
    }

    @Override
    public Class<?> getViewHolderClass(OlympicGoldCard item) {
        return OlympicGoldCardViewHolder.class;
    }
}
