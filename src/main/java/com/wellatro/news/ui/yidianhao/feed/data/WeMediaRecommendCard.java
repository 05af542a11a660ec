package com.wellatro.news.ui.yidianhao.feed.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of recommended self-media accounts, each a channel of the "channels" array.
 */
public class WeMediaRecommendCard extends ContentCard {
    private static final long serialVersionUID = 1L;

    private List<Channel> channelList = new ArrayList<>();

    @Nullable
    public static WeMediaRecommendCard fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        WeMediaRecommendCard card = new WeMediaRecommendCard();
        Card.fromJson(card, json);
        JSONArray channels = json.optJSONArray("channels");
        if (channels != null) {
            for (int i = 0; i < channels.length(); i++) {
                JSONObject channelJson = channels.optJSONObject(i);
                if (channelJson != null) {
                    card.channelList.add(Channel.fromJSON(channelJson));
                }
            }
        }
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJson(jsonObject);
    }

    public List<Channel> getChannelList() {
        return channelList;
    }
}
