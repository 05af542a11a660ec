/*
 * Picks the feature card parser from "dtype": 120 goes to YoBigNewsCard, 121 and 122 both go to
 * the same parseCard method, and any other value falls back to FunctionCard, including a missing
 * dtype, which reads as 0. createFrom returns whatever the chosen parser returns.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = {"feature"})
public class CardFactoryForFunctions implements ICardFactory {

    public static Card fromJson(@NonNull JSONObject jsonObject) {
        Card card;
        int dtype = jsonObject.optInt("dtype");
        if (120 == dtype) {
            card = YoBigNewsCard.fromJson(jsonObject);
        } else if (dtype == 122) {
            card = MiguTvCard.parseCard(jsonObject);
        } else if (dtype == 121) {
            card = MiguTvCard.parseCard(jsonObject);
        } else {
            card = FunctionCard.fromJSON(jsonObject);
        }
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJson(json);
    }
}
