package unnamed;

import com.wellatro.news.data.card.Card;

import org.json.JSONObject;

/**
 * accept parses and keeps the card. apply then returns it and ignores its argument.
 */
public class CardParser3 implements StringParser<Card> {

    public Card parsedCard;

    @Override
    public boolean accept(String value) {
        try {
            parsedCard = CardJsonMapper.parseCard(new JSONObject(value));
        } catch (Exception e) {
            // A failed parse clears the kept card, so accept returns false.
            parsedCard = null;
        }
        return parsedCard != null;
    }

    @Override
    public Card apply(String value) {
        return parsedCard;
    }

}
