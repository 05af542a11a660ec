/*
 * Builds a city activity card. The header title, icon, color and landing action come from the
 * required "cardDisplayInfo" object. The url, text, location, date and first image come from the
 * top level. Without "cardDisplayInfo" the result is null.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONException;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "city_activity")
public class CityActivityCard extends Card {
    private static final long serialVersionUID = 1L;
    /** header display */
    public String mHeaderTitle;
    public String mHeaderIconUrl;
    public String mHeaderColor;
    public String mLandingUrl;

    public String mLocation;

    @Nullable
    public static CityActivityCard fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        final CityActivityCard card = new CityActivityCard();
        Card.fromJson(card, json);

        final JSONObject displayJson = json.optJSONObject("cardDisplayInfo");
        // This is the only rejection: empty header strings are still accepted.
        if (displayJson == null) {
            return null;
        }
        // The header title is read from "headerName" and the landing URL from "action".
        card.mHeaderTitle = displayJson.optString("headerName");
        card.mHeaderIconUrl = displayJson.optString("headerIcon");
        card.mHeaderColor = displayJson.optString("headerNameColor");
        card.mLandingUrl = displayJson.optString("action");

        card.url = json.optString("url");
        // The card title comes from the "text" key.
        card.title = json.optString("text");
        card.mLocation = json.optString("location");
        card.date = json.optString("date");

        // Only the first image is kept. A missing or empty array throws JSONException, which leaves
        // image null.
        try {
            card.image = json.getJSONArray("images").getString(0);
        } catch (JSONException e) {
            card.image = null;
        }

        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJson(jsonObject);
    }
}
