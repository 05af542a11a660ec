package com.wellatro.news.ui.yidianhao.feed.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard;

import org.json.JSONObject;

/**
 * A PictureGalleryCard of a self-media account ("display_scope" "wemedia"): the item plus the account's
 * channel from "wemedia_info", shown in the header above it.
 */
public class WeMediaPictureGalleryCard extends PictureGalleryCard implements WeMediaHeader {
    private static final long serialVersionUID = 1L;

    private Channel weMediaChannel;

    @Nullable
    public static WeMediaPictureGalleryCard fromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        WeMediaPictureGalleryCard card = new WeMediaPictureGalleryCard();
        PictureGalleryCard.parseCardFields(json, card);
        JSONObject channelJson = json.optJSONObject("wemedia_info");
        card.weMediaChannel = channelJson != null ? Channel.fromJSON(channelJson) : new Channel();
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return WeMediaPictureGalleryCard.fromJSON(json);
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
