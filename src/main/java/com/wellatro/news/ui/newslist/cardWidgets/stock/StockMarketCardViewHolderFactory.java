package com.wellatro.news.ui.newslist.cardWidgets.stock;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.StockMarketCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * The stock market card has one holder, the stock web view card.
 */
@ViewHolderFactory(category = "CoreCard")
public class StockMarketCardViewHolderFactory extends AbstractCardViewHolderFactory<StockMarketCard> {
    @Override
    public Class<?> getItemClass() {
        return StockMarketCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                StockMarketCardViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(StockMarketCard card) {
        return StockMarketCardViewHolder.class;
    }
}
