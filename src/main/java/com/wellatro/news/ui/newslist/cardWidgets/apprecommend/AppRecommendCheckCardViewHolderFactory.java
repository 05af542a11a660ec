/*
 * Chooses the holder class that renders an AppRecommendCheckCard. getViewHolderClassList declares
 * the two candidate holders, and getViewHolderClass picks one of them from the card's displayType.
 */
package com.wellatro.news.ui.newslist.cardWidgets.apprecommend;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.AppRecommendCheckCard;
import com.wellatro.terra.DummyViewHolder;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class AppRecommendCheckCardViewHolderFactory extends AbstractCardViewHolderFactory<AppRecommendCheckCard> {
    @Override
    public Class<?> getItemClass() {
        return AppRecommendCheckCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{
                AppRecommendCheckCardViewHolder.class,
                AppRecommendCheckWithRedIconCardViewHolder.class,
        };
    }

    @Override
    public Class<?> getViewHolderClass(AppRecommendCheckCard apprecommendCheckCard) {
        // displayType 59 maps to the summary holder and 60 to the red-icon holder. Any other
        // value, for example 61, falls through to DummyViewHolder, so the method never returns
        // null.
        final int displayType = apprecommendCheckCard.displayType;
        if (displayType == 59) {
            return AppRecommendCheckCardViewHolder.class;

        }

        if (displayType == 60) {
            return AppRecommendCheckWithRedIconCardViewHolder.class;
        }
        return DummyViewHolder.class;
    }
}
