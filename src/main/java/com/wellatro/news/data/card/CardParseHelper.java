package com.wellatro.news.data.card;

import androidx.annotation.Nullable;

import com.wellatro.news.ui.newslist.data.ComplexCardParseHelper;

import org.json.JSONObject;

/** Parses a card of any type and tells the ad cards from the others. */
public class CardParseHelper {
    private static final String CTYPE_ADVERTISEMENT = "advertisement";

    @Nullable
    public static Card createFrom(JSONObject json) {
        return ComplexCardParseHelper.createFrom(json);
    }

    /** True when the JSON is that of an ad card. */
    public static boolean checkIsAdCard(JSONObject json) {
        return json != null && CTYPE_ADVERTISEMENT.equalsIgnoreCase(json.optString("ctype"));
    }
}
