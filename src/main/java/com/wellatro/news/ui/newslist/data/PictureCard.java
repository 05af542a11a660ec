package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;

import org.json.JSONObject;

/**
 * A single picture shown in the feed at its own aspect ratio.
 */
public class PictureCard extends ContentCard {
    private static final long serialVersionUID = 1L;

    public int width;
    public int height;

    public static PictureCard fromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        PictureCard card = new PictureCard();
        ContentCard.fromJSON(card, json);
        card.width = json.optInt("width");
        card.height = json.optInt("height");
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJSON(jsonObject);
    }
}
