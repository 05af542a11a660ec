/*
 * Event holding one final Card, passed to the constructor and returned unchanged by getCard.
 */
package com.wellatro.news.event.ui;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.IBaseEvent;

public class AddressBarDuanneirongEvent implements IBaseEvent {
    public final Card card;

    public AddressBarDuanneirongEvent(Card card) {
        this.card = card;
    }

    public Card getCard() {
        return card;
    }
}
