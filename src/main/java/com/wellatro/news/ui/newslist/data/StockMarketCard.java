/*
 * Builds a stock card for the "individualstock" and "individualstock2" content types. Base Card
 * fields are parsed first, then name, code, market, url and a display height are read, and the
 * stock code doubles as the card id. createFrom sends the instance-level factory call to the
 * static parser, while buildTestCard makes a fixed sample without any JSON.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = {"individualstock", "individualstock2"})
public class StockMarketCard extends Card {

    public String   name;
    public String   code;
    public float    height;
    public String   market;

    private static final long serialVersionUID = 1L;

    @Nullable
    public static StockMarketCard fromJSON(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        StockMarketCard card = new StockMarketCard();
        Card.fromJson(card, jsonObject);
        card.name = jsonObject.optString("name");
        // The "code" value goes to both id and code, so the two always match after parsing; a
        // missing key gives "" for both.
        card.id = jsonObject.optString("code");
        card.code = card.id;
        card.market = jsonObject.optString("market");
        card.url = jsonObject.optString("url");
        // A missing or non-numeric height yields 0, narrowed from double to float.
        card.height = (float) jsonObject.optDouble("height", 0);

        return card;
    }

    // Sets only name, id and market; code stays null and height stays 0, because code is copied
    // from id only inside fromJSON.
    public static StockMarketCard buildTestCard() {
        StockMarketCard stockMarketCard = new StockMarketCard();
        stockMarketCard.name = "银行";
        stockMarketCard.id = "601939";
        stockMarketCard.market = "hs";
        return stockMarketCard;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJSON(jsonObject);
    }
}
