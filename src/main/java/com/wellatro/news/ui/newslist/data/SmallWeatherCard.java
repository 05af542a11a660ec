/*
 * Parses a small weather card with a temperature, an air quality, an icon picture and a landing
 * URL. fromJson runs the base Card parsing and copies each of the four values only when its key is
 * present. Absent values stay null, and none is required, so any non-null JSON object yields a
 * card.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "small_weather")
public class SmallWeatherCard extends Card {
    private static final long serialVersionUID = 1L;

    public String temperature;
    public String air_quality;
    public String icon_pic;
    public String landing_url;

    public SmallWeatherCard() {
    }

    @Nullable
    public static SmallWeatherCard fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        SmallWeatherCard card = new SmallWeatherCard();

        Card.fromJson(card, jsonObject);

        // The has() check keeps a missing key as null, rather than the empty string optString
        // would return for it.
        if (jsonObject.has("icon_pic")) {
            card.icon_pic = jsonObject.optString("icon_pic");
        }

        if (jsonObject.has("temperature")) {
            card.temperature = jsonObject.optString("temperature");
        }

        if (jsonObject.has("air_quality")) {
            card.air_quality = jsonObject.optString("air_quality");
        }

        if (jsonObject.has("landing_url")) {
            card.landing_url = jsonObject.optString("landing_url");
        }

        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJson(jsonObject);
    }
}
