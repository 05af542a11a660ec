package com.wellatro.news.ui.newslist.data;

import com.wellatro.news.data.card.Card;

/**
 * An empty footer that closes the cards of a list card.
 */
public class EmptyFooterCard extends Card {
    private static final long serialVersionUID = 1L;

    public Card relatedCard;

    public EmptyFooterCard(Card relatedCard) {
        this.relatedCard = relatedCard;
        // The id is the related card's id with a suffix, so it stays unique in the list.
        this.id = relatedCard.id + "empty_footer";
    }
}
