package com.wellatro.news.ui.newslist.data;

import com.wellatro.news.data.card.Card;

/**
 * A header that shows only the header title of the related card.
 */
public class OnlyTitleHeaderCard extends Card {
    private static final long serialVersionUID = 1L;

    public Card relatedCard;

    public OnlyTitleHeaderCard(Card relatedCard) {
        this.relatedCard = relatedCard;
        // The id is the related card's id with a suffix, so it stays unique in the list.
        this.id = relatedCard.id + "only_title_header";
    }

    public static OnlyTitleHeaderCard create(Card relatedCard) {
        return new OnlyTitleHeaderCard(relatedCard);
    }
}
