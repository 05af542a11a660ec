package com.wellatro.news.ui.newslist.cardWidgets.footer;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.CommonFooterCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * Shows a CommonFooterCard in the feed through its only holder, CommonFooterViewHolder.
 */
@ViewHolderFactory(category = "CoreCard")
public class CommonFooterViewHolderFactory extends AbstractCardViewHolderFactory<CommonFooterCard> {
    @Override
    public Class<?> getItemClass() {
        return CommonFooterCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                CommonFooterViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(CommonFooterCard card) {
        return CommonFooterViewHolder.class;
    }
}
