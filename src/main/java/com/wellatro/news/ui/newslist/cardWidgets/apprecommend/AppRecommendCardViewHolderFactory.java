/*
 * Chooses the holder class for AppRecommendCard items. Only cards with displayType 58 get a real
 * holder, picked by appcard_type; everything else renders as DummyViewHolder.
 */
package com.wellatro.news.ui.newslist.cardWidgets.apprecommend;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.AppRecommendCard;
import com.wellatro.terra.DummyViewHolder;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * app recommend card holder factory
 * */
@ViewHolderFactory(category = "CoreCard")
@Verified
public class AppRecommendCardViewHolderFactory extends AbstractCardViewHolderFactory<AppRecommendCard> {

    @Override
    public Class<?> getItemClass() {
        return AppRecommendCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        // Lists the two real holders that getViewHolderClass can return; a holder for a new
        // appcard_type needs to appear in both places.
        return new Class[]{
                AppRecommendOneImageCardViewHolder.class,
                AppRecommendFourImageCardViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(AppRecommendCard appRecommendCard) {
        if(appRecommendCard.displayType == 58) {
            // appcard_type 1 gives the four-image layout and 2 gives the one-image layout; any
            // other value falls back to DummyViewHolder.
            switch (appRecommendCard.appcard_type) {
                case 1:
                    return AppRecommendFourImageCardViewHolder.class;
                case 2:
                    return AppRecommendOneImageCardViewHolder.class;
                default:
                    return DummyViewHolder.class;
            }
        }
        return DummyViewHolder.class;
    }
}
