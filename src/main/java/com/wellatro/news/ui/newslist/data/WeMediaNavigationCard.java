/*
 * Card for the "wemedia_navigation" content type that adds no fields of its own. It carries only
 * what the base Card.fromJson parse fills.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "wemedia_navigation")
public class WeMediaNavigationCard extends ContentCard {
    private static final long serialVersionUID = 1L;

    /**
     * Returns null only for a null argument; it never rejects a card for missing fields.
     */
    @Nullable
    public static WeMediaNavigationCard fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        WeMediaNavigationCard weMediaNavigationCard = new WeMediaNavigationCard();
        Card.fromJson(weMediaNavigationCard, json);
        return weMediaNavigationCard;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJson(jsonObject);
    }

}
