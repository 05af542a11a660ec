/*
 * Holds a card, a list index and a selection flag, with static builders that each fill only some
 * of these.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

public class CardItem3 {
    public Card card;
    public int index;
    public boolean selected;

    /**
     * Only index is set; card stays null and selected stays false.
     */
    public static CardItem3 ofIndex(int index) {
        CardItem3 item = new CardItem3();
        item.index = index;
        return item;
    }

    /**
     * selected stays false here; ofCardSelected sets both.
     */
    public static CardItem3 ofCard(Card card) {
        CardItem3 item = new CardItem3();
        item.card = card;
        return item;
    }

    public static CardItem3 ofCardSelected(Card card, boolean selected) {
        CardItem3 item = new CardItem3();
        item.card = card;
        item.selected = selected;
        return item;
    }
}
