package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;

import org.json.JSONObject;

/**
 * A live broadcast in the feed, with the number of users taking part.
 */
public class NewsLiveCard extends VideoLiveCard {
    private static final long serialVersionUID = 1L;

    public int onlineUsers;
    public int liveStatus;

    public static void parseCardFields(JSONObject json, NewsLiveCard card) {
        ContentCard.fromJSON(card, json);
        card.onlineUsers = json.optInt("online_users");
        card.liveStatus = json.optInt("status", 0);
    }

    public static NewsLiveCard fromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        NewsLiveCard card = new NewsLiveCard();
        parseCardFields(json, card);
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJSON(jsonObject);
    }
}
