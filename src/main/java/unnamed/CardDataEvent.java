/*
 * Event object that carries comment data for a card: the raw JSON, parsed comment items, an append
 * flag, a position and the card itself.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.IBaseEvent;

import java.util.ArrayList;

import org.json.JSONObject;

public class CardDataEvent implements IBaseEvent {
    public JSONObject json;
    public ArrayList<CommentViewItem> items;
    public boolean append;
    public int contextId;
    public int position;

    public Card card;

    public CardDataEvent(Context context, JSONObject json, ArrayList<CommentViewItem> item, Card card, boolean append, int position) {
        // Only the context's hash code is stored, so the event keeps no reference to the Context
        // itself.
        this.contextId = context.hashCode();
        this.json = json;
        this.items = item;
        this.append = append;
        this.position = position;
        this.card = card;
        // A null card is replaced by an empty Card, so card is non-null after construction.
        if (card == null) {
            this.card = new Card();
        }
    }
}
