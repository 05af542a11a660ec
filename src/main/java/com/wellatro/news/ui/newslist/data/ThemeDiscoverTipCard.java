package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;

import org.json.JSONObject;

/**
 * The tip shown at the top of a theme discover list.
 */
public class ThemeDiscoverTipCard extends ContentCard {

    public static ThemeDiscoverTipCard fromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        ThemeDiscoverTipCard card = new ThemeDiscoverTipCard();
        ContentCard.fromJSON(card, json);
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJSON(json);
    }
}
