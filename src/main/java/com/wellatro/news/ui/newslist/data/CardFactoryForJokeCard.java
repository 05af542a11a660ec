/*
 * Routes joke JSON to a card type. dtypes 310 to 313 go to ProfileJokeCard, then display_scope
 * "wemedia" goes to WeMediaJokeCard, then "ugc" in display_scope or "from" goes to UgcJokeCard,
 * and everything else goes to JokeCard. A missing dtype reads as -1.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.profile.data.ProfileJokeCard;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaJokeCard;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = {"joke"})
public class CardFactoryForJokeCard implements ICardFactory {

    public static Card fromJson(JSONObject jsonObject) {
        Card card;
        String displayScope = jsonObject.optString("display_scope", "");
        String from = jsonObject.optString("from", "");
        int dtype = jsonObject.optInt("dtype", -1);
        if (310 == dtype || 313 == dtype
                || 312 == dtype || 311 == dtype) {
            card = ProfileJokeCard.fromJson(jsonObject);
        } else if ("wemedia".equals(displayScope)) {
            card = WeMediaJokeCard.fromJSON(jsonObject);
        } else if ("ugc".equals(displayScope) || "ugc".equals(from)) {
            card = UgcJokeCard.fromJSON(jsonObject);
        } else {
            card = JokeCard.fromJSON(jsonObject);
        }
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJson(json);
    }
}
