package com.wellatro.news.ui.yidianhao.feed.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;

import org.json.JSONObject;

/**
 * A News of a self-media account ("display_scope" "wemedia"): the item plus the account's
 * channel from "wemedia_info", shown in the header above it.
 */
public class WeMediaNews extends News implements WeMediaHeader {
    private static final long serialVersionUID = 3L;

    private Channel weMediaChannel;

    @Nullable
    public static WeMediaNews fromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        WeMediaNews card = new WeMediaNews();
        News.parseNewsFields(json, card);
        JSONObject channelJson = json.optJSONObject("wemedia_info");
        card.weMediaChannel = channelJson != null ? Channel.fromJSON(channelJson) : new Channel();
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return WeMediaNews.fromJSON(json);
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
