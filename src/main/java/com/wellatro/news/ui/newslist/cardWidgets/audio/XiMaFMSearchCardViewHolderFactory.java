package com.wellatro.news.ui.newslist.cardWidgets.audio;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.XiMaFMSearchCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * The audio search card has one holder, the search entry.
 */
@ViewHolderFactory(category = "CoreCard")
public class XiMaFMSearchCardViewHolderFactory extends AbstractCardViewHolderFactory<XiMaFMSearchCard> {
    @Override
    public Class<?> getItemClass() {
        return XiMaFMSearchCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                XiMaFMSearchCardViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(XiMaFMSearchCard card) {
        return XiMaFMSearchCardViewHolder.class;
    }
}
