/*
 * Mutable holder wrapping a single Card given at construction.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

public class CardHolder2 {

    public Card card;

    public CardHolder2(Card card) {
        this.card = card;
    }

}
