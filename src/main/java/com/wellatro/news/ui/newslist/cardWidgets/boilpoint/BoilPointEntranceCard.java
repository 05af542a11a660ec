package com.wellatro.news.ui.newslist.cardWidgets.boilpoint;

import com.wellatro.news.data.card.Card;

/**
 * The local entrance card at the top of the boil point list; it leads to the tip-off page.
 */
public class BoilPointEntranceCard extends Card {
    private static final long serialVersionUID = 1L;

    public BoilPointEntranceCard(String title) {
        this.title = title;
    }
}
