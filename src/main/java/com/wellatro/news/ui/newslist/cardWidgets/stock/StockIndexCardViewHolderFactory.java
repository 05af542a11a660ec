/*
 * Tells the view-holder framework that StockIdxsCard items can use either of two holders, and
 * picks one for each item by its displayType.
 */
package com.wellatro.news.ui.newslist.cardWidgets.stock;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.StockIdxsCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class StockIndexCardViewHolderFactory extends AbstractCardViewHolderFactory<StockIdxsCard> {
    @Override
    public Class<?> getItemClass() {
        return StockIdxsCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        // Lists every holder class that getViewHolderClass can return.
        return new Class<?>[]{
                StockIndexCardViewHolder.class,
                StockIndexNewCardViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(StockIdxsCard data) {
        // displayType 33 selects the new holder. Any other value, e.g. 0, falls back to
        // StockIndexCardViewHolder.
        if (data.displayType == 33) {
            return StockIndexNewCardViewHolder.class;
        }
        return StockIndexCardViewHolder.class;
    }
}
