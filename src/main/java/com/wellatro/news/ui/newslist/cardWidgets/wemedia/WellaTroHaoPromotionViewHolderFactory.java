package com.wellatro.news.ui.newslist.cardWidgets.wemedia;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.WellaTroHaoPromotionCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * The wemedia promotion card has one holder, the promotion banner.
 */
@ViewHolderFactory(category = "CoreCard")
public class WellaTroHaoPromotionViewHolderFactory extends AbstractCardViewHolderFactory<WellaTroHaoPromotionCard> {
    @Override
    public Class<?> getItemClass() {
        return WellaTroHaoPromotionCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                WellaTroHaoPromotionViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(WellaTroHaoPromotionCard card) {
        return WellaTroHaoPromotionViewHolder.class;
    }
}
