/*
 * Value parser that turns a JSON string into a Card, doing all the work in canAppliedTo and
 * caching the result for apply.
 */
package com.wellatro.news.ui.newslist.cardWidgets.customwidgets.chameleonParser;

import com.wellatro.chameleon.IValueParser;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardParseHelper;

import org.json.JSONObject;

public class StringToCardValueParser implements IValueParser<Card> {
    public Card card;

    /**
     * Parses the JSON and builds the card here; a parse exception or a null result from
     * CardParseHelper leaves card null and returns false.
     */
    @Override
    public boolean canAppliedTo(String valueStr) {
        try {
            JSONObject cardJson = new JSONObject(valueStr);
            card = CardParseHelper.createFrom(cardJson);
        } catch (Exception e) {
            card = null;
        }

        return card != null;
    }

    @Override
    public Card apply(String valueStr) {
        // Ignores its argument and returns the card cached by the last canAppliedTo call, so the
        // two must be called in that order with the same string.
        return card;
    }
}
