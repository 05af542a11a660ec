/*
 * Builds an editor hot-topic card from JSON by filling the shared Card fields and then storing the
 * JSON "title" as the click hint; any non-null object yields a card.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(contentType = "editor_hotnews", category = "Core")
public class EditorHotTopicCard extends Card {
    private static final long serialVersionUID = 1L;
    public String clickHint = "";

    @Nullable
    public static EditorHotTopicCard fromJson(JSONObject jsonObj) {
        if (jsonObj == null) {
            return null;
        }
        EditorHotTopicCard card = new EditorHotTopicCard();
        Card.fromJson(card, jsonObj);
        // The hint comes from the "title" key and is "" when that key is absent.
        card.clickHint = jsonObj.optString("title");
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJson(json);
    }
}
