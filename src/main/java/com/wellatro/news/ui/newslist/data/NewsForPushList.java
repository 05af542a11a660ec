/*
 * Parses a "list" content-type card as a plain News item using the shared parseNewsFields routine,
 * adding no fields of its own. Null input gives null, and createFrom delegates to fromJSON.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(contentType = "list", category = "Core")
public class NewsForPushList extends News {

    @Nullable
    public static NewsForPushList fromJSON(JSONObject cardJson) {
        if (cardJson == null) {
            return null;
        }

        NewsForPushList instance = new NewsForPushList();
        parseNewsFields(cardJson, instance);
        return instance;
    }

    @Override
    public Card createFrom(@NonNull JSONObject obj) {
        return fromJSON(obj);
    }

}
