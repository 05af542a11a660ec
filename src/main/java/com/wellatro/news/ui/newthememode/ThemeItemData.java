/*
 * Pairs a Card with an int tag for how it is displayed. The source-only DisplayCard annotation
 * just marks that parameter and is dropped at compile time.
 */
package com.wellatro.news.ui.newthememode;

import com.wellatro.news.data.card.Card;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ThemeItemData {
    @Retention(RetentionPolicy.SOURCE)
    public @interface DisplayCard {
    }

    public Card data;
    public int displayCard = -1;

    public ThemeItemData(@DisplayCard int displayCard, Card data) {
        this.displayCard = displayCard;
        this.data = data;
    }
}
