/*
 * Search entry card with no fields of its own; createFrom only copies the base card fields from
 * the JSON.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "audio_search")
public class XiMaFMSearchCard extends Card {
    private static final long serialVersionUID = 3584542505493748010L;

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        XiMaFMSearchCard card = new XiMaFMSearchCard();
        Card.fromJson(card, jsonObject);
        return card;
    }
}
