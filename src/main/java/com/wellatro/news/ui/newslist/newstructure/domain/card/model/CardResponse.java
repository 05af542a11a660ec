/*
 * Result type the card use cases emit, built through one of three factories.
 */
package com.wellatro.news.ui.newslist.newstructure.domain.card.model;

import com.wellatro.news.data.card.Card;

public class CardResponse {
    public int mPos;
    public Card mCard;
    public boolean mbIsSuccessful;

    public CardResponse() {

    }

    /**
     * Each factory sets only its arguments and leaves the other fields at their defaults, e.g.
     * create(card) leaves mPos 0 and mbIsSuccessful false.
     */
    public static CardResponse create(int position) {
        CardResponse response = new CardResponse();
        response.mPos = position;
        return response;
    }

    public static CardResponse create(Card card) {
        CardResponse response = new CardResponse();
        response.mCard = card;
        return response;
    }

    public static CardResponse create(Card card, boolean successful) {
        CardResponse response = new CardResponse();
        response.mCard = card;
        response.mbIsSuccessful = successful;
        return response;
    }
}
