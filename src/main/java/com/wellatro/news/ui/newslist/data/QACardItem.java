/*
 * Maps one question-and-answer JSON entry onto a Card: the shared Card fields are filled first,
 * then url, title and id are read again from explicit keys, and the answer count and source are
 * added; createFrom sends the card factory's JSON through the same static parser.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "qa")
public class QACardItem extends Card {

    private static final long serialVersionUID = 1L;
    public int count;
    public String source;

    @Nullable
    public static QACardItem fromJSON(JSONObject jsonObj) {
        if (jsonObj == null) {
            return null;
        }
        QACardItem instance = new QACardItem();
        // The base fields are copied first, so the explicit reads below take precedence for url,
        // title and id.
        Card.fromJson(instance, jsonObj);
        instance.url = jsonObj.optString("url");
        instance.source = jsonObj.optString("source");
        // Stays 0 when "c_answer" is missing or not numeric.
        instance.count = jsonObj.optInt("c_answer");
        instance.title = jsonObj.optString("title");
        // The id is read from "docid", not from an "id" key.
        instance.id = jsonObj.optString("docid");
        return instance;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJSON(json);
    }
}
