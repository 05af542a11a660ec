/*
 * Wraps a quick news card so a date row can be placed with it in a list; create returns null for
 * cards that should not get one.
 */
package com.wellatro.news.ui.newslist.data;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.chameleon.ChameleonWrapperData;

public class QuickNewsDateCard extends Card {
    public Card relatedCard;
    private QuickNewsDateCard(Card card){
        this.relatedCard = card;
    }

    public static QuickNewsDateCard create(Card card) {

        // Cards with display type 886 or 887 never get a date card, whatever their class.
        if (886 == card.displayType
                || 887 == card.displayType) {
            return null;
        }

        // Only QuickNewsCard and ChameleonWrapperData cards qualify; all other cards get null.
        if(card instanceof QuickNewsCard || card instanceof ChameleonWrapperData){
            return new QuickNewsDateCard(card);
        }

        return null;
    }
}
