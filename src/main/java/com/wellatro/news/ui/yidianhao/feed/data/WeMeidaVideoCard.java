package com.wellatro.news.ui.yidianhao.feed.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;

import org.json.JSONObject;

/**
 * A VideoLiveCard of a self-media account ("display_scope" "wemedia"): the item plus the account's
 * channel from "wemedia_info", shown in the header above it.
 */
public class WeMeidaVideoCard extends VideoLiveCard implements WeMediaHeader {
    private static final long serialVersionUID = 1L;

    private Channel weMediaChannel;

    @Nullable
    public static WeMeidaVideoCard fromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        WeMeidaVideoCard card = new WeMeidaVideoCard();
        VideoLiveCard.parseCardFields(json, card);
        JSONObject channelJson = json.optJSONObject("wemedia_info");
        card.weMediaChannel = channelJson != null ? Channel.fromJSON(channelJson) : new Channel();
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return WeMeidaVideoCard.fromJSON(json);
    }

    @Override
    public Channel getWeMediaChannel() {
        return weMediaChannel == null ? new Channel() : weMediaChannel;
    }

    @Override
    public boolean showBookButtuon() {
        return true;
    }
}
