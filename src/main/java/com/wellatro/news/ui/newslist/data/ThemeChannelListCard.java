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
 * Theme channels offered side by side, with a description of the offer.
 */
public class ThemeChannelListCard extends ContentCard {
    private static final long serialVersionUID = 1L;

    private String description;
    private final List<Channel> channels = new ArrayList<>();

    public static ThemeChannelListCard fromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        ThemeChannelListCard card = new ThemeChannelListCard();
        ContentCard.fromJSON(card, json);
        card.description = json.optString("description");
        JSONArray channels = json.optJSONArray("channels");
        if (channels != null) {
            for (int i = 0; i < channels.length(); i++) {
                JSONObject channel = channels.optJSONObject(i);
                if (channel != null) {
                    card.channels.add(Channel.fromJSON(channel));
                }
            }
        }
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJSON(json);
    }

    public String getDescription() {
        return description;
    }

    public List<Channel> getChannels() {
        return channels;
    }
}
