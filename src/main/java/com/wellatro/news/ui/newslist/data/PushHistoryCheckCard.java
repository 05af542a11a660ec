package com.wellatro.news.ui.newslist.data;

import com.wellatro.news.data.card.Card;

/**
 * The card at the top of the push history that asks the user to turn push on.
 */
public class PushHistoryCheckCard extends Card {
    private static final long serialVersionUID = 1L;

    private PushHistoryCheckCard(Builder builder) {
        this.cType = builder.cardType;
    }

    public static final class Builder {
        private String cardType;

        public Builder setCardType(String cardType) {
            this.cardType = cardType;
            return this;
        }

        public PushHistoryCheckCard build() {
            return new PushHistoryCheckCard(this);
        }
    }
}
