/*
 * Event carrying a card together with its list position and action type.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.IBaseEvent;

public class CardEvent implements IBaseEvent {
    public int contextHash;
    public int position;
    public int actionType;

    public Card card;

    public CardEvent(Context context, int position, int actionType, Card card) {
        // Only the context's hash code is kept, so the event holds no Context reference.
        this.contextHash = context.hashCode();
        this.position = position;
        this.actionType = actionType;
        this.card = card;
    }
}
