package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The stocks the user can add to their stock channels.
 */
public class OptionalStockCard extends ContentCard {
    private static final long serialVersionUID = 1L;

    public List<Channel> stockChannels = new ArrayList<>();

    public static OptionalStockCard fromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        OptionalStockCard card = new OptionalStockCard();
        ContentCard.fromJSON(card, json);
        JSONArray channels = json.optJSONArray("channels");
        if (channels != null) {
            for (int i = 0; i < channels.length(); i++) {
                JSONObject channel = channels.optJSONObject(i);
                if (channel != null) {
                    card.stockChannels.add(Channel.fromJSON(channel));
                }
            }
        }
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJSON(json);
    }
}
