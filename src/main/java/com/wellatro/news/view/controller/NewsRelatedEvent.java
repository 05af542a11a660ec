/*
 * Carries a Card; LargeVideoControllerView posts it on entering full screen for a VideoLiveCard.
 */
package com.wellatro.news.view.controller;

import com.wellatro.news.data.card.Card;

public class NewsRelatedEvent {
    public Card card;

    public NewsRelatedEvent(Card card) {
        this.card = card;
    }
}
