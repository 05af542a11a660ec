/*
 * Callback interface that receives the Card a user selected.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

public interface CardCallback2 {
    void onCardSelected(Card card);
}
