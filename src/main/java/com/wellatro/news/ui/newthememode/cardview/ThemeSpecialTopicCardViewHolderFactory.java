/*
 * Picks the view holder class for a ThemeSpecialTopicCard from its displayType, and declares every
 * holder class it can return. getViewHolderClass maps eight display types to eight distinct
 * classes and falls back to DummyViewHolder for any other value. getViewHolderClassList names
 * those same eight classes.
 */
package com.wellatro.news.ui.newthememode.cardview;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.ThemeSpecialTopicCard;
import com.wellatro.terra.DummyViewHolder;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class ThemeSpecialTopicCardViewHolderFactory
        extends AbstractCardViewHolderFactory<ThemeSpecialTopicCard> {

    @Override
    public Class<?> getItemClass() {
        return ThemeSpecialTopicCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(ThemeSpecialTopicCard data) {
        // For example, 86 yields ThemeSpecialKuaishouVideoViewHolder. 81 and 82 yield the two
        // empty subclasses of ThemeSpecialSquareViewHolder, so they get separate holder types that
        // share one layout.
        switch (data.displayType) {
            case 210:
                return ThemeKuaishouTopicViewHolder.class;
            case 81:
                return ThemeSpecialSquareViewHolder.ThemeSpecialSquareDtype81CardParentViewHolder.class;
            case 82:
                return ThemeSpecialSquareViewHolder.ThemeSpecialSquareDtype82CardParentViewHolder.class;
            case 83:
                return ThemeSpecialArticlePicViewHolder.class;
            case 84:
                return ThemeSpecialComplexGraphicViewHolder.ThemeSpecialDtype84CardParentViewHolder.class;
            case 85:
                return ThemeSpecialComplexGraphicViewHolder.ThemeSpecialDtype85CardParentViewHolder.class;
            case 86:
                return ThemeSpecialKuaishouVideoViewHolder.class;
            case 87:
                return ThemeSpecialJokeBeautyViewHolder.class;
            default:
                // Any unlisted value, including zero or negatives, gets the dummy holder instead
                // of failing.
                return DummyViewHolder.class;
        }
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        // The same eight classes the switch can return; DummyViewHolder is not listed.
        return new Class[]{
                ThemeSpecialArticlePicViewHolder.class,

                ThemeSpecialComplexGraphicViewHolder.ThemeSpecialDtype84CardParentViewHolder.class,
                ThemeSpecialComplexGraphicViewHolder.ThemeSpecialDtype85CardParentViewHolder.class,

                ThemeSpecialKuaishouVideoViewHolder.class,
                ThemeSpecialJokeBeautyViewHolder.class,


                ThemeSpecialSquareViewHolder.ThemeSpecialSquareDtype82CardParentViewHolder.class,
                ThemeSpecialSquareViewHolder.ThemeSpecialSquareDtype81CardParentViewHolder.class,

                ThemeKuaishouTopicViewHolder.class
        };
    }
}
