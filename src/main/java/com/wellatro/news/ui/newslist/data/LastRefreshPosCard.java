/*
 * Creates the refresh_position card from JSON, with the base Card fields plus a description
 * string; a null object gives no card.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@SuppressWarnings("serial")
@CardFactory(category = "Core", contentType = "refresh_position")
public class LastRefreshPosCard extends Card {
    private static final long serialVersionUID = 1;

    public LastRefreshPosCard() {
    }

    private String description;
    /**
     * Not set by fromJSON, so it stays 0 unless other code assigns it.
     */
    public int pos;

    @Nullable
    public static LastRefreshPosCard fromJSON(JSONObject json) {
        if (json == null)
            return null;
        final LastRefreshPosCard card = new LastRefreshPosCard();
        Card.fromJson(card, json);
        // optString yields an empty string when description is absent.
        card.description = json.optString("description");
        return card;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJSON(jsonObject);
    }
}
