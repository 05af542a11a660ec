/*
 * Wraps the joke_navigation content type in a card that carries only what the base Card parse
 * reads; createFrom builds a new instance and fills it through Card.fromJson.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

/**
 * the card for joke title info
 */
@CardFactory(category = "Core", contentType = "joke_navigation")
public class JokeTitleCard extends Card {
    private static final long serialVersionUID = 1;

    public JokeTitleCard() {
    }

    public static JokeTitleCard fromJson(JSONObject json) {
        JokeTitleCard card = new JokeTitleCard();
        Card.fromJson(card, json);
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return JokeTitleCard.fromJson(jsonObject);
    }
}
