package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardHelper;

import org.json.JSONObject;

/**
 * accepts parses and keeps the card. apply then returns it and ignores its argument.
 */
public class CardParser3 implements StringParser<Card> {

    public Card parsedCard;

    @Override
    public boolean accepts(String value) {
        try {
            parsedCard = CardHelper.parseCard(new JSONObject(value));
        } catch (Exception e) {
            // A failed parse clears the kept card, so accepts returns false.
            parsedCard = null;
        }
        return parsedCard != null;
    }

    @Override
    public Card apply(String value) {
        return parsedCard;
    }

}
