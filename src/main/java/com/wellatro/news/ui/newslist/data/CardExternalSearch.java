/*
 * Builds an external search card by filling the base card fields from JSON and then requiring a
 * non-empty "url". A null object or an empty url gives null. createFrom delegates to fromJSON, so
 * it returns a new instance rather than this one.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;

import org.json.JSONObject;

/**
 * 外部搜索卡片
 */

public class CardExternalSearch extends Card {

    private static final long serialVersionUID = 2L;

    @Nullable
    public static CardExternalSearch fromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        CardExternalSearch externalSearch = new CardExternalSearch();
        Card.fromJson(externalSearch, json);
        externalSearch.url = json.optString("url");
        if (TextUtils.isEmpty(externalSearch.url)) {
            return null;
        }
        return externalSearch;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJSON(json);
    }
}
