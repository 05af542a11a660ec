/*
 * Builds a radio station item card with only its title read from the JSON; no other Card field is
 * filled.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "radio_station_item")
public class RadioStationCard extends Card {
    @Nullable
    public static RadioStationCard fromJSON(JSONObject jsonObj) {
        if (jsonObj == null) {
            return null;
        }
        RadioStationCard card = new RadioStationCard();
        card.title = jsonObj.optString("title");
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJSON(json);
    }
}
