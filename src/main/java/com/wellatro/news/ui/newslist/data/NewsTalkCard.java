package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;

import org.json.JSONObject;

/**
 * A talk topic shown in the feed.
 */
public class NewsTalkCard extends ContentCard {

    public static NewsTalkCard fromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        NewsTalkCard card = new NewsTalkCard();
        ContentCard.fromJSON(card, json);
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJSON(json);
    }
}
