package com.wellatro.news.ui.yidianhao.feed.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;

import org.json.JSONObject;

/**
 * The entry of the self-media feed to the accounts the user follows. Only the common card fields are read.
 */
public class WeMediaFollowCard extends ContentCard {
    private static final long serialVersionUID = 1L;

    @Nullable
    public static WeMediaFollowCard fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        WeMediaFollowCard card = new WeMediaFollowCard();
        Card.fromJson(card, json);
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJson(jsonObject);
    }
}
