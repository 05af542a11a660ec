/*
 * Turns a JSON object into a card by reading its "ctype" string, asking the core card factory
 * generator for a matching factory, falling back to the advertisement generator, and letting the
 * factory build the card.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.wellatro.card.SubAdvertisementCardFactoryGenerator;
import com.wellatro.card.SubCoreCardFactoryGenerator;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.ICardFactory;

import org.json.JSONObject;

public class CardParser2 {

    @Nullable
    public static Card parseCard(JSONObject json) {
        if (json == null) {
            return null;
        }
        String type = json.optString("ctype");
        // Looks up the factory registered for the card type
        Object factory = SubCoreCardFactoryGenerator.generateFactory(type);
        if (factory == null) {
            factory = SubAdvertisementCardFactoryGenerator.generateFactory(type);
        }
        // Returns null when neither generator yields an ICardFactory, so an unknown type produces
        // no card rather than an exception.
        return factory instanceof ICardFactory
                ? ((ICardFactory) factory).createFrom(json)
                : null;
    }

}
