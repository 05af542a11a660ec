package com.wellatro.news.ui.yidianhao.feed.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;

import org.json.JSONObject;

/**
 * The banner of the self-media feed; its picture is the display info's header background. Only the common card fields are read.
 */
public class WeMediaBannerCard extends ContentCard {
    private static final long serialVersionUID = 1L;

    @Nullable
    public static WeMediaBannerCard fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        WeMediaBannerCard card = new WeMediaBannerCard();
        Card.fromJson(card, json);
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJson(jsonObject);
    }
}
