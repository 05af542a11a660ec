package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;

import org.json.JSONObject;

/**
 * Makes the card of one content type from its json.
 */
public interface ICardFactory {
    Card createFrom(@NonNull JSONObject json);
}
