package com.wellatro.news.ui.newslist.cardWidgets;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.MaoyanBuyTicketCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * The buy-ticket card has one holder, the ticket card with its buttons.
 */
@ViewHolderFactory(category = "CoreCard")
public class MaoyanBuyTicketViewHolderFactory extends AbstractCardViewHolderFactory<MaoyanBuyTicketCard> {
    @Override
    public Class<?> getItemClass() {
        return MaoyanBuyTicketCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                MaoyanBuyTicketViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(MaoyanBuyTicketCard card) {
        return MaoyanBuyTicketViewHolder.class;
    }
}
