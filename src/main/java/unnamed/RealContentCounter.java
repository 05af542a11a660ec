/*
 * Counts real-content items in list order. Items that are not Card always count, Card items count
 * only when isRealContent is true, and a null list gives 0.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import java.util.List;

public class RealContentCounter<Item> {
    public int countRealContentItems(List<Item> itemList) {
        int count = 0;

        if (itemList != null) {
            for (Item item : itemList) {
                if ((item instanceof Card)) {
                    Card card = (Card) item;
                    boolean isRealCard = card.isRealContent();
                    if (isRealCard) {
                        count++;
                    } else if (card.cTypeIs("refresh_position")) {
                        break;
                    }
                } else {
                    count++;
                }
            }
        }

        return count;
    }
}
