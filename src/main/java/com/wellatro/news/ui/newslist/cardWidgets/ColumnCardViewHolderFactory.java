/*
 * Maps ColumnCard items to view holders. It declares ColumnCard as the item class, lists two
 * holder classes, and picks one per card from its cType.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.ColumnCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class ColumnCardViewHolderFactory extends AbstractCardViewHolderFactory<ColumnCard> {

    @Override
    public Class<?> getItemClass() {
        return ColumnCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        // Lists both classes that getViewHolderClass can return.
        return new Class[]{
                ColumnCardViewHolder.class,
                ChargeAudioListCardViewHolder.class,
        };
    }

    @Override
    public Class<?> getViewHolderClass(ColumnCard card) {
        // Only "chargeable_audiolist" selects ChargeAudioListCardViewHolder, and every other cType
        // falls to ColumnCardViewHolder. Switching on a null String throws NullPointerException.
        switch (card.cType) {
            case "chargeable_audiolist": {
                return ChargeAudioListCardViewHolder.class;
            }
            default: {
                return ColumnCardViewHolder.class;
            }
        }
    }
}
