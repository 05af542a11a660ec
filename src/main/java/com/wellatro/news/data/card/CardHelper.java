package com.wellatro.news.data.card;

import androidx.annotation.Nullable;

import com.wellatro.news.ui.newslist.data.ComplexCardParseHelper;

import org.json.JSONObject;

/** Parses one card of any type: the factory registered for its "ctype" builds it. */
public class CardHelper {

    @Nullable
    public static Card parseCard(JSONObject json) {
        return ComplexCardParseHelper.createFrom(json);
    }
}
