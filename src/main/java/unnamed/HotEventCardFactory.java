/*
 * Builds a Card from JSON of the "hotevent" content type, choosing the card class from the integer
 * "dtype" field; the instance method createFrom only delegates to the static createCard.
 */
package unnamed;

import com.wellatro.news.ui.newslist.data.ICardFactory;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.HotEventCard;
import com.wellatro.news.ui.newslist.data.HotFocusCard;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "hotevent")
public class HotEventCardFactory implements ICardFactory {

    public static Card createCard(@NonNull JSONObject jsonObject) {
        final int DYNAMIC_EVENT_TYPE = 1005;
        // optInt gives 0 when "dtype" is missing or not numeric, so such input becomes a
        // HotEventCard; only a value of exactly 1005 builds a HotFocusCard.
        int dType = jsonObject.optInt("dtype");
        return dType == DYNAMIC_EVENT_TYPE ? HotFocusCard.fromJSON(jsonObject) : HotEventCard.fromJSON(jsonObject);
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return createCard(jsonObject);
    }
}
