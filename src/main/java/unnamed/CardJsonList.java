/*
 * Wraps a card list as a RefreshResponse, always passing false to the superclass, and keeps the
 * raw JSON object beside it.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import java.util.List;

import org.json.JSONObject;
import com.wellatro.thor.domain.bean.RefreshResponse;

public class CardJsonList extends RefreshResponse<Card> {
    public JSONObject json;

    public CardJsonList(List<Card> list, JSONObject json) {
        super(list, false);
        this.json = json;
    }
}
