/*
 * Registers quick-news cards with the view-holder factory system and picks a holder for each card
 * from its displayType. getViewHolderClassList lists the five holder classes that
 * getViewHolderClass can return.
 */
package com.wellatro.news.ui.newslist.cardWidgets.kuaixun;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.QuickNewsCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * 快讯Card
 */
@ViewHolderFactory(category = "CoreCard")
@Verified
public class QuickNewsCardViewHolderFactory extends AbstractCardViewHolderFactory<QuickNewsCard> {

    @Override
    public Class<?> getItemClass() {
        return QuickNewsCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{
                QuickNewsCardViewHolder.class,
                QuickNewsVideoCardViewHolder.class,
                QuickNewsCardOlympicViewHolder.class,
                QuickNewsMultiImageCardViewHolder.class,
                QuickNewsSingleImageCardViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(QuickNewsCard itemData) {
        // 880 and any unlisted displayType use the plain holder; 881-882 use the single-image
        // holder, 883-884 the multi-image holder, 885 the video holder and 887 the Olympic holder.
        // For example, 886 falls through to the default plain holder.
        switch (itemData.displayType){
            case 880:
                return QuickNewsCardViewHolder.class;
            case 881:
            case 882:
                return QuickNewsSingleImageCardViewHolder.class;
            case 883:
            case 884:
                return QuickNewsMultiImageCardViewHolder.class;
            case 885:
                return QuickNewsVideoCardViewHolder.class;
            case 887:
                return QuickNewsCardOlympicViewHolder.class;
            default:
                return QuickNewsCardViewHolder.class;
        }
    }
}
