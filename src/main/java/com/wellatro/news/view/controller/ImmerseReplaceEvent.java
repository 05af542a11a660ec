/*
 * Event object that carries a single Card and nothing else.
 */
package com.wellatro.news.view.controller;

import com.wellatro.news.data.card.Card;

public class ImmerseReplaceEvent {
    public Card card;

    public ImmerseReplaceEvent(Card card) {
        this.card = card;
    }
}
