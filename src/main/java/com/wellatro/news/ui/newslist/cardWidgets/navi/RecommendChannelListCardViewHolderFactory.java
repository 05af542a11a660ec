/*
 * Registers the view holders that render RecommendChannelListCard items: both candidates are
 * declared up front, and each item is matched to one of them. The isFlat flag decides: flat cards
 * get the navigation-tab top holder, and all other cards get the list holder with a description.
 */
package com.wellatro.news.ui.newslist.cardWidgets.navi;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.RecommendChannelListCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class RecommendChannelListCardViewHolderFactory extends AbstractCardViewHolderFactory<RecommendChannelListCard> {
    @Override
    public Class<?> getItemClass() {
        return RecommendChannelListCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{RecommendChannelListCardTopViewHolder.class,
                RecommendChannelListCardViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(RecommendChannelListCard item) {
        // item must not be null here, because isFlat is read from it directly.
        if (item.isFlat) {
            return RecommendChannelListCardTopViewHolder.class;
        } else {
            return RecommendChannelListCardViewHolder.class;
        }
    }
}
