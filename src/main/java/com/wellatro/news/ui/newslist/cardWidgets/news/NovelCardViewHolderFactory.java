/*
 * Chooses between the two novel card holders using the item's displayType. getViewHolderClassList
 * declares both candidates, and getViewHolderClass makes the per-item choice.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.NovelCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class NovelCardViewHolderFactory extends AbstractCardViewHolderFactory<NovelCard> {

    @Override
    public Class<?> getItemClass() {
        return NovelCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{
                NovelCardNormalViewHolder.class,
                NovelCardTuiJianYuViewHolder.class,
        };
    }

    @Override
    public Class<?> getViewHolderClass(NovelCard item) {
        switch (item.displayType) {
            // Only 640 selects the recommendation-text holder. The case 641 and every other value,
            // including 0, fall through to the normal holder.
            case 640:
                return NovelCardTuiJianYuViewHolder.class;
            case 641:
            default:
                return NovelCardNormalViewHolder.class;
        }
    }
}
