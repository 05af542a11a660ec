package com.wellatro.news.ui.yidianhao.feed.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.JikeCard;

import org.json.JSONObject;

/**
 * A JikeCard of a self-media account ("display_scope" "wemedia"); JikeCard already reads the
 * account's channel, which the header above it shows.
 */
public class WeMediaJikeCard extends JikeCard implements WeMediaHeader {
    private static final long serialVersionUID = 1L;

    @Nullable
    public static WeMediaJikeCard fromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        WeMediaJikeCard card = new WeMediaJikeCard();
        JikeCard.parseCardFields(json, card);
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return WeMediaJikeCard.fromJSON(json);
    }

    @Override
    public boolean showBookButtuon() {
        return true;
    }
}
