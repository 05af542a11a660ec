package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;

import org.json.JSONObject;

/**
 * A card that offers to follow a we-media account.
 */
public class AddAttentionCard extends ContentCard implements IWeMediaInfo {
    private static final long serialVersionUID = 1L;

    public Channel weMediaChannel;

    public AddAttentionCard() {
    }

    public AddAttentionCard(Channel weMediaChannel) {
        this.weMediaChannel = weMediaChannel;
    }

    public static AddAttentionCard fromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        AddAttentionCard card = new AddAttentionCard();
        ContentCard.fromJSON(card, json);
        JSONObject channel = json.optJSONObject("wemedia_channel");
        if (channel != null) {
            card.weMediaChannel = Channel.fromJSON(channel);
        }
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJSON(json);
    }

    @Override
    public Channel getWeMediaChannel() {
        return weMediaChannel;
    }
}
