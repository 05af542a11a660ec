package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;

import org.json.JSONObject;

/**
 * The title bar of the radio station list, with the links to the user's stations and to the
 * station classification.
 */
public class BroadcastingStationTitleCard extends Card {
    private static final long serialVersionUID = 1L;

    public static BroadcastingStationTitleCard fromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        BroadcastingStationTitleCard card = new BroadcastingStationTitleCard();
        Card.fromJson(card, json);
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJSON(json);
    }
}
