/*
 * Builds an itinerary card from a JSON object, reading its text, date, location and url after the
 * shared card parse.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "itinerary")
public class ItineraryCard extends Card {
    private static final long serialVersionUID = 1L;
    public String name;
    public String date;
    public String location;

    @Nullable
    public static ItineraryCard fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        ItineraryCard card = new ItineraryCard();
        Card.fromJson(card, jsonObject);

        // The display name comes from the text key, not from a name key.
        card.name = jsonObject.optString("text");
        card.date = jsonObject.optString("date");
        card.location = jsonObject.optString("location");
        // Overwrites any url the shared parse set; a missing url key yields an empty string.
        card.url = jsonObject.optString("url");

        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return ItineraryCard.fromJson(jsonObject);
    }
}
