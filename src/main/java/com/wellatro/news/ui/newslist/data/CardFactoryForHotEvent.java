/*
 * Routes hot event JSON by "dtype": 1005 is parsed as HotFocusCard and every other value as
 * HotEventCard. createFrom delegates to the static fromJson and passes on a null result from
 * either parser.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = {"hotevent"})
public class CardFactoryForHotEvent implements ICardFactory {

    public static Card fromJson(@NonNull JSONObject jsonObject) {
        Card card;
        int dtype = jsonObject.optInt("dtype");
        if (1005 == dtype) {
            card = HotFocusCard.fromJSON(jsonObject);
        } else {
            card = HotEventCard.fromJSON(jsonObject);
        }
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJson(json);
    }
}
