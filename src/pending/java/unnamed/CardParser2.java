package unnamed;

import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;

import org.json.JSONObject;

public class CardParser2 {

    @Nullable
    public static Card parseCard(JSONObject json) {
        if (json == null) {
            return null;
        }
        String type = json.optString("ctype");
        // Looks up the factory registered for the card type
        Object factory = CardTypeRegistry.getFactory(type);
        return factory instanceof CardFactory2
                ? ((CardFactory2) factory).createFrom(json)
                : null;
    }

}
