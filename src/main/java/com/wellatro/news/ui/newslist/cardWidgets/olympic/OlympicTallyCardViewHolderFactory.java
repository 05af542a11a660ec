/*
 * Maps OlympicTallyCard items to the 2024 tally view holder and registers itself under the
 * "CoreCard" factory category.
 */
package com.wellatro.news.ui.newslist.cardWidgets.olympic;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.olympic.OlympicTallyCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * 奖牌榜
 */
@Verified
@ViewHolderFactory(category = "CoreCard")
public class OlympicTallyCardViewHolderFactory extends AbstractCardViewHolderFactory<OlympicTallyCard> {
    @Override
    public Class<?> getItemClass() {
        return OlympicTallyCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        // The only holder class listed is the 2024 one.
        return new Class[]{
                OlympicTally2024CardViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(OlympicTallyCard olympicTallyCard) {
        // Every tally card gets the 2024 holder, whatever its contents.
        return OlympicTally2024CardViewHolder.class;
    }
}
