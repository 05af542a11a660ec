/*
 * Adapts HotpointLargeCard.fromJSON to the card factory interface for the "template_card" content
 * type without any dtype branching, so createFrom and fromJson return the same result.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = {"template_card"})
public class CardFactoryForHotPointLargeCard implements ICardFactory {

    public static Card fromJson(@NonNull JSONObject json) {
        return HotpointLargeCard.fromJSON(json);
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJson(json);
    }
}
