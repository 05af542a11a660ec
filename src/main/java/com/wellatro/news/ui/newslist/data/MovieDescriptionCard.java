/*
 * Parses a movie description card and turns newlines in the description into HTML line breaks so
 * the text can be rendered as HTML.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "movie_description")
public class MovieDescriptionCard extends Card {

    private static final long serialVersionUID = 2960754868311148853L;

    public String description;

    public MovieDescriptionCard() {
    }

    @Nullable
    public static MovieDescriptionCard fromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        MovieDescriptionCard instance = new MovieDescriptionCard();
        Card.fromJson(instance, json);
        // convert the line breaks of the description to <br/>
        instance.description = json.optString("description");
        // optString gives "" for a missing key, and the replace is skipped for empty text;
        // "Plot\nCast" becomes "Plot<br/>Cast".
        if (!TextUtils.isEmpty(instance.description)) {
            instance.description = instance.description.replace("\n", "<br/>");
        }
        return instance;
    }

    @Override
    public Card createFrom(@NonNull JSONObject obj) {
        return fromJSON(obj);
    }
}
