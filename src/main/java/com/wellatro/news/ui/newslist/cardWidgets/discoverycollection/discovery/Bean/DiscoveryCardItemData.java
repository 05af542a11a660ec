/*
 * Holds one card to display, paired with an int slot tagged by the source-only DisplayCard
 * annotation, which the constructor always sets.
 */
package com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.Bean;

import com.wellatro.news.data.card.Card;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DiscoveryCardItemData {
    @DisplayCard
    public int displayCard = -1;
    public Card data;

    public DiscoveryCardItemData(@DisplayCard int displayCard, Card data) {
        this.displayCard = displayCard;
        this.data = data;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DisplayCard {
    }
}
