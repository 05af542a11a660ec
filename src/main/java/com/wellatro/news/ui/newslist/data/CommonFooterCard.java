package com.wellatro.news.ui.newslist.data;

import com.wellatro.news.data.card.Card;

/**
 * The footer under a card that carries a footer title and action in its display info.
 */
public class CommonFooterCard extends Card {
    private static final long serialVersionUID = 1L;

    public Card relatedCard;

    public CommonFooterCard(Card relatedCard) {
        this.relatedCard = relatedCard;
        // The id is the related card's id with a suffix, so it stays unique in the list.
        this.id = relatedCard.id + "common_footer";
    }
}
